/*
 * Function object that renders one stored string later, given a Composer, and picks the target
 * composable by an integer variant.
 */
package app.pririvel

import androidx.compose.runtime.Composer
import com.velvevex.cart.ui.zensario.ZensarioText
import com.telvonia.v2.deliverytimeslotselection.scheduleddelivery.ScheduledDeliverySubtitle
import composeutils.ComposeUtils

internal class TextComposable(
    private val text: String,
    private val changedFlags: Int,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is not used. Both branches receive changedFlags with bit 1 set,
     * so 4 becomes 5, through ComposeUtils.updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Variant 0 shows the text as a scheduled delivery subtitle. Any other value renders it
        // with ZensarioText.
        when (variant) {
            0 -> ScheduledDeliverySubtitle(
                subtitle = text,
                composer = composer,
                changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
            )
            else -> ZensarioText(
                text = text,
                composer = composer,
                changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
