/*
 * Replays ImageButtonComposable.ImageButton with every stored argument. It sets bit 1 on changed
 * and passes it through updateChanged, while defaultFlags is passed on unchanged.
 */
package app.ui.screen

import androidx.compose.runtime.Composer
import app.compose.icon.SizeSpec
import modifier.ComposeModifier
import runtime.ComposeUtils
import vector.ColorValue

class ImageButtonContent(
    val owner: ImageButtonComposable,
    val imageVector: ColorValue,
    val modifier: ComposeModifier,
    val onClick: () -> Unit,
    val colors: SizeSpec,
    val tint: Long,
    val changed: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The value argument is ignored, so only the stored changed drives the replayed flags.
     */
    override fun invoke(composer: Composer, value: Int) {
        owner.ImageButton(
            imageVector,
            modifier,
            onClick,
            colors,
            tint,
            composer,
            ComposeUtils.updateChanged(changed or 1),
            defaultFlags
        )
    }
}
