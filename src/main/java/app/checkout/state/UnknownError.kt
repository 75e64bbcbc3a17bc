package app.checkout.state

/** Any other HTTP status or an exception. */
class UnknownError : ErrorData()
