/*
 * Declares the Retrofit endpoint that posts a finalize request as a JSON body and returns the
 * wrapped finalize response.
 */
package com.velvevex.repository.data.payment.mobile.source.remote

import com.velvevex.repository.data.payment.mobile.source.remote.model.request.FinalizeMobilePaymentRequest
import com.velvevex.repository.data.payment.mobile.source.remote.model.response.FinalizeMobilePaymentResponse
import com.velvevex.repository.model.entities.BaseApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentMobileApiService {

    /**
     * The path resolves against the Retrofit base URL, and a Response return type means non-2xx
     * status codes do not throw.
     */
    @POST("v1/finalize")
    suspend fun finalizeMobilePayment(
        @Body finalizeMobilePaymentRequest: FinalizeMobilePaymentRequest
    ): Response<BaseApiResponse<FinalizeMobilePaymentResponse>>

}
