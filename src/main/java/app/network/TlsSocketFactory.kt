/*
 * SSL socket factory that passes every socket creation to another factory, then narrows the new
 * socket's enabled protocols to TLSv1.1 and TLSv1.2 where supported. Cipher suites come from the
 * delegate unchanged.
 */
package app.network

import android.annotation.SuppressLint
import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

@SuppressLint("SocketFactoryNotSslPolicy")
class TlsSocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {
    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    @Throws(IOException::class)
    override fun createSocket(socket: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        val sslSocket = delegate.createSocket(socket, host, port, autoClose)
        enableTlsProtocols(sslSocket)
        return sslSocket
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int): Socket {
        // The host and address forms all work the same way: create through the delegate, then
        // adjust protocols.
        val socket = delegate.createSocket(host, port)
        enableTlsProtocols(socket)
        return socket
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
        val socket = delegate.createSocket(host, port, localHost, localPort)
        enableTlsProtocols(socket)
        return socket
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket {
        val socket = delegate.createSocket(host, port)
        enableTlsProtocols(socket)
        return socket
    }

    @Throws(IOException::class)
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        val socket = delegate.createSocket(address, port, localAddress, localPort)
        enableTlsProtocols(socket)
        return socket
    }

    // Enables TLSv1.1 and TLSv1.2 on the socket where the platform supports them
    private fun enableTlsProtocols(socket: Socket?): Socket? {
        // Sockets that are not SSL sockets are returned untouched.
        if (socket != null && socket is SSLSocket) {
            val protocols = ArrayList<String>(2)

            for (protocol in arrayOf("TLSv1.1", "TLSv1.2")) {
                if (socket.supportedProtocols.contains(protocol)) {
                    protocols.add(protocol)
                }
            }

            // If neither version is supported, the socket keeps its default protocols.
            if (!protocols.isEmpty()) {
                // This replaces the enabled list, so older protocols are switched off. Example:
                // supported SSLv3, TLSv1, TLSv1.1 and TLSv1.2 leave only TLSv1.1 and TLSv1.2
                // enabled.
                socket.enabledProtocols = protocols.toTypedArray()
            }
        }

        return socket
    }
}
