/*
 * Draws a rounded, colored container around a stored content slot when invoked with a modifier, a
 * composer and an Int of change flags. The flags and composer.C() decide between calling
 * composer.O() and building the layout. The build path sets up a measure policy and node through
 * the composer, then hands the content to Decoration with a color picked by isFocused and the
 * theme's default text style.
 */
package app.ui.textfield

import functions.InflateFunction
import functions.NoArgAction
import functions.TwoArgCallback
import theme.TextFieldColors
import theme.Typography
import composeutil.ColorState
import composeutil.ComposableContentSetter
import composeutil.ComposeUtils
import ui.AlignmentCompanion
import ui.ComposeModifier
import groups.HashCombiner
import app.ui.helpers3.ComposeHelpers
import com.huawei.hms.locationSdk.A_2
import com.velvevex.common.v2.composedesign.core.inputfield.impl.Decoration
import graphics.ColorValue
import measure.MeasurePolicy
import androidx.compose.material.E_2
import androidx.compose.runtime.d_2

class BackgroundContainerLambda(
    val cornerRadius: Float,
    val colors: TextFieldColors,
    val isFocused: Boolean,
    val content: TwoArgCallback
) : InflateFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val modifier = p1 as ComposeModifier
        val composer = p2 as d_2
        val changed = (p3 as Number).toInt()
        var dirty = changed
        // Mask 14 covers bits 1 to 3, the modifier's slot; when none of them is set,
        // composer.f(modifier) decides whether 4 or 2 is added.
        if ((dirty and 14) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 4 else 2)
        }

        // Mask 91 keeps bits 0, 1, 3, 4 and 6, and the first branch needs exactly 18: changed 16
        // with f false gives 16 or 2 = 18. With changed 0, dirty only reaches 2 or 4, so the else
        // branch runs.
        if ((dirty and 91) == 18 && composer.C()) {
            composer.O()
        } else {
            val rounded: ComposeModifier = ComposeHelpers.scaleGraphics(modifier, cornerRadius)
            // Box layout node emitted directly through the composer
            composer.T(733328855)
            val measurePolicy: MeasurePolicy =
                androidx.compose.foundation.layout.f_2.c(AlignmentCompanion.defaultAlignment, false, composer)
            composer.T(-1323940314)
            val compositeKeyHash = composer.P_3
            val localMap = composer.n()
            val factory: NoArgAction = androidx.compose.ui.node.d_2.b
            val skippableContent = androidx.compose.ui.layout.d_2.f(rounded)
            composer.W()
            if (composer.O_3) {
                composer.m(factory)
            } else {
                composer.i0()
            }

            ComposeUtils.updateNode(androidx.compose.ui.node.d_2.f, composer, measurePolicy)
            ComposeUtils.updateNode(androidx.compose.ui.node.d_2.e, composer, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.d_2.i_2
            // A_2.x runs when composer.O_3 is set or when composer.K() no longer equals the hash
            // read into compositeKeyHash.
            if (composer.O_3 || composer.K() != compositeKeyHash) {
                A_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }

            A_2.y(0, skippableContent, ComposableContentSetter(composer), composer, 2058660585)
            val colors = this.colors
            composer.T(264799724)
            // The color is chosen by focus, wrapped in ColorValue for e_2.k, and its packed value
            // is read back from colorState.
            val color =
                if (isFocused) colors.focusedColor else colors.unfocusedColor
            val colorState: ColorState = androidx.compose.runtime.e_2.k(ColorValue(color), composer)
            composer.r(false)
            Decoration(
                (colorState.value as ColorValue).packedValue,
                (composer.k(E_2.b) as Typography).defaultTextStyle,
                null,
                this.content,
                composer,
                0,
                4
            )
            HashCombiner.endGroups(composer, false, true, false, false)
        }
    }
}
