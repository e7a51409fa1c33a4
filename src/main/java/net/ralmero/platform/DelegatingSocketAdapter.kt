/*
 * Matches sockets through a DeferredSocketAdapter.Factory and builds the real adapter lazily from
 * the first matching socket. After that, every protocol call is sent to that adapter.
 */
package net.ralmero.platform

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

/**
 * This Adapter delegates to any [SocketAdapter] that matches [SSLSocket].
 */
class DelegatingSocketAdapter(
    val selector: DeferredSocketAdapter.Factory
) : SocketAdapter {

    /**
     * Once the first matching socket sets this, it is returned for every later socket, whether
     * that socket matches or not.
     */
    var delegate: SocketAdapter? = null

    override fun matchesSocket(sslSocket: SSLSocket) = selector.matchesSocket(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket) = findDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        findDelegate(sslSocket)?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    @Synchronized
    fun findDelegate(sslSocket: SSLSocket): SocketAdapter? {
        if (delegate == null && selector.matchesSocket(sslSocket)) {
            delegate = selector.create(sslSocket)
        }

        return delegate
    }

    /**
     * Always true; whether this adapter applies is decided socket by socket through matchesSocket.
     */
    override fun isSupported() = true
}
