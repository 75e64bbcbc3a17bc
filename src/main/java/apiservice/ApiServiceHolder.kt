package apiservice

import retrofit2.Retrofit

/**
 * Hands the repositories their Retrofit services, each made from the app's one [retrofit] (its
 * base URL and client).
 */
class ApiServiceHolder(val retrofit: Retrofit) {

    inline fun <reified T> getApiService(): T = retrofit.create(T::class.java)
}
