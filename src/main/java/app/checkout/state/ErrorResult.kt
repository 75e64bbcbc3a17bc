package app.checkout.state

import result.ApiResult

/**
 * An EmbroideryStatus that always carries a non-null ErrorData. It is also the failed result of
 * a data call (a Failure and an ApiResult), with errorData as the reason.
 */
class ErrorResult(errorData: ErrorData) : Failure(errorData), EmbroideryStatus, ApiResult<Nothing> {

    val reason: ErrorData
        get() = errorData
}
