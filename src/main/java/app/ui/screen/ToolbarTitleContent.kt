/*
 * Holds all the arguments of AppUiUtils.toolbarTitle and replays that call when the composer
 * invokes it.
 */
package app.ui.screen

import androidx.compose.runtime.Composer
import app.util3.AppUiUtils
import com.velvevex.common.v2.composedesign.core.toolbar.ToolbarTitlePosition
import modifier.ComposeModifier
import androidx.compose.foundation.layout.PaddingValues
import runtime.ComposeUtils
import com.google.android.material.resources.TextAppearance

class ToolbarTitleContent(
    val title: String,
    val modifier: ComposeModifier,
    val navigationIcon: PendingTokenRefresh,
    val titlePosition: ToolbarTitlePosition,
    val titleStyle: TextAppearance,
    val background: Long,
    val elevation: Float,
    val paddingValues: PaddingValues,
    val changed: Int,
    val flags: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming value is unused. changed is ORed with 1 and passed through
     * ComposeUtils.updateChanged, so a stored changed of 0 becomes 1 before the update, while
     * flags is forwarded unchanged.
     */
    override fun invoke(composer: Composer, value: Int) {
        AppUiUtils.toolbarTitle(
            title,
            modifier,
            navigationIcon,
            titlePosition,
            titleStyle,
            background,
            elevation,
            paddingValues,
            composer,
            ComposeUtils.updateChanged(changed or 1),
            flags
        )
    }
}
