package result

import app.checkout.state.ErrorData

/** A reply whose body code is not a success, with the server message. */
class ApiErrorResult(val message: Any?) : ErrorData()
