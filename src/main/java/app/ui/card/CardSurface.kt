/*
 * Holds a card surface's icon, title, title colour, click handlers, border width and flags. On
 * each invoke it forwards them with the composer to i0_2.d and returns KUnit.instance.
 */
package app.ui.card

import androidx.compose.runtime.d_2
import functions.NoArgAction
import functions.TwoArgCallback
import com.google.crypto.tink.shaded.protobuf.i0_2
import app.compose.ComposeHelpers
import collections.Unit as KUnit

class CardSurface(
    val iconRes: Int?,
    val title: String,
    val titleColor: Long,
    val actionRes: Int?,
    val onClick: NoArgAction?,
    val onLongClick: NoArgAction?,
    val borderWidth: Float,
    val changedFlags: Int,
    val defaultFlags: Int
) : TwoArgCallback {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as d_2
        val title = this.title
        // Bit 0 is set before the update, so changedFlags 6 becomes 7, while 1 stays 1.
        val changed = ComposeHelpers.updateChangedFlags(changedFlags or 1)
        val borderWidth = this.borderWidth
        val defaultFlags = this.defaultFlags
        i0_2.d(iconRes, title, titleColor, actionRes, onClick, onLongClick, borderWidth, composer, changed, defaultFlags)
        return KUnit.instance
    }
}
