package result

import app.checkout.state.ErrorData

/** The request failed with an I/O error. */
class ExceptionResult : ErrorData()
