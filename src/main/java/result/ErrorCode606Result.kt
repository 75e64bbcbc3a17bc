package result

import app.checkout.state.ErrorData

/** The shop's error status 606. */
class ErrorCode606Result : ErrorData()
