/*
 * Provides a hostname verifier and an SSLContext that accept a server only when its certificates
 * pass the platform's default checks and also name one of a fixed pair of domains. The pair is
 * chosen by whether the build is debuggable and by EnvUrl.sDebugEnv. Each check writes the subject
 * names it saw to the https_trust.txt log and to LogUtils. Both build that text in the shared
 * StringBuilder sb under a lock on it, so concurrent handshakes don't interleave entries. The
 * SSLContext's trust manager judges the whole chain during the handshake, while the verifier
 * judges the requested host and the leaf certificate's DNS names.
 */
package com.cyvavan.base.utils

import android.annotation.SuppressLint
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.cyvavan.base.http.EnvUrl
import com.cyvavan.market.utils.getApp
import com.selnerex.common.utils.LogLocalManager
import com.selnerex.common.utils.LogWriteFileUtil
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@SuppressLint("CustomX509TrustManager")
object TrustManagerUtil {
    /**
     * Created when the object is first accessed, using the application from getApp(); both checks
     * append to it.
     */
    private val fileUtil: LogWriteFileUtil = LogLocalManager.getInstance().get(getApp(), "https_trust.txt")
    /**
     * Every use locks sb, clears it, appends and copies it to a String before releasing the lock;
     * the copy is what gets logged.
     */
    val sb = StringBuilder()

    // 系统默认的证书链校验
    private val defaultTrustManager: X509TrustManager by lazy {
        // A null KeyStore initialises the factory with the platform's installed CA certificates;
        // if no X509TrustManager is returned, first() throws, and checkServerTrusted turns that
        // into a CertificateException.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    fun getHostnameVerifier(): HostnameVerifier {
        return object : HostnameVerifier {
            /**
             * 2 is the type number that X509Certificate.getSubjectAlternativeNames uses for
             * DNS-name entries.
             */
            val ALT_DNS_NAME = 2
            override fun verify(hostname: String?, session: SSLSession?): Boolean {
                hostname ?: return false
                session ?: return false

                // The platform's standard host matching runs first, so the domain checks below can
                // only narrow acceptance.
                if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)) return false

                return try {
                    // Index 0 is the peer's own certificate; if the peer is unverified,
                    // peerCertificates throws SSLPeerUnverifiedException, an SSLException, and the
                    // catch returns false.
                    val certificate = session.peerCertificates[0] as X509Certificate
                    val chainLog = synchronized(sb) {
                        sb.clear()
                        sb.append("此次请求由代理服务器返回，证书链条为：\n")

                        sb.append(certificate.subjectX500Principal.name + "\n")

                        sb.toString()
                    }

                    fileUtil.add("tag_ssl", chainLog)

                    LogUtils.iTag(
                        "tag_host",
                        certificate.subjectX500Principal.name,
                    )

                    // The outcome rests on the certificate's DNS alternative names; the requested
                    // hostname is not compared with the pinned domains here.
                    verifyHostname(certificate)

                } catch (e: SSLException) {
                    return false
                }
            }

            private fun verifyHostname(certificate: X509Certificate): Boolean {
                // Each DNS entry is tried in order and the first match accepts; a certificate with
                // no DNS entries is rejected.
                val altNames = getSubjectAltNames(certificate, ALT_DNS_NAME)

                for (altName in altNames) {
                    LogUtils.iTag("tag_host", "altName: $altName")
                    if (verifyHostname(altName)) return true
                }

                return false
            }

            private fun verifyHostname(hostname: String?): Boolean {
                return if (AppUtils.isAppDebug()) {
                    // A debug build with sDebugEnv 4 uses the same pair as a release build; any
                    // other debug value uses the other pair.
                    if (EnvUrl.sDebugEnv == 4) matchesDomain(hostname, "tradeapp.example") || matchesDomain(hostname, "tradeappint.example")
                    else return matchesDomain(hostname, "trade-cn.example") || matchesDomain(hostname, "tradeint.example")
                } else {
                    matchesDomain(hostname, "tradeapp.example") || matchesDomain(hostname, "tradeappint.example")
                }
            }

            private fun matchesDomain(hostname: String?, domain: String): Boolean {
                hostname ?: return false
                // Example: tradeapp.example and a.tradeapp.example match, but xtradeapp.example
                // does not, because the suffix must start with a dot; a wildcard entry such as
                // *.tradeapp.example also matches through the suffix test.
                return hostname.equals(domain, ignoreCase = true) || hostname.endsWith(".$domain", ignoreCase = true)
            }

