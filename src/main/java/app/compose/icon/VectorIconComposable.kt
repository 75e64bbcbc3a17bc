/*
 * Captures an icon's arguments so the call can be replayed later. Invoking it with a Composer
 * forwards every stored value to EventDispatcher.VectorIcon, together with change flags recomputed
 * from the captured mask.
 */
package app.compose.icon

import androidx.compose.runtime.Composer
import composeutils.ComposeUtils
import events.EventDispatcher
import modifiers.ComposeModifier
import vector.ImageVector

class VectorIconComposable(@JvmField val imageVector: ImageVector, @JvmField val size: SizeSpec, @JvmField val modifier: ComposeModifier?, @JvmField val contentDescription: String?, @JvmField val color: Long, @JvmField val changed: Int, @JvmField val stateFlags: Int) :
    Function2<Composer?, Int, Unit> {

    override fun invoke(full: Composer?, p2: Int) {
        // Sets bit 0 of the captured changed mask before ComposeUtils.updateChangedFlags runs on
        // it, so a mask of 4 goes in as 5.
        val fully = ComposeUtils.updateChangedFlags(changed or 1)
        return EventDispatcher.VectorIcon(imageVector, size, modifier, contentDescription, color, full, fully, stateFlags)
    }
}
