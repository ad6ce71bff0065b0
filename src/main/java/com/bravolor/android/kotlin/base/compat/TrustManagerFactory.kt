package com.bravolor.android.kotlin.base.compat

import java.security.KeyStore
import javax.net.ssl.X509TrustManager

/**
 * Access to the platform's default trust managers.
 */
object TrustManagerFactory {

    /**
     * The first X509 trust manager of the platform's default trust manager factory, initialised
     * with the system key store (null key store); null when there is none or it fails.
     */
    fun getDefaultX509Trust(): X509TrustManager? = try {
        val factory = javax.net.ssl.TrustManagerFactory.getInstance(
                javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
    } catch (e: Exception) {
        null
    }
}
