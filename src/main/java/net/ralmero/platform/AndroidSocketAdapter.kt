/*
 * Implements OkHttp's SocketAdapter with the platform SSLSockets API, which turns on session
 * tickets and sets ALPN protocols on Android 10 and later. OkHttp calls matchesSocket first, then
 * configureTlsExtensions before the handshake, then getSelectedProtocol after it.
 */
package net.ralmero.platform

import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import java.io.IOException
import javax.net.ssl.SSLSocket

class AndroidSocketAdapter : SocketAdapter {

    /**
     * Check if socket supported platform
     * Whether this adapter can be used to connect to the provided socket.
     */
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // An empty protocol string means nothing was negotiated, so it is returned as null.
        return sslSocket.applicationProtocol?.takeIf { it != "" }
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols)
                .toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // If the platform call rejects the socket or its parameters, OkHttp sees an
            // IOException instead.
            throw IOException("Android internal error", e)
        }

    }

    /**
     * Supports TLS extensions if running on Android 10+
     */
    override fun isSupported() = Platform.isAndroid && Build.VERSION.SDK_INT >= 29
}
