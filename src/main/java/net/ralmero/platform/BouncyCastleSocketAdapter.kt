/*
 * Lets OkHttp negotiate ALPN on Bouncy Castle JSSE sockets by setting and reading application
 * protocols through the BCSSLSocket API. Only sockets of that type are matched or configured;
 * other sockets are left untouched.
 */
package net.ralmero.platform

import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLParameters
import org.bouncycastle.jsse.BCSSLSocket
import javax.net.ssl.SSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {

    companion object {
        val instance = BouncyCastleInstance()
    }

    /**
     * Whether this adapter can be used to connect to the provided socket.
     */
    override fun matchesSocket(sslSocket: SSLSocket) = sslSocket is BCSSLSocket

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast is only valid after matchesSocket has returned true. An empty string means no
        // protocol was chosen, so it becomes null.
        return (sslSocket as BCSSLSocket).applicationProtocol?.takeIf { it != "" }
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (matchesSocket(sslSocket)) {
            (sslSocket as BCSSLSocket).run {
                // Reads the socket's parameters, sets the ALPN names on them, and writes them back
                // to the socket in one assignment.
                parameters = parameters.apply {
                    applicationProtocols = Platform.alpnProtocolNames(protocols)
                        .toTypedArray()
                }
            }
        }
    }

    /**
     * Supports TLS extensions if Bouncy Castle is available.
     */
    override fun isSupported() = BouncyCastlePlatform.isSupported
}
