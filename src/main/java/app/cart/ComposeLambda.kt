/*
 * Adapts a click callback into a composable lambda taking a Composer and an Int, where kind picks
 * which content function receives the callback. Each branch passes flags with its lowest bit set
 * through h_2.J as that function's last argument.
 */
package app.cart

import O.h_2
import androidx.compose.runtime.Composer
import app.components.ClickableComposables
import app.components.RefreshComposables
import app.controls.ActionComposables
import app.rows.RowComposables
import app.util3.AppUiUtils

class ComposeLambda(val onClick: () -> Any?, val flags: Int, val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Kinds 0 to 4 go to the named content functions, and any other kind goes to i0_2.e.
        when (kind) {
            0 -> ClickableComposables.ClickableContent(onClick, composer, h_2.J(flags or 1))
            1 -> RefreshComposables.RefreshContent(onClick, composer, h_2.J(flags or 1))
            2 -> ActionComposables.ActionContent(onClick, composer, h_2.J(flags or 1))
            3 -> RowComposables.RowContent(onClick, composer, h_2.J(flags or 1))
            4 -> AppUiUtils.ClickableItem(onClick, composer, h_2.J(flags or 1))
            else -> com.google.crypto.tink.shaded.protobuf.i0_2.e(onClick, composer, h_2.J(flags or 1))
        }
    }
}
