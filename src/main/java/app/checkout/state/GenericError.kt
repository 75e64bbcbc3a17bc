package app.checkout.state

/**
 * A failure with no more detail; messageId, when given, is the string resource to show.
 */
class GenericError(val messageId: Int? = null) : ErrorData()
