/*
 * Draws a label and value row in one of three styles chosen by variant: 0 gives an info row, 1 a
 * caption row, and any other value a soft caption row.
 */
package compose

import androidx.compose.runtime.d_2
import app.embroidery.compose.EmbroideryCaptionRow
import app.embroidery.compose.EmbroideryInfoRow
import components.EmbroiderySoftCaptionRow
import runtime.ComposeUtils

internal class EmbroideryLabelValueContent(
    private val changedFlags: Int,
    private val variant: Int,
    private val label: String,
    private val value: String
) : (d_2, Int) -> Unit {
    override fun invoke(
        composer: d_2,
        synthetic: Int
    ) {
        when (variant) {
            // Each branch ORs 1 into the changedFlags stored at construction and passes the result
            // through ComposeUtils.updateChangedFlags. The flags do not come from invoke's second
            // argument.
            0 -> EmbroideryInfoRow(label, value, composer, ComposeUtils.updateChangedFlags(changedFlags or 0x1))
            1 -> EmbroideryCaptionRow(label, value, composer, ComposeUtils.updateChangedFlags(changedFlags or 0x1))
            else -> EmbroiderySoftCaptionRow(label, value, composer, ComposeUtils.updateChangedFlags(changedFlags or 0x1))
        }
    }
}
