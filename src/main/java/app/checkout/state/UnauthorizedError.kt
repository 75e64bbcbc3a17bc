package app.checkout.state

/** HTTP 401 or 403. */
class UnauthorizedError : ErrorData()
