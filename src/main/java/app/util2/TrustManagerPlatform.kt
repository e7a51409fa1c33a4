/*
 * A Platform subclass that hands TLS setup to socket adapters and cleartext checks to
 * NetworkSecurityPolicy. socketAdapters is built once per instance. configureTlsExtensions and
 * getSelectedProtocol each use the first adapter whose matchesSocket accepts the socket; when none
 * does, the first does nothing and the second returns null. Certificate chains are cleaned through
 * the platform trust-manager extensions, with a trust-root-index cleaner as the fallback.
 */
package app.util2

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import app.inject.CollectionUtils
import app.adapter.AdManager
import net.ralmero.cert.BasicChainCleaner
import net.ralmero.platform.AndroidSocketAdapter
import net.ralmero.platform.DelegatingSocketAdapter
import net.ralmero.platform.OpenSSLSocketAdapter
import net.ralmero.platform.BouncyCastleSocketAdapter
import net.ralmero.platform.ConscryptSocketAdapter
import net.ralmero.platform.SocketAdapter
import net.ralmero.platform.TrustExtensionsChainCleaner

class TrustManagerPlatform : Platform() {
    /**
     * The order sets priority: the Android adapter, present only when isSupported is true, is
     * tried before the OpenSSL, Conscrypt and BouncyCastle delegates. Adapters whose isSupported()
     * returns false are dropped.
     */
    val socketAdapters: ArrayList<SocketAdapter> = ArrayList(
        listOfNotNull(
            if (isSupported) AndroidSocketAdapter() else null,
            DelegatingSocketAdapter(OpenSSLSocketAdapter.factory),
            DelegatingSocketAdapter(ConscryptSocketAdapter.factory),
            DelegatingSocketAdapter(BouncyCastleSocketAdapter.factory)
        ).filter { it.isSupported() }
    )

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CollectionUtils {
        return try {
            val trustManagerExtensions = X509TrustManagerExtensions(trustManager)
            TrustExtensionsChainCleaner(trustManager, trustManagerExtensions)
        } catch (e: IllegalArgumentException) {
            BasicChainCleaner(buildTrustRootIndex(trustManager))
        }
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<@JvmSuppressWildcards Protocol>
    ) {
        socketAdapters.firstOrNull { it.matchesSocket(sslSocket) }
            ?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return socketAdapters.firstOrNull { it.matchesSocket(sslSocket) }
            ?.getSelectedProtocol(sslSocket)
    }

    @Suppress("NewApi")
    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object {
        /**
         * True only when AdManager.isAndroid() holds and the SDK level is Q or higher.
         */
        val isSupported = AdManager.isAndroid() &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}
