package app.checkout.state

/** The session could not be renewed. */
class SessionExpiredFailure : ErrorData()
