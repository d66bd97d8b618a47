/*
 * Builds the trust manager used for TLS connections: at first use it creates a key store holding
 * one bundled PEM certificate, chosen by whether the app is a debug build, plus the device's CA
 * entries whose aliases do not contain "user". It then wraps that store in a platform trust
 * manager kept in a list. The client and server checks log each certificate in the chain and
 * delegate to every manager in the list, and sSLContext builds a TLS context from the same list.
 */
package com.cyvavan.base.utils

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.cyvavan.market.utils.getApp
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**信任证书配置*/
object CyvavanTrustManager : X509TrustManager {

    /**
     * Must be declared above the init block: object properties initialize in source order, so the
     * list has to exist before init adds to it.
     */
    private val trustManagers = mutableListOf<X509TrustManager>()

    /**
     * Runs once, on first access to the object; keyStore has only a getter, so reading it here
     * builds a fresh store on the spot.
     */
    init {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        // Takes the first manager the factory returns and casts it to X509TrustManager; after this
        // the list holds exactly this one manager.
        val trustManager = trustManagerFactory.trustManagers[0] as X509TrustManager
        trustManagers.add(trustManager)
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {

        chain?.forEach { //打印证书信息
            val version = it.version
            val serialNumber = it.serialNumber
            val sigAlgName = it.sigAlgName
            val subject = it.subjectX500Principal.name
            LogUtils.iTag("tag_ssl", "客户端校验 version=$version serialNum=$serialNumber alg=$sigAlgName subject=$subject")
        }

        LogUtils.iTag("tag_ssl", "客户端校验 authType=$authType")
        // Each delegate throws on rejection, so an exception from any manager escapes here and
        // fails the handshake; returning normally means all of them accepted.
        for (manager in trustManagers) {
            manager.checkClientTrusted(chain, authType)
        }
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {

        chain?.forEach { //打印证书信息
            val version = it.version
            val serialNumber = it.serialNumber
            val sigAlgName = it.sigAlgName
            val subject = it.subjectX500Principal.name
            LogUtils.iTag("tag_ssl", "服务器证书 version=$version serialNum=$serialNumber alg=$sigAlgName subject=$subject")
        }

        LogUtils.iTag("tag_ssl", "服务器证书 authType=$authType")
        for (manager in trustManagers) {
            manager.checkServerTrusted(chain, authType)
        }
    }

    /**
     * Merges the accepted issuers of every delegate into one array, logging each certificate as it
     * is added.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> {
        val certificates = mutableListOf<X509Certificate>()
        for (manager in trustManagers) {
            for (certificate in manager.acceptedIssuers) {
                certificates.add(certificate)
                LogUtils.iTag("tag_ssl", "证书发行方=$certificate")
            }
        }

        return certificates.toTypedArray()
    }

    /**获取证书*/
    private val keyStore: KeyStore
        get() {
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading with a null stream and password yields an empty, usable store, which is
            // required before entries can be set.
            keyStore.load(null, null)

            try {
                val certificateFactory = CertificateFactory.getInstance("X.509")
                // Exactly one bundled certificate is added, from the debug asset or the release
                // asset, each under its own alias.
                if (AppUtils.isAppDebug()){
                    val uatStream = getApp().assets.open("eddidapp_uat.pem")
                    keyStore.setCertificateEntry("eddidapp_uat",uatStream.use { certificateFactory.generateCertificate(it) })
                }else {
                    val prdStream = getApp().assets.open("eddidapp_prd.pem")
                    keyStore.setCertificateEntry("eddidapp_prd",prdStream.use { certificateFactory.generateCertificate(it) })
                }

                // The device CA store is read entry by entry and copied in under the same alias,
                // so the resulting store trusts the bundled certificate plus those system entries.
                val systemKeyStore = KeyStore.getInstance("AndroidCAStore")
                systemKeyStore.load(null, null)
                val aliases = systemKeyStore.aliases()
                while (aliases.hasMoreElements()) {
                    val alias = aliases.nextElement()
                    // 跳过用户安装的证书
                    if (alias.contains("user"))
                        continue
                    keyStore.setCertificateEntry(alias, systemKeyStore.getCertificate(alias))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return keyStore
        }

    /**获取SSLContext*/
    val sSLContext: SSLContext
        get() {
            // Every read of this property creates and initializes a new context. The null key
            // managers mean no client certificate is offered, and the null random lets the
            // platform pick its default source.
            val context = SSLContext.getInstance("TLS")
            context.init(null, trustManagers.toTypedArray(), null)
            return context
        }
}
