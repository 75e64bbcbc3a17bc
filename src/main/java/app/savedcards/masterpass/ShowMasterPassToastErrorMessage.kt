/*
 * Dialog event carrying an already built error text string.
 */
package app.savedcards.masterpass

internal data class ShowMasterPassToastErrorMessage(val errorMessage: String) : DialogEvent()