            private fun getSubjectAltNames(certificate: X509Certificate, type: Int): List<String> {
                val result = mutableListOf<String>()
                try {
                    val altNames = certificate.subjectAlternativeNames ?: return emptyList()

                    for (altName in altNames) {
                        // Each entry is a list whose first element is the type as an Integer and
                        // whose second is the value; entries that are too short or not
                        // String-valued are skipped.
                        if (altName == null || altName.size < 2) continue

                        if (altName[0] as? Int == type) {
                            val altNameEntry = altName[1] as? String
                            if (altNameEntry != null) {
                                result.add(altNameEntry)
                            }
                        }
                    }

                } catch (e: CertificateParsingException) {
                    // A parse failure is treated as having no names, so verifyHostname rejects the
                    // certificate.
                    return emptyList()
                }

                return result

            }
        }
    }

    /**
     * Takes the first comma-separated part starting with CN=, for example
     * "CN=api.tradeapp.example, O=Org" gives "api.tradeapp.example"; with no CN part the result is
     * an empty string.
     */
    private fun commonName(dn: String): String =
        dn.split(",").map { it.trim() }
            .firstOrNull { it.startsWith("CN=", ignoreCase = true) }
            ?.substring(3) ?: ""

    fun getSSLContext(): SSLContext {
        // Only the custom trust manager is installed; null key managers mean no client certificate
        // is offered, and a null SecureRandom leaves the choice of randomness to the provider.
        return SSLContext.getInstance("TLS").apply {
            init(
                null, arrayOf(object : X509TrustManager {
                    @Throws(CertificateException::class)
                    override fun checkClientTrusted(certs: Array<X509Certificate>?, authType: String?) {

                    }

                    @Throws(CertificateException::class)
                    override fun checkServerTrusted(certs: Array<X509Certificate>?, authType: String?) {
                        certs ?: return
                        var isCAOk = false
                        try {
                            // Any certificate in the chain counts, leaf or CA, and the loop stops
                            // at the first whose common name ends with a pinned domain.
                            for (cert in certs) {
                                // The subject's common name is tested with a plain suffix match,
                                // as in "api.tradeapp.example".
                                val hostname = commonName(cert.subjectX500Principal.name)
                                // Uses the same domain pairs as verifyHostname, chosen by the
                                // debug flag and sDebugEnv.
                                val lastTwoCharacters =
                                    if (AppUtils.isAppDebug()) if (EnvUrl.sDebugEnv == 4) hostname.endsWith("tradeapp.example") || hostname.endsWith(
                                        "tradeappint.example"
                                    ) else hostname.endsWith("trade-cn.example") || hostname.endsWith("tradeint.example") else hostname.endsWith(
                                        "tradeapp.example"
                                    ) || hostname.endsWith("tradeappint.example")

                                if (lastTwoCharacters) {
                                    LogUtils.iTag("tag_ssl", "证书链有效 hostname:$hostname")
                                    isCAOk = true
                                    break
                                }
                            }

                            // The whole chain's subject names are logged whether or not a match
                            // was found, and before the platform validation runs.
                            val chainLog = synchronized(sb) {
                                sb.clear()
                                sb.append("此次请求由代理服务器返回，证书链条为：\n")
                                certs.forEach { x509Certificate ->
                                    sb.append(x509Certificate.subjectX500Principal.name + "\n")
                                }
                                sb.toString()
                            }

                            fileUtil.add("tag_ssl", chainLog)

                            // Platform validation runs even when a pinned name was found, so the
                            // chain must both lead to an installed CA and name a pinned domain.
                            defaultTrustManager.checkServerTrusted(certs, authType)

                            if (!isCAOk) throw CertificateException(chainLog)

                        } catch (e: Exception) {
                            // Every failure, including the one carrying chainLog, surfaces as a
                            // CertificateException with no message, so the chain text survives
                            // only in the file log.
                            throw CertificateException()
                        }
                    }

                    override fun getAcceptedIssuers(): Array<X509Certificate> {
                        val list = mutableListOf<X509Certificate>()
                        return list.toTypedArray()
                    }
                }), null
            )
        }
    }

}
