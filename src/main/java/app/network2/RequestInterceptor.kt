/*
 * Provides five OkHttp interceptor behaviours in one class, chosen by the constructor that built
 * the instance. Type 0 adds a storeId to request bodies or headers, 1 adds device, user and auth
 * headers, and 2 refuses to send without a connected network. Type 3 fills in standard headers,
 * cookies and gzip handling, and 4 retries failed connections and follows redirects, auth
 * challenges and retryable status codes. Each constructor sets type and dependency together, and
 * intercept casts dependency back according to type. followUpRequest and shouldRecover serve only
 * the type 4 loop, and the file-level suppression lets the code reach OkHttp's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network2

import android.net.ConnectivityManager
import android.os.Build
import android.app.Application
import com.velvevex.repository.model.entities.log.BuildConfigLog
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.network.ApiImpl
import com.velvevex.repository.network.interceptor.NetworkConnectionInterceptor.NoConnectionException
import com.velvevex.repository.shared.StoreInfoWrapper
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ProtocolException
import java.net.Proxy
import java.net.SocketTimeoutException
import java.security.cert.CertificateException
import java.util.Locale
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.canReuseConnectionFor
import okhttp3.internal.closeQuietly
import okhttp3.internal.connection.Exchange
import okhttp3.internal.connection.RealCall
import okhttp3.internal.connection.RouteException
import okhttp3.internal.http.HttpMethod
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.internal.http.RealResponseBody
import okhttp3.internal.http.promisesBody
import okhttp3.internal.http.receiveHeaders
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.toHostHeader
import okhttp3.internal.withSuppressed
import okio.Buffer
import okio.GzipSource
import okio.buffer
import org.json.JSONException
import org.json.JSONObject

class RequestInterceptor : Interceptor {

    /**
     * Each constructor stores its argument in dependency and fixes the matching type, so the cast
     * in the corresponding intercept branch always finds the expected class.
     */
    constructor(context: Application) {
        type = 2
        dependency = context
    }

    constructor(storeInfoWrapper: StoreInfoWrapper) {
        type = 0
        dependency = storeInfoWrapper
    }

    constructor(cookieJar: CookieJar) {
        type = 3
        dependency = cookieJar
    }

    constructor(apiClient: ApiImpl) {
        type = 1
        dependency = apiClient
    }

    constructor(client: OkHttpClient) {
        type = 4
        dependency = client
    }

    /**
     * Dispatches on type; every branch returns the result of chain.proceed, except branch 2, which
     * may throw before anything is sent.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        when (type) {
            // Branch 0: a request with a body is read as text, and if it parses as a JSON object
            // lacking storeId it is re-sent with storeId added; a request without a body gets a
            // storeId header instead.
            0 -> {
                val storeInfoWrapper = dependency as StoreInfoWrapper
                val request = chain.request()
                val body = request.body
                return if (body != null) {
                    // Writing the body into a Buffer reads it once; if writing fails, bodyString
                    // is null and is treated as empty, so the request is re-sent with a new body
                    // holding only storeId.
                    val bodyString = try {
                        val buffer = Buffer()
                        body.writeTo(buffer)
                        buffer.readUtf8()
                    } catch (e: IOException) {
                        null
                    }
                    val currentBody = bodyString ?: ""
                    try {
                        // A blank body becomes an empty object, so an empty POST is sent as
                        // {"storeId":"42"} for id 42, or with "" when no store is selected; a JSON
                        // array or other non-object text throws JSONException and goes through
                        // unchanged.
                        val json = if (currentBody.isNotBlank()) JSONObject(currentBody) else JSONObject()
                        if (!json.has("storeId")) {
                            val storeId = storeInfoWrapper.getSelectedStoreId() ?: ""
                            json.put("storeId", storeId)
                            // The original content type is kept when present, so the rewritten
                            // body carries the same label; only a body without one is labelled
                            // application/json.
                            val mediaType = body.contentType() ?: "application/json".toMediaTypeOrNull()
                            val newBody = json.toString().toRequestBody(mediaType)
                            // Reusing request.method keeps POST, PUT or PATCH as sent; only the
                            // body is replaced.
                            val newRequest = request.newBuilder().method(request.method, newBody).build()
                            chain.proceed(newRequest)
                        } else {
                            chain.proceed(request)
                        }
                    } catch (e: JSONException) {
                        chain.proceed(request)
                    }
                } else {
                    // Without a body the id travels as a header, and only when it is non-empty; a
                    // null or empty id leaves the request untouched.
                    val selectedStoreId = storeInfoWrapper.getSelectedStoreId()
                    if (selectedStoreId != null && selectedStoreId.isNotEmpty()) {
                        val newRequest = chain.request().newBuilder().addHeader("storeId", selectedStoreId).build()
                        chain.proceed(newRequest)
                    } else {
                        chain.proceed(request)
                    }
                }
            }
            // Branch 1 adds device, locale, user and version headers taken from ApiImpl; addHeader
            // appends, so a header the caller already set is sent twice rather than replaced.
            1 -> {
                val apiClient = dependency as ApiImpl
                val builder = chain.request().newBuilder()
                builder.addHeader("Content-Type", "application/json")
                builder.addHeader("Platform", "Android")
                builder.addHeader("Language", Locale.getDefault().language)
                builder.addHeader("OsVersion", Build.VERSION.SDK_INT.toString())
                builder.addHeader("DeviceModel", Build.MODEL.toString())
                builder.addHeader("DeviceBrand", Build.BRAND.toString())
                builder.addHeader("DeviceId", apiClient.deviceId)
                // userId is sent only when known, while username falls back to guest, so a
                // username header is always present.
                val userId = apiClient.tokenInfoWrapper.getUserId()
                if (userId != null) {
                    builder.addHeader("userId", userId)
                }
                apiClient.tokenInfoWrapper.getEmailAddress()?.let {
                    builder.addHeader("username", it)
                } ?: builder.addHeader("username", "guest")

                // Authentication headers depend on the value currently held by tokenLiveData; when
                // it holds none, no auth header is added.
                val token: TokenEntity? = apiClient.tokenInfoWrapper.tokenLiveData.value
                if (token != null) {
                    val urlString = chain.request().url.toString()
                    if (urlString.startsWith("htts://uat.example/")) {
                        builder.addHeader("Authorization", "Bearer YOUR_API_TOKEN_1")
                        builder.addHeader("Authorization", "Bearer YOUR_API_TOKEN_2")
                    } else if (!urlString.contains("token")) {
                        if (!token.token.isNullOrEmpty()) {
                            builder.addHeader("Auth", token.token ?: "")
                        }
                    }
                }
                // AppVersion joins versionCode and versionName with a hyphen, e.g. 42-1.3.0, and
                // is omitted while buildConfig has no value.
                val buildConfig: BuildConfigLog? = apiClient.sharedValues.buildConfig.value
                if (buildConfig != null) {
                    builder.addHeader("AppVersion", buildConfig.versionCode.toString() + "-" + buildConfig.versionName)
                }
                return chain.proceed(builder.build())
            }
            // Branch 2 checks the active network before each call; when connected, the request
            // passes on unchanged, since rebuilding it copies it as is.
            2 -> {
                val cm = (dependency as Application).getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val ni = cm.activeNetworkInfo
                if (ni != null && ni.isConnected) {
                    return chain.proceed(chain.request().newBuilder().build())
                } else {
                    throw NoConnectionException()
                }
            }
            // Branch 3 adds the headers a bare request lacks, attaches stored cookies, sends the
            // request, saves cookies from the response and unzips a gzip reply.
            3 -> {
                val cookieJar = dependency as CookieJar
                val reqBuilder = chain.request().newBuilder()
                val contentRequest = chain.request().body
                if (contentRequest != null) {
                    val contentType = contentRequest.contentType()
                    if (contentType != null) {
                        reqBuilder.header("Content-Type", contentType.toString())
                    }
                    val contentLength = contentRequest.contentLength()
                    // A length of -1 means the size is unknown, so the body is sent chunked;
                    // otherwise the exact length replaces any chunked header, so the two headers
                    // never go out together.
                    if (contentLength == -1L) {
                        reqBuilder.header("Transfer-Encoding", "chunked")
                        reqBuilder.removeHeader("Content-Length")
                    } else {
                        reqBuilder.header("Content-Length", contentLength.toString())
                        reqBuilder.removeHeader("Transfer-Encoding")
                    }
                }
                val headers = chain.request().headers
                val url = chain.request().url
                if (headers["Host"] == null) {
                    // toHostHeader(false) leaves out the port when it is the scheme default, e.g.
                    // example.com for https on 443 but example.com:8443 otherwise.
                    reqBuilder.header("Host", url.toHostHeader(false))
                }
                if (headers["Connection"] == null) {
                    reqBuilder.header("Connection", "Keep-Alive")
                }
                // Gzip is requested only when the caller set no Accept-Encoding and no Range; only
                // a response to such a request is unzipped here.
                var transparentGzip = false
                if (headers["Accept-Encoding"] == null && headers["Range"] == null) {
                    transparentGzip = true
                    reqBuilder.header("Accept-Encoding", "gzip")
                }
                // The jar's cookies for this URL go out in one Cookie header, as "name=value; name=value".
                val cookies = cookieJar.loadForRequest(url)
                if (cookies.isNotEmpty()) {
                    reqBuilder.header("Cookie", cookies.joinToString("; ") { "${it.name}=${it.value}" })
                }
                if (headers["User-Agent"] == null) {
                    reqBuilder.header("User-Agent", "okhttp/4.10.0")
                }
                val networkResponse = chain.proceed(reqBuilder.build())
                // Set-Cookie headers of the response are parsed and saved to the jar for this URL.
                cookieJar.receiveHeaders(url, networkResponse.headers)
                // The response is rebased on the caller's original request, so callers see the
                // request as they built it rather than with the added headers.
                val responseBuilder = networkResponse.newBuilder().request(chain.request())
                // Unzipping needs all three: this interceptor added Accept-Encoding, the server
                // answered gzip in any letter case, and the response promises a body, so a HEAD or
                // 204 reply is left as is.
                if (transparentGzip && "gzip".equals(networkResponse.header("Content-Encoding"), ignoreCase = true) && networkResponse.promisesBody()) {
                    val responseBody = networkResponse.body
                    if (responseBody != null) {
                        val responseSource = responseBody.source()
                        val gzipSource = GzipSource(responseSource)
                        // Content-Encoding and Content-Length describe the compressed bytes, so
                        // both are removed and the new body reports length -1, since the unzipped
                        // size is not known in advance.
                        val strippedHeaders = networkResponse.headers.newBuilder()
                            .removeAll("Content-Encoding")
                            .removeAll("Content-Length")
                            .build()
                        responseBuilder.headers(strippedHeaders)
                        val contentType = networkResponse.header("Content-Type")
                        responseBuilder.body(RealResponseBody(contentType, -1L, gzipSource.buffer()))
                    }
                }
                return responseBuilder.build()
            }
            else -> {
                // The cast requires OkHttp's own RealInterceptorChain, whose call exposes the
                // exchange hooks used below; any other Chain implementation throws
                // ClassCastException.
                val realChain = chain as RealInterceptorChain
                var request = chain.request()
                val call = realChain.call
                var followUpCount = 0
                var priorResponse: Response? = null
                // True starts route selection afresh for a new request; after a recovered failure
                // it is false, so the same finder moves on to its next route.
                var newExchangeFinder = true
                // Each recovered failure is kept and attached as suppressed to the exception
                // finally thrown, so a call that fails after retries reports every earlier
                // attempt.
                var recoveredFailures = emptyList<IOException>()
                while (true) {
                    call.enterNetworkInterceptorExchange(request, newExchangeFinder)
                    // Stays true unless a response is returned, so the finally block releases the
                    // exchange on every retry, follow-up and thrown error.
                    var closeActiveExchange = true
                    try {
                        if (call.isCanceled()) {
                            throw IOException("Canceled")
                        }
                        val response: Response
                        try {
                            response = chain.proceed(request)
                            newExchangeFinder = true
                        } catch (e: RouteException) {
                            // A route failure happens before request bytes are sent, hence false
                            // for recoverOnRequestBody: even a one-shot body may be sent on the
                            // retry.
                            if (!shouldRecover(e.lastConnectException, call, request, false)) {
                                throw e.firstConnectException.withSuppressed(recoveredFailures)
                            }
                            recoveredFailures = recoveredFailures + e.firstConnectException
                            newExchangeFinder = false
                            continue
                        } catch (e: IOException) {
                            // A ConnectionShutdownException means the connection closed before the
                            // request went out, so the body checks are skipped; any other
                            // IOException may have consumed part of the body.
                            if (!shouldRecover(e, call, request, e !is ConnectionShutdownException)) {
                                throw e.withSuppressed(recoveredFailures)
                            }
                            recoveredFailures = recoveredFailures + e
                            newExchangeFinder = false
                            continue
                        }
                        // Each response links to the previous one with its body removed, so a
                        // chain of redirects keeps earlier codes and headers without holding their
                        // bodies open.
                        val newResponse = if (priorResponse != null) {
                            response.newBuilder()
                                .priorResponse(priorResponse.newBuilder().body(null).build())
                                .build()
                        } else response
                        priorResponse = newResponse
                        val exchange = call.interceptorScopedExchange
                        val followUp = followUpRequest(newResponse, exchange)
                        if (followUp == null) {
                            // A duplex exchange keeps streaming after return, so the call timeout
                            // is ended now rather than bounding the open stream.
                            if (exchange != null && exchange.isDuplex) {
                                call.timeoutEarlyExit()
                            }
                            closeActiveExchange = false
                            return newResponse
                        }
                        // A one-shot follow-up body cannot be written again, so the current
                        // response is returned as final instead.
                        if (followUp.body?.isOneShot() == true) {
                            closeActiveExchange = false
                            return newResponse
                        }
                        // The body is closed before the follow-up so its connection can be
                        // released or reused; the 21st follow-up throws ProtocolException.
                        newResponse.body?.closeQuietly()
                        followUpCount++
                        if (followUpCount > MAX_FOLLOW_UPS) {
                            throw ProtocolException("Too many follow-up requests: $followUpCount")
                        }
                        request = followUp
                        newExchangeFinder = true
                    } finally {
                        call.exitNetworkInterceptorExchange(closeActiveExchange)
                    }
                }
            }
        }
    }

    /**
     * Maps a response to the next request to send, or to null when the response is final;
     * dependency must be the OkHttpClient, so only a type 4 instance can use this method.
     */
    @Throws(IOException::class)
    fun followUpRequest(response: Response, exchange: Exchange?): Request? {
        val client = dependency as OkHttpClient
        val route = exchange?.connection?.route()
        val responseCode = response.code
        val method = response.request.method
        return when (responseCode) {
            407 -> {
                // A 407 is a protocol error unless the route goes through an HTTP proxy; through
                // an HTTP proxy the 407 response is returned without a retry.
                if (route!!.proxy.type() != Proxy.Type.HTTP) {
                    throw ProtocolException("Received HTTP_PROXY_AUTH (407) code while not using proxy")
                }
                null
            }
            401 -> {
                // The client's authenticator decides; if it returns null, the loop ends with the
                // 401 response.
                client.authenticator.authenticate(route, response)
            }
            300, 301, 302, 303, 307, 308 -> {
                if (!client.followRedirects) return null
                val location = response.header("Location") ?: return null
                val url = response.request.url.resolve(location) ?: return null
                val sameScheme = url.scheme == response.request.url.scheme
                if (!sameScheme && !client.followSslRedirects) return null
                val requestBuilder = response.request.newBuilder()
                if (HttpMethod.permitsRequestBody(method)) {
                    val code = response.code
                    // PROPFIND, 307 and 308 keep the method and body; any other redirect of a
                    // body-permitting method becomes a bodyless GET, e.g. a POST answered with 302
                    // is re-sent as GET.
                    val maintainBody = method == "PROPFIND" || code == 308 || code == 307
                    if (method != "PROPFIND" && code != 308 && code != 307) {
                        requestBuilder.method("GET", null)
                    } else {
                        requestBuilder.method(method, if (maintainBody) response.request.body else null)
                    }
                    // When the body is dropped, the headers that described it are dropped too.
                    if (!maintainBody) {
                        requestBuilder.removeHeader("Transfer-Encoding")
                        requestBuilder.removeHeader("Content-Length")
                        requestBuilder.removeHeader("Content-Type")
                    }
                }
                // Credentials are not forwarded to a different host.
                if (!response.request.url.canReuseConnectionFor(url)) {
                    requestBuilder.removeHeader("Authorization")
                }
                requestBuilder.url(url).build()
            }
            408 -> {
                // A 408 is retried at once, but not when retries are disabled, the body is
                // one-shot, the previous response was also 408, or Retry-After asks for any delay
                // above zero.
                if (!client.retryOnConnectionFailure) return null
                val requestBody = response.request.body
                if (requestBody != null && requestBody.isOneShot()) return null
                if (response.priorResponse != null && response.priorResponse?.code == 408) return null
                if (parseRetryAfter(response, 0) > 0) return null
                response.request
            }
            503 -> {
                if (response.priorResponse != null && response.priorResponse?.code == 503) return null
                // A 503 is retried only when Retry-After is exactly 0; a missing header counts as
                // Int.MAX_VALUE, so a bare 503 is final, and a second 503 in a row is never
                // retried.
                if (parseRetryAfter(response, 2147483647) == 0) response.request else null
            }
            421 -> {
                val body = response.request.body
                if (body?.isOneShot() == true) return null
                // A 421 is retried only on a coalesced connection, after marking that connection
                // to accept no more coalesced calls.
                if (exchange == null || !exchange.isCoalescedConnection) return null
                exchange.connection.noCoalescedConnections()
                response.request
            }
            else -> null
        }
    }

    /**
     * Allows a retry only if client retries are enabled, the body can be sent again when it may
     * already have gone out, the exception type is recoverable, and the call still allows a retry
     * after failure.
     */
    fun shouldRecover(e: IOException, call: RealCall, request: Request, recoverOnRequestBody: Boolean): Boolean {
        val client = dependency as OkHttpClient
        if (!client.retryOnConnectionFailure) return false
        if (recoverOnRequestBody) {
            val body = request.body
            if (body?.isOneShot() == true) return false
            if (e is FileNotFoundException) return false
        }
        if (e is ProtocolException) return false
        // Timeouts are retried only for route failures, where recoverOnRequestBody is false; any
        // other interrupted I/O is final.
        val recoverable = if (e is InterruptedIOException) {
            e is SocketTimeoutException && !recoverOnRequestBody
        } else if (e is SSLHandshakeException) {
            e.cause !is CertificateException
        } else if (e is SSLPeerUnverifiedException) {
            false
        } else true
        if (!recoverable) return false
        return call.retryAfterFailure()
    }

    // Selects which interceptor behaviour this instance provides; set by the constructor used.
    val type: Int
    /**
     * Holds the constructor argument; its runtime class must match type, because every branch and
     * helper casts it without checking.
     */
    val dependency: Any

    companion object {
        /**
         * Caps follow-ups for one intercept call; the count starts at zero on each call to
         * intercept.
         */
        private const val MAX_FOLLOW_UPS = 20

        /**
         * Returns defaultDelay when Retry-After is absent, the number of seconds when the header
         * is all digits, and Int.MAX_VALUE for anything else, such as an HTTP date.
         */
        @JvmStatic
        fun parseRetryAfter(response: Response, defaultDelay: Int): Int {
            val header = response.header("Retry-After") ?: return defaultDelay
            return if (header.matches("\\d+".toRegex())) header.toInt() else Int.MAX_VALUE
        }
    }

}
