/*
 * Sends three kinds of marketing events (search, product detail, add to cart) to the remote
 * service without blocking the caller. Each method starts its own coroutine on the IO dispatcher
 * and returns at once, so the caller gets no result and no error. Exceptions other than
 * NoConnectionException are reported to Crashlytics. The Response each service call returns is
 * discarded.
 */
package com.velvevex.repository.data.marketing.wawlabs.repository

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.velvevex.repository.data.marketing.wawlabs.source.WawlabsApiService
import com.velvevex.repository.data.marketing.wawlabs.source.model.WawlabsAddToCartDataRequest
import com.velvevex.repository.data.marketing.wawlabs.source.model.WawlabsProductDetailDataRequest
import com.velvevex.repository.data.marketing.wawlabs.source.model.WawlabsSearchDataRequest
import com.velvevex.repository.network.interceptor.NetworkConnectionInterceptor.NoConnectionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import remotesources.RemoteDataSource

class WawlabsRepository(
    private val serviceProvider: RemoteDataSource<WawlabsApiService>
) {

    fun sendWawlabsSearchData(request: WawlabsSearchDataRequest) {
        // A new scope is created per call, so the work is not tied to any caller's lifecycle, and
        // the method returns before the request is sent.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // serviceProvider.value is read inside the try, so an exception from resolving the
                // service is caught and reported the same way as a failed request.
                serviceProvider.value.sendWawlabsSearchData(request)
            } catch (e: Exception) {
                // Missing connectivity is expected and not reported
                if (e !is NoConnectionException) {
                    Firebase.crashlytics.recordException(e)
                }
            }
        }
    }

    fun sendWawlabsProductDetailData(request: WawlabsProductDetailDataRequest) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                serviceProvider.value.sendWawlabsProductDetailData(request)
            } catch (e: Exception) {
                // Missing connectivity is expected and not reported
                if (e !is NoConnectionException) {
                    Firebase.crashlytics.recordException(e)
                }
            }
        }
    }

    fun sendWawlabsAddToCartData(request: WawlabsAddToCartDataRequest) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                serviceProvider.value.sendWawlabsAddToCartData(request)
            } catch (e: Exception) {
                // Missing connectivity is expected and not reported
                if (e !is NoConnectionException) {
                    Firebase.crashlytics.recordException(e)
                }
            }
        }
    }
}
