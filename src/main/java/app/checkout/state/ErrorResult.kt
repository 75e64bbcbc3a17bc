package app.checkout.state

import result.ApiResult

/**
 * An EmbroideryStatus that always carries a non-null ErrorData. It is also the failed
 * ApiResult of a data call, with errorData as the reason.
 */
class ErrorResult(val errorData: ErrorData) : EmbroideryStatus(), ApiResult<Nothing> {

    val error: ErrorData
        get() = errorData

    val reason: ErrorData
        get() = errorData
}
