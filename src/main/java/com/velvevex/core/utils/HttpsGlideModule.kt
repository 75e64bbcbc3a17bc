/*
 * Registers a Glide module that builds an HTTP client whose TLS connections use AppTrustManager
 * for certificate checks and AppHostnameVerifier for host names, then hands an OkHttpUrlLoader
 * factory wrapping that client to Glide's registry. The client is built first. Any exception while
 * building it stops registration. The registry update then runs while holding the loader
 * registry's lock.
 */
package com.velvevex.core.utils

import android.content.Context
import b4.a_2
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import kv.t_2
import r3.o_2
import security.AppHostnameVerifier
import security.AppTrustManager
import sv.h_2

@GlideModule
class HttpsGlideModule: a_2() {
    override fun a() {
        throw NullPointerException()
    }

    override fun b(context: Context, glide: Glide, registry: Registry) {
        val client = try {
            val trustManagers = arrayOf<TrustManager>(AppTrustManager())
            // The context is initialised with AppTrustManager as its only trust manager.
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())

            val socketFactory = sslContext.socketFactory
            val builder = t_2.a_2()
            // This is the same trust manager object the socket factory was built with, so the
            // builder and the SSL context check certificates the same way.
            val trustManager = trustManagers[0] as X509TrustManager
            // Socket factory, certificate chain cleaner, trust manager and hostname verifier of the client
            builder.n = socketFactory
            builder.t = h_2.a.b(trustManager)
            builder.o = trustManager
            builder.r = AppHostnameVerifier()

            t_2(builder)
        } catch (e: Exception) {
            // Any setup failure is rethrown unchecked, so Glide setup fails instead of continuing
            // without the client.
            throw RuntimeException(e)
        }

        // Replace existing loader and tear down the replaced factories
        val loaderRegistry = registry.a
        // Holding the lock keeps the replacement, the teardowns and the clear together, as one
        // step against other threads using the registry.
        synchronized(loaderRegistry) {
            for (factory in loaderRegistry.a.g(OkHttpUrlLoader.Factory(client)) as List<o_2>) {
                factory.teardown()
            }
            loaderRegistry.b.a.clear()
        }
    }
}
