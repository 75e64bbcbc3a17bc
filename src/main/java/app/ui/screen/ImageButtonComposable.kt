/*
 * Draws an IconButton showing the given vector with a size spec and tint, and skips the body when
 * the composer reports nothing changed. Change flags are built for each parameter first, then
 * defaults chosen by defaultFlags are filled in, and a restart lambda with the same arguments is
 * registered either way.
 */
package app.ui.screen

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.layoutId
import app.compose.icon.SizeSpec
import app.ui.textfield.ImageVectorContent
import app.util2.ComposableLambdaHelper
import color.TintDefaults
import modifier.ComposeModifier
import modifier.ModifierCompanion
import vector.ColorValue

object ImageButtonComposable {

    fun ImageButton(
        imageVector: ColorValue,
        modifier: ComposeModifier,
        onClick: () -> Unit,
        colors: SizeSpec,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaultFlags: Int
    ) {
        composer.startRestartGroup(-2031296651)
        // changed bitleri her parametrenin yeniden karşılaştırılması gerekip gerekmediğini işaretler.
        var iChanged: Int =
            (if ((changed and 14) == 0) (if (composer.changed(imageVector)) 4 else 2) or changed else changed) or 48
        // The composer is asked about a parameter only when the caller left that parameter's bits
        // in changed empty; otherwise the caller's bits are kept.
        if ((changed and 896) == 0) {
            iChanged = iChanged or if (composer.changedInstance(onClick)) 256 else 128
        }
        var i2: Int = defaultFlags and 8
        var iChanged2 = iChanged
        var sizeSpec = colors
        // When bit 8 of defaultFlags is set, colors is not compared, and the body replaces it with
        // the default size spec.
        if (i2 != 0) {
            iChanged2 = iChanged or 3072
        } else if ((changed and 7168) == 0) {
            iChanged2 = iChanged or if (composer.changed(sizeSpec)) 2048 else 1024
        }
        var i3: Int = defaultFlags and 16
        var iChanged3 = iChanged2
        var j2 = tint
        // Bit 16 marks tint as defaulted in the same way, so defaultFlags 24 defaults both colors
        // and tint.
        if (i3 != 0) {
            iChanged3 = iChanged2 or 24576
        } else if ((57344 and changed) == 0) {
            iChanged3 = iChanged2 or
                    if (composer.changed(j2)) 16384 else 8192
        }
        val modifier2: ComposeModifier
        // Hiçbir parametre değişmediyse ve atlamaya izin veriliyorsa gövde atlanır.
        if ((46811 and iChanged3) != 9362 || !composer.skipping) {
            // Verilen modifier yerine her zaman varsayılan modifier kullanılır.
            val defaultModifier = ModifierCompanion
            if (i2 != 0) {
                sizeSpec = BadRequestFailure.defaultSizeSpec
            }
            if (i3 != 0) {
                j2 = TintDefaults.defaultTint
            }
            // 256 shr 6 yields 4, so the onClick change flag moves into the low bits passed to
            // IconButton.
            IconButton(
                onClick,
                defaultModifier.layoutId(CardAddCallback),
                false,
                null,
                ComposableLambdaHelper.rememberComposableLambda(
                    composer, 1447827801, ImageVectorContent(
                        imageVector,
                        sizeSpec,
                        j2,
                        2
                    )
                ), composer, (iChanged3 shr 6 and 14) or 24576, 12
            )
            modifier2 = defaultModifier
        } else {
            composer.skipToGroupEnd()
            modifier2 = modifier
        }
        // The restart lambda receives the resolved size spec and tint but the original
        // defaultFlags, so the defaults are applied again on replay.
        composer.endRestartGroup()?.updateScope(
            ImageButtonContent(this, imageVector, modifier2, onClick, sizeSpec, j2, changed, defaultFlags)
        )
    }
}
