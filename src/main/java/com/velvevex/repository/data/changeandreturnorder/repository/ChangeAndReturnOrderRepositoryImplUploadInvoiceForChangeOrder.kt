/*
 * Uploads an invoice for a change order and turns the HTTP response into one Result2 emitted into
 * a flow. The inline extension does the call and the mapping. The wrapper runs it inside flow { },
 * so the flow is cold and each collection repeats the upload. Mind the argument order: the wrapper
 * takes the file and then the request, the extension takes the request and then the file, and the
 * service takes the file and then the request. Only IOException is caught, so any other exception
 * propagates to the collector and nothing is emitted.
 */
package com.velvevex.repository.data.changeandreturnorder.repository

import app.checkout.state.BadRequest
import app.checkout.state.BadRequestWithMessage
import app.checkout.state.Code606Error
import app.checkout.state.Code607Error
import app.checkout.state.Code608Error
import app.checkout.state.Code999Error
import app.checkout.state.EmptyBody
import app.checkout.state.Failure
import app.checkout.state.GenericError
import app.checkout.state.NoConnectionError
import app.checkout.state.Result2
import app.checkout.state.ServerMessageError
import app.checkout.state.Success
import app.checkout.state.UnauthorizedError
import app.checkout.state.UnknownError
import com.google.firebase.crashlytics.ktx.crashlytics
import com.velvevex.repository.data.changeandreturnorder.source.remote.ChangeAndReturnOrderApiService
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderEntity
import com.velvevex.repository.network.interceptor.NetworkConnectionInterceptor.NoConnectionException
import app.network.ErrorMessageParser
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend inline fun FlowCollector<Result2>.emitUploadInvoiceForChangeOrder(
    apiService: ChangeAndReturnOrderApiService,
    orderSubMatNumberRequest: RequestBody?,
    invoiceFile: MultipartBody.Part
) {
    emit(
        try {
            // The request suspends here; any IOException it throws, including the interceptor's
            // NoConnectionException, is handled by the catch below.
            val data =
                apiService.uploadInvoiceForChangeOrder(invoiceFile, orderSubMatNumberRequest)
            if (data.isSuccessful) {
                val body = data.body()
                if (body != null) {
                    val code = body.code
                    // A successful HTTP status still carries an application code in the body, and
                    // only 200, 201 or 204 there give Success; an HTTP 200 whose body code is 500
                    // ends as Failure(BadRequest()).
                    if (code == 200 || code == 201 || code == 204) {
                        Success(body.data, body.message)
                    } else if (code == 400) {
                        Failure(BadRequestWithMessage(body.message))
                    } else {
                        Failure(BadRequest())
                    }
                } else {
                    // A successful status with a null body is reported as EmptyBody.
                    Failure(EmptyBody())
                }
            } else {
                // Error statuses map by exact number; any code not listed, such as 500, falls to
                // GenericError(3), and 400 here gives BadRequest without a message.
                when (data.code()) {
                    // 388 carries a server message in the error body
                    388 -> Failure(ServerMessageError(ErrorMessageParser.parse(data.errorBody()?.string())))
                    401, 403 -> Failure(UnauthorizedError())
                    999 -> Failure(Code999Error())
                    400 -> Failure(BadRequest())
                    606 -> Failure(Code606Error())
                    607 -> Failure(Code607Error())
                    608 -> Failure(Code608Error())
                    else -> Failure(GenericError(3))
                }
            }
        } catch (e: IOException) {
            // Every caught IOException is recorded to Crashlytics before mapping; the
            // no-connection subtype becomes NoConnectionError and all others become UnknownError.
            com.google.firebase.ktx.Firebase.crashlytics.recordException(e)
            if (e is NoConnectionException) Failure(NoConnectionError())
            else Failure(UnknownError())
        }
    )
}

/** The upload as a cold flow of its one result, as ChangeAndReturnOrderFlowFactory wraps it. */
fun uploadInvoiceForChangeOrderFlow(
    apiService: ChangeAndReturnOrderApiService,
    invoiceFile: MultipartBody.Part,
    request: RequestBody?,
): Flow<Result2> = flow { emitUploadInvoiceForChangeOrder(apiService, request, invoiceFile) }
