package app.checkout.state

/** The request failed on the way (timeout, I/O). */
class NetworkError : ErrorData()
