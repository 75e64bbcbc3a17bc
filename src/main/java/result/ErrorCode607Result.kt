package result

import app.checkout.state.ErrorData

/** The shop's error status 607. */
class ErrorCode607Result : ErrorData()
