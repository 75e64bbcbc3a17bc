package result

import app.checkout.state.ErrorData

/** HTTP 401 or 403. */
class UnauthorizedResult : ErrorData()
