/*
 * Stores the arguments of one of two composable calls and replays them when invoked as a
 * (Composer, Int) function, with kind choosing which call runs.
 */
package app.ui.screen

import app.util3.ActionButtonUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import com.velvevex.cart.ui.zensario.ZensaRioViewKt
import runtime.ComposeUtils

/**
 * Only the two secondary constructors can set kind, so kind always matches the runtime type of
 * action.
 */
class ActionButtonContent private constructor(
    val kind: Int,
    val title: String,
    val enabled: Boolean,
    val action: Function<*>,
    val changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * This constructor takes enabled before title, while the other takes title first.
     */
    constructor(enabled: Boolean, title: String, action: ComposableLambda, changed: Int) : this(
        0,
        title,
        enabled,
        action,
        changed
    )

    constructor(title: String, enabled: Boolean, action: () -> Unit, changed: Int) : this(
        1,
        title,
        enabled,
        action,
        changed
    )

    override operator fun invoke(composer: Composer, value: Int) {
        when (this.kind) {
            // The cast holds because kind 0 is only built with a ComposableLambda, and the value
            // argument of invoke is not used in either branch.
            0 -> ActionButtonUtils.actionButton(
                enabled,
                title,
                action as ComposableLambda,
                composer,
                ComposeUtils.updateChanged(changed or 1)
            )

            else -> ZensaRioViewKt.SelectableChip(
                title,
                enabled,
                action as () -> Unit,
                composer,
                ComposeUtils.updateChanged(changed or 1)
            )
        }
    }
}
