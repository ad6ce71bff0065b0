/*
 * Holds one shared OkHttpClient, built lazily on first access, with body logging, an optional
 * compat TLS socket factory, a network interceptor and a custom DNS resolver.
 */
package com.obnefen.medical.mobilklinik.server.apis

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import com.bravolor.android.kotlin.base.compat.SSLSocketFactoryCompat
import com.bravolor.android.kotlin.base.compat.TrustManagerFactory

object HttpClient {
    val instance by lazy {
        val builder = OkHttpClient.Builder()

        val logger = HttpLoggingInterceptor()
        // BODY level logs full request and response bodies.
        logger.level = HttpLoggingInterceptor.Level.BODY

        builder.addInterceptor(logger)

        // Use the compat socket factory only when a default trust manager is available
        TrustManagerFactory.getDefaultX509Trust()?.let { x509TrustManager ->
            builder.sslSocketFactory(SSLSocketFactoryCompat(), x509TrustManager)
        }

        // As a network interceptor, this runs for each network request, after the
        // application-level logger.
        builder.addNetworkInterceptor(CatchAllInterceptor())
        builder.dns(CatchDns())

        return@lazy builder.build()
    }
}
