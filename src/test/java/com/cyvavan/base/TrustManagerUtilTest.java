/*
 * Tests the app's HTTPS host name rules and a trade socket that connects over TLS through the
 * app's certificate checks. The first test hands the app's verifiers proxy sessions built by
 * sessionWith, each carrying one certificate from the test resources, and checks which host and
 * certificate pairs they accept. The second starts a local backend and a TLS trade server whose
 * key store also serves as the JVM's default trust store. It points the app's trade address at
 * that server, resends a heartbeat until the gateway answers, and reads the log the trust checks
 * write. Its finally block clears the trust store properties and stops the socket, the servers and
 * the app.
 */
package com.cyvavan.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.cyvavan.FreshApp.waitFor;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.FreshApp;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.utils.TrustManagerUtil;
import com.cyvavan.stubs.backend.Backend;
import com.cyvavan.stubs.trade.TradeServer;
import com.cyvavan.trade.interfacecs.FuturesOnceListener;
import com.cyvavan.trade.model.TradeSocketManager;
import com.google.protobuf.ByteString;

import cyvavan.trade_gateway.TradeMsgType;
import cyvavan.trade_gateway.TradeRetCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

/** Job S9: the HTTPS host rules accept the app's own domains and refuse others; the trade sockets connect through them. */
@RunWith(RobolectricTestRunner.class)
public class TrustManagerUtilTest {

    /**
     * Loads the PEM certificate of that name from the test resources under /certs and wraps it in
     * a dynamic proxy of SSLSession, so a verifier can be asked about any host with exactly this
     * certificate chain.
     */
    private static SSLSession sessionWith(String certName) throws Exception {
        Certificate certificate;
        try (InputStream in = TrustManagerUtilTest.class.getResourceAsStream("/certs/" + certName + ".pem")) {
            certificate = CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
        // The chain holds this one certificate only, with no issuer above it.
        Certificate[] chain = {certificate};
        // getPeerCertificates answers with the chain and every other method answers null, so the
        // session only serves code that reads its peer certificates.
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class<?>[]{SSLSession.class},
                (proxy, method, args) -> method.getName().equals("getPeerCertificates") ? chain : null);
    }

    @Test
    public void hostRulesAcceptTheAppDomainsAndRefuseOthers() throws Exception {
        // The app's own host rule, taken from the TrustManagerUtil singleton; the last assertion
        // below uses the API client's rule instead.
        HostnameVerifier verifier = TrustManagerUtil.INSTANCE.getHostnameVerifier();
        // Host and certificate agree, the certificate being named after the host it was made for,
        // so this pair is accepted.
        assertTrue(verifier.verify("api.tradeapp.example", sessionWith("api.tradeapp.example")));
        // the certificate must also name the host asked for
        assertFalse(verifier.verify("quote.tradeapp.example", sessionWith("api.tradeapp.example")));
        // a release build does not accept the debug environments' domain
        assertFalse(verifier.verify("api.trade-cn.example", sessionWith("api.trade-cn.example")));
        // the API client's host rule also needs a certificate that names the host
        assertFalse(RetrofitOkhttpClient.getInstance().getClient().hostnameVerifier()
                .verify("api.mobile-api.example", sessionWith("api.tradeapp.example")));
    }

    /**
     * The server key store is used twice: as the server's key material and, through the system
     * properties below, as the trust store the client side relies on.
     */
    @Test
    public void aSecureTradeSocketRunsThroughTheTrustChecks() throws Exception {
        // the gateway's self-made certificate (CN and DNS name api.tradeapp.example, IP 127.0.0.1), trusted as a CA here
        File store = new File(TrustManagerUtilTest.class.getResource("/certs/trade-gateway.p12").toURI());
        // The same password opens the store and its key entry, so it goes both to load and to the
        // key manager factory.
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, password);
        }
        // The default algorithm's key managers present the store's key and certificate to every
        // client that connects.
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        // Null trust managers and a null random source take the platform defaults; the server only
        // presents its key here.
        tls.init(keyManagers.getKeyManagers(), null, null);
        // These properties make the client side trust the gateway's self-made certificate, and
        // they must be cleared again because later tests share the JVM.
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        // The backend starts first because FreshApp.reset writes its base URL into the app's
        // settings.
        Backend backend = new Backend().start();
        TradeServer trade = new TradeServer().useHttps(tls.getSocketFactory()).start();
        try {
            // reset clears the preferences, so the trade address is written after it, under the
            // key of the current environment.
            FreshApp.reset(backend);
            SPStaticUtils.put(EnvUrl.KEY_TRADE_URL + CyvavanApplication.getCurrentEnv(), trade.baseUrl(), true);
            // The trust checks append what they see to this builder; emptying it lets the final
            // contains check see this test's certificates and nothing older.
            TrustManagerUtil.INSTANCE.getSb().setLength(0);
            // connect only starts the connection, so the loop below keeps asking until the socket
            // is up and the gateway answers.
            TradeSocketManager.getInstance().connect();
            // the futures gateway answers over the secure socket (no account is logged in)
            AtomicReference<String> answer = new AtomicReference<>("timeout");
            // A 10 s budget, checked only between attempts; each attempt can itself wait up to
            // FreshApp.waitFor's 20 s.
            long end = System.currentTimeMillis() + 10000;
            while ("timeout".equals(answer.get()) && System.currentTimeMillis() < end) {
                // A new holder for each attempt, so a late callback of an earlier attempt cannot
                // be read as this one's answer.
                AtomicReference<String> once = new AtomicReference<>();
                // An account heartbeat with an empty body, sent over the futures gateway's socket.
                TradeSocketManager.getInstance().sendFuturesOnceMessage(TradeMsgType.ACCOUNT_HEARTBEAT_REQ, ByteString.EMPTY, new FuturesOnceListener() {
                    @Override
                    public void onSuccess(ByteString body) {
                        // A success stores the empty string, which ends the loop and then fails
                        // the assertion that expects a refusal.
                        once.set("");
                    }

                    // A complete body sets nothing; only the other three callbacks end the wait.
                    @Override
                    public void onCompleteBody(cyvavan.trade_gateway.TradeMsgCarrier body) {
                    }

                    @Override
                    public void onFail(TradeRetCode retCode, String msg) {
                        // The gateway's refusal text, which the assertion below compares.
                        once.set(msg);
                    }

                    @Override
                    public void onTimeout() {
                        once.set("timeout");
                    }
                });
                // FreshApp.waitFor runs the main looper, where the callbacks may be posted, until
                // one of them has answered.
                waitFor(() -> once.get() != null);
                answer.set(once.get());
                // After a timeout the loop waits 100 ms before it sends again.
                if ("timeout".equals(answer.get())) Thread.sleep(100);
            }
            // A refusal for want of a logged-in account can only come from the gateway itself, so
            // the request went round the TLS socket.
            assertEquals("Account not logged in", answer.get());
            // the app's checks saw (and logged) the gateway's certificate
            assertTrue(TrustManagerUtil.INSTANCE.getSb().toString().contains("CN=api.tradeapp.example"));
        } finally {
            // The properties are cleared first, before anything below can throw, and the socket is
            // disconnected before the server it talks to stops; FreshApp.stop runs last and also
            // shuts the backend down.
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            TradeSocketManager.getInstance().disconnect();
            trade.shutdown();
            FreshApp.stop(backend);
        }
    }
}
