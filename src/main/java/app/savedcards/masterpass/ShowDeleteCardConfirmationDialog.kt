/*
 * Dialog event to confirm deleting a named card, with message resource.
 */
package app.savedcards.masterpass

import androidx.annotation.StringRes

internal data class ShowDeleteCardConfirmationDialog(
    @StringRes val messageContentResId: Int,
    val cardName: String,
) : DialogEvent()
