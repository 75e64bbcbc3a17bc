package result

import app.checkout.state.ErrorData

/** The request could not leave the device (no connection). */
class NotLoggedInResult : ErrorData()
