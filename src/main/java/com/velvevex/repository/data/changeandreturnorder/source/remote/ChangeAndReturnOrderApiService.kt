/*
 * Retrofit multipart endpoints that submit an invoice file together with a request body for a
 * corporate customer's return or change order. Both return the raw Response wrapper, so error
 * statuses reach the caller instead of throwing.
 */
package com.velvevex.repository.data.changeandreturnorder.source.remote

import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderEntity
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ChangeAndReturnOrderApiService {

    @Multipart
    @POST("v1/returnOrderForCorporateCustomer")
    suspend fun uploadInvoiceForReturnOrder(
        @Part file: MultipartBody.Part,
        @Part("returnRequest") returnOrderRequestStr: RequestBody?
    ): Response<BaseApiResponse<BrivaRelOrderEntity>>

    /**
     * Uses the same "returnRequest" part name as the return call, and a null body leaves that part
     * out.
     */
    @Multipart
    @POST("v1/changeOrderForCorporateCustomer")
    suspend fun uploadInvoiceForChangeOrder(
        @Part file: MultipartBody.Part,
        @Part("returnRequest") changeOrderRequestStr: RequestBody?
    ): Response<BaseApiResponse<BrivaRelOrderEntity>>


}
