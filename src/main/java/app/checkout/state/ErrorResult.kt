package app.checkout.state

/**
 * An EmbroideryStatus that always carries a non-null ErrorData.
 */
class ErrorResult(val errorData: ErrorData) : EmbroideryStatus()
