package com.cyvavan.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvavan.base.utils.TrustManagerUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/** Job S9: the HTTPS host rules accept the app's own domains and refuse others. */
@RunWith(RobolectricTestRunner.class)
public class TrustManagerUtilTest {

    private static SSLSession sessionWith(String certName) throws Exception {
        Certificate certificate;
        try (InputStream in = TrustManagerUtilTest.class.getResourceAsStream("/certs/" + certName + ".pem")) {
            certificate = CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
        Certificate[] chain = {certificate};
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class<?>[]{SSLSession.class},
                (proxy, method, args) -> method.getName().equals("getPeerCertificates") ? chain : null);
    }

    @Test
    public void hostRulesAcceptTheAppDomainsAndRefuseOthers() throws Exception {
        HostnameVerifier verifier = TrustManagerUtil.INSTANCE.getHostnameVerifier();
        assertTrue(verifier.verify("api.tradeapp.example", sessionWith("api.tradeapp.example")));
        // the certificate must also name the host asked for
        assertFalse(verifier.verify("quote.tradeapp.example", sessionWith("api.tradeapp.example")));
        // a release build does not accept the debug environments' domain
        assertFalse(verifier.verify("api.trade-cn.example", sessionWith("api.trade-cn.example")));
    }
}
