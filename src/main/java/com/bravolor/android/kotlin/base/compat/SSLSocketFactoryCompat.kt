/*
 * Every socket-creating override asks the delegate for a socket and passes it through patch before
 * returning it, while cipher-suite queries go straight to the delegate unchanged. Unless one is
 * passed in, the delegate is the factory of a new TLS context built when the instance is
 * constructed.
 */
package com.bravolor.android.kotlin.base.compat

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Socket factory that delegates to the platform's default TLS factory and turns on TLSv1.2 and
 * TLSv1.3 (where the platform supports them) on every socket it creates, since older platforms
 * leave TLSv1.2 off by default.
 */
class SSLSocketFactoryCompat(
        private val delegate: SSLSocketFactory = defaultFactory()
) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
            patch(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(): Socket = patch(delegate.createSocket())

    override fun createSocket(host: String?, port: Int): Socket =
            patch(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
            patch(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket =
            patch(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
            patch(delegate.createSocket(address, port, localAddress, localPort))

    private fun patch(socket: Socket): Socket {
        // A socket that is not an SSLSocket is returned unchanged.
        if (socket is SSLSocket) {
            val supported = socket.supportedProtocols.toSet()
            val wanted = WANTED_PROTOCOLS.filter { it in supported }
            // When the platform supports neither protocol, the enabled protocols are left as they
            // are.
            if (wanted.isNotEmpty()) {
                // Wanted protocols are added to the ones already enabled, not swapped in, and
                // distinct drops repeats; e.g. enabled [TLSv1, TLSv1.2] plus wanted [TLSv1.2,
                // TLSv1.3] gives [TLSv1, TLSv1.2, TLSv1.3].
                socket.enabledProtocols = (socket.enabledProtocols.toList() + wanted).distinct().toTypedArray()
            }
        }
        return socket
    }

    private companion object {
        val WANTED_PROTOCOLS = listOf("TLSv1.2", "TLSv1.3")

        fun defaultFactory(): SSLSocketFactory {
            val context = SSLContext.getInstance("TLS")
            // Null arguments make the context use the platform's default key managers, trust
            // managers and source of randomness.
            context.init(null, null, null)
            return context.socketFactory
        }
    }
}
