/*
 * Recognises sockets from the Google Play services copy of Conscrypt by their class-name prefix.
 * For each one it builds an OkHttp AndroidSocketAdapter from the socket's OpenSSLSocketImpl
 * ancestor class.
 */
package net.ralmero.platform

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

class GmsSocketAdapterFactory : DeferredSocketAdapter.Factory {
    override fun matchesSocket(sslSocket: SSLSocket) = sslSocket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt" + ".")
    override fun create(sslSocket: SSLSocket): SocketAdapter {
        // Walk up the class hierarchy until the OpenSSLSocketImpl class is found
        var socketClass: Class<in SSLSocket> = sslSocket.javaClass
        val clazz = socketClass
        while (socketClass.simpleName != "OpenSSLSocketImpl") {
            // If the walk reaches the top of the hierarchy without finding that class name, it
            // throws, so create should only get sockets that matchesSocket accepted.
            socketClass = socketClass.superclass ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $clazz")
        }
        return AndroidSocketAdapter(socketClass)
    }
}
