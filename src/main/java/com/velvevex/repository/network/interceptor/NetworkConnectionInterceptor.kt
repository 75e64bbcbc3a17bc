package com.velvevex.repository.network.interceptor

import java.io.IOException

/**
 * The connectivity check of the HTTP clients (RequestInterceptor built on the App) fails a
 * request with NoConnectionException when the device has no network.
 */
class NetworkConnectionInterceptor {

    class NoConnectionException : IOException("No network connection")
}
