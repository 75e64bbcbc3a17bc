package result

import app.checkout.state.ErrorData

/** The shop's error status 999. */
class ErrorCode999Result : ErrorData()
