/*
 * Dialog event carrying error data to show as an error message.
 */
package app.savedcards.masterpass

import app.checkout.state.ErrorData

internal data class ShowErrorMessage(val errorData: ErrorData) : DialogEvent()
