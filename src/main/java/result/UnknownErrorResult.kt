package result

import app.checkout.state.ErrorData

/** Any other HTTP status. */
class UnknownErrorResult : ErrorData()
