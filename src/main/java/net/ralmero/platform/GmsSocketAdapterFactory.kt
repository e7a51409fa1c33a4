package net.ralmero.platform

import javax.net.ssl.SSLSocket

class GmsSocketAdapterFactory : SocketAdapterFactory {
    /**
     * The trailing "." limits the match to classes inside that package, not packages whose names
     * merely start the same.
     */
    override fun matchesSocket(sslSocket: SSLSocket) = sslSocket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt" + ".")
    override fun create(sslSocket: SSLSocket): SocketAdapter {
        // Walk up the class hierarchy until the OpenSSLSocketImpl class is found
        var socketClass: Class<*> = sslSocket.javaClass
        val clazz = socketClass
        while (socketClass.simpleName != "OpenSSLSocketImpl") {
            // Reaching Object without a match gives a null superclass, which ends the walk with
            // AssertionError.
            socketClass = socketClass.superclass ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $clazz")
        }
        return OpenSSLSocketAdapter(socketClass)
    }
}
