/*
 * Builds a Retrofit implementation of Api that parses JSON with the client's Moshi instance and
 * uses the shop.server.url system property as base URL, or a fixed URL when the property is unset.
 * Type 0 uses the shared OkHttp configuration as it is; any other type uses it with 3 second
 * connect and read timeouts.
 */
package app.network2

import com.velvevex.repository.network.Api
import com.velvevex.repository.network.ApiImpl
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Acts as a no-argument function, so each invocation builds a new Api; the result is typed Any and
 * callers must cast it.
 */
class ApiFactory(val apiClient: ApiImpl, val type: Int) : () -> Any {

    override fun invoke(): Any = when (type) {
        0 -> {
            Retrofit.Builder()
                .client(apiClient.okHttpClientBuilder.build())
                .addConverterFactory(MoshiConverterFactory.create(apiClient.moshi))
                .baseUrl(System.getProperty("shop.server.url") ?: "https://api.example/")
                .build()
                .create(Api::class.java)
        }
        else -> {
            // Applies short timeouts to a copy of the shared client builder before building.
            val builder = apiClient.okHttpClientBuilder.build().newBuilder().apply {
                connectTimeout(3, TimeUnit.SECONDS)
                readTimeout(3, TimeUnit.SECONDS)
            }
            Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(MoshiConverterFactory.create(apiClient.moshi))
                .baseUrl(System.getProperty("shop.server.url") ?: "https://api.example/")
                .build()
                .create(Api::class.java)
        }
    }

}
