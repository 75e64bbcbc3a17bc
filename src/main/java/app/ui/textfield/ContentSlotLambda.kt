/*
 * Holds the arguments of one Decoration call and replays them when invoked with a composer as the
 * first argument; the second argument is ignored.
 */
package app.ui.textfield

import text.TextAppearance
import functions.TwoArgCallback
import composeutil.ComposeUtils
import androidx.compose.runtime.d_2
import com.velvevex.common.v2.composedesign.core.inputfield.impl.Decoration

class ContentSlotLambda(
    val containerColor: Long,
    val textStyle: TextAppearance,
    val borderWidth: Float?,
    val content: TwoArgCallback,
    val changedFlags: Int,
    val defaultFlags: Int
) : TwoArgCallback {
    override fun invoke(p1: Any?, p2: Any?) {
        // Bit 1 is forced on changedFlags before updateChangedFlags, so 6 becomes 7; defaultFlags
        // goes through unchanged.
        Decoration(
            this.containerColor,
            this.textStyle,
            this.borderWidth,
            this.content,
            p1 as d_2,
            ComposeUtils.updateChangedFlags(this.changedFlags or 1),
            this.defaultFlags
        )
    }
}
