/*
 * Turns values flowing through a coroutine Flow into Result states before passing them to the
 * downstream collector. Mode 0 expects Result values and rebuilds them, changing only the data of
 * a Success. Other modes expect retrofit Responses and sort them first by HTTP success, then by
 * the code in the body or by the HTTP status. Nothing is kept between emits, and a value of an
 * unexpected type throws a ClassCastException.
 */
package app.network

import app.checkout.state.BadRequest
import app.checkout.state.BadRequestWithMessage
import app.checkout.state.Code606Error
import app.checkout.state.Code607Error
import app.checkout.state.Code608Error
import app.checkout.state.Code999Error
import app.checkout.state.EmptyBody
import app.checkout.state.Failure
import app.checkout.state.GenericError
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.Result
import app.checkout.state.ServerMessageError
import app.checkout.state.Success
import app.checkout.state.UnauthorizedError
import com.velvevex.repository.model.entities.BaseApiResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Mode 0 maps the data of each incoming [Result] with [mapper];
 * any other mode turns each retrofit [Response] into a [Result].
 */
class ResponseMapCollector(
    val downstream: FlowCollector<Any?>,
    val mapper: ((Any?) -> Any?)?,
    val mode: Int
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Loading and idle states are rebuilt as new instances instead of being passed on
                // as they came, and any Result subtype not listed here throws.
                val result = when (val resultValue = value as Result) {
                    is Success -> {
                        // Mode 0 needs a non-null mapper whenever a Success arrives, since with
                        // null the !! throws a NullPointerException; a Failure keeps its errorData
                        // unchanged.
                        val data = mapper!!.invoke(resultValue.data)
                        Success(data, resultValue.message)
                    }
                    is Failure -> Failure(resultValue.errorData)
                    is LoadingState -> LoadingState()
                    is IdleState -> IdleState()
                    else -> throw IllegalStateException("Result source is unknown.")
                }

                downstream.emit(result)
            }
            else -> {
                val response = value as Response<BaseApiResponse<*>>
                // With no mapper, ResponseDataExtractor pulls out the body's data, null when the
                // body has none.
                val result = mapper ?: ResponseDataExtractor

                val baseApiResponse: Result = if (response.isSuccessful) {
                    val body = response.body()

                    if (body != null) {
                        // Here body.code, not the HTTP status, decides: an HTTP 200 whose body has
                        // code 400 becomes BadRequestWithMessage, while any body code other than
                        // 200, 201, 204 or 400 becomes a plain BadRequest.
                        when (body.code) {
                            200, 201, 204 ->
                                Success(result(body), body.message)
                            400 ->
                                Failure(BadRequestWithMessage(body.message))
                            else -> Failure(BadRequest())
                        }
                    } else {
                        Failure(EmptyBody())
                    }
                } else {
                    // Unsuccessful replies are sorted by HTTP status, and 403 and 401 both map to
                    // UnauthorizedError.
                    when (response.code()) {
                        400 ->
                            Failure(BadRequest())
                        403,
                        401 ->
                            Failure(UnauthorizedError())
                        606 ->
                            Failure(Code606Error())
                        607 ->
                            Failure(Code607Error())
                        608 ->
                            Failure(Code608Error())
                        388 -> {
                            // Only status 388 reads the error body, and a missing error body
                            // passes null to the parser.
                            val message =
                                ErrorMessageParser.parse(response.errorBody()?.string())
                            Failure(ServerMessageError(message))
                        }
                        999 ->
                            Failure(Code999Error())
                        else -> Failure(GenericError(3))
                    }
                }

                downstream.emit(baseApiResponse)
            }
        }
    }
}
