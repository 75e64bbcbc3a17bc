package result

/**
 * The outcome of a data call: SuccessResult with the payload, or an error result
 * (app.checkout.state.ErrorResult with the reason, or an ErrorResult2 event).
 */
interface ApiResult<out T>
