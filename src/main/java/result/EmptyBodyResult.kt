package result

import app.checkout.state.ErrorData

/** A successful reply with no body. */
class EmptyBodyResult : ErrorData()
