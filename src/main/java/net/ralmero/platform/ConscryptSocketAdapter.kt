/*
 * Adapts Conscrypt sockets for OkHttp. Before the handshake it turns on session tickets and sets
 * the ALPN protocol names; after the handshake it reads back the chosen protocol.
 */
package net.ralmero.platform

import app.util2.ConscryptCheck
import common.PlatformUtils
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

class ConscryptSocketAdapter : SocketAdapter {

    companion object {
        val instance = ConscryptInstance()
    }

    /**
     * If the socket matches then socket[SSLSocket] is an instance of org.conscrypt.
     */
    override fun matchesSocket(sslSocket: SSLSocket) = Conscrypt.isConscrypt(sslSocket)
    override fun getSelectedProtocol(sslSocket: SSLSocket) =
        if (matchesSocket(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Other socket types are skipped without error, and their extensions stay unchanged.
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, PlatformUtils.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    /**
     * Supports TLS extensions if Conscrypt is available.
     */
    override fun isSupported() = ConscryptCheck.isSupported
}
