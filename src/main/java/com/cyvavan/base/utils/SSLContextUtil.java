package com.cyvavan.base.utils;

import android.annotation.SuppressLint;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * TLS settings of the debug ESOP client, which talks to test servers with self-signed
 * certificates: every certificate and every host name is accepted. Release builds never use it.
 */
public final class SSLContextUtil {

    /** Accepts any host name. */
    @SuppressLint("BadHostnameVerifier")
    public static final HostnameVerifier HOSTNAME_VERIFIER = (hostname, session) -> true;

    private SSLContextUtil() {
    }

    /** A TLS context that trusts every certificate, or null if the platform has no TLS. */
    public static SSLContext getDefaultSLLContext() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());
            return sslContext;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressLint("CustomX509TrustManager")
    private static final class TrustAllManager implements X509TrustManager {
        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
