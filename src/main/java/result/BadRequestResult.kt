package result

import app.checkout.state.ErrorData

/** HTTP 400. */
class BadRequestResult : ErrorData()
