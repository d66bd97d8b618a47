/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64-encoded X.509 bytes and returns
 * the ciphertext as Base64. Any failure is printed and turned into an empty string rather than
 * thrown.
 */
package com.selnerex.common.utils

import android.util.Base64
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class RSAUtils {
    companion object {
        fun rsaEncode(data: String, pubKey: String): String {
            return try {
                val pKey = KeyFactory.getInstance("RSA")
                    .generatePublic(X509EncodedKeySpec(Base64.decode(pubKey, Base64.DEFAULT))) as RSAPublicKey
                // PKCS#1 v1.5 padding caps input at key bytes minus 11, e.g. 245 bytes for a
                // 2048-bit key; longer data fails into the catch.
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, pKey)
                // Base64.DEFAULT output contains line breaks, which callers see in the returned
                // string.
                Base64.encodeToString(
                    cipher.doFinal(
                        data.toByteArray(
                            Charset.forName(
                                "UTF-8"
                            )
                        )
                    ),
                    Base64.DEFAULT
                )
            } catch (e: Exception) {
                // Callers get an empty string on failure, so they must check for it themselves.
                e.printStackTrace()
                ""
            }
        }
    }

}
