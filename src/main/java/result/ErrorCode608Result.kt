package result

import app.checkout.state.ErrorData

/** The shop's error status 608. */
class ErrorCode608Result : ErrorData()
