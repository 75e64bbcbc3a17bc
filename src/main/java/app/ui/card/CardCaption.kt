/*
 * Draws one horizontal row that holds a single text label. The label uses the nullable text,
 * AppTypography.labelStyle and AppColors.textColor(), with startPadding and endPadding applied
 * around it. Each invoke either takes the composer.O() branch or builds the row node, sets its
 * measure policy, local map and hash, draws the text inside it and then calls
 * GroupHelpers.endGroups.
 */
package app.ui.card

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.material.D_2
import androidx.compose.runtime.d_2
import functions.TwoArgCallback
import com.huawei.hms.locationSdk.A_2
import compose.ComposableContentSetter
import app.compose.ComposeHelpers
import groups.GroupHelpers
import layout.ButtonScope
import layout.RowColumnMeasurePolicies
import style.TextAlignment
import theme.AppColors
import theme.AppTypography
import theme.ThemeLocals
import ui.Alignments
import ui.EmptyModifier
import collections.Unit as KUnit

class CardCaption(val startPadding: Float, val endPadding: Float, val text: String?) : TwoArgCallback {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as d_2
        // The 0xb mask keeps bits 0, 1 and 3 of p2. For p2 = 6, 0110 and 1011 gives 0010 = 2, so
        // with composer.C() true nothing is built. For p2 = 3 or 7 the result is 3, so the row is
        // always built.
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.C()) {
            composer.O()
        } else {
            val modifier = EmptyModifier.instance
            val rowModifier = r_2.l(r_2.a)
            val alignment = Alignments.rowAlignment
            val arrangement = b_2.d
            composer.T(693286680)
            val measurePolicy = RowColumnMeasurePolicies.rowMeasurePolicy(arrangement, alignment, composer)
            composer.T(-1323940314)
            val hash = composer.P_3
            val localMap = composer.n()
            val factory = androidx.compose.ui.node.d_2.b
            val rowContent = androidx.compose.ui.layout.d_2.f(rowModifier)
            // emit the row layout node
            composer.W()
            if (composer.O_3) {
                composer.m(factory)
            } else {
                composer.i0()
            }
            ComposeHelpers.set(androidx.compose.ui.node.d_2.f, composer, measurePolicy)
            ComposeHelpers.set(androidx.compose.ui.node.d_2.e, composer, localMap)
            val setHash = androidx.compose.ui.node.d_2.i_2
            // A_2.x runs only when composer.O_3 is true or composer.K() no longer equals the hash
            // read from composer.P_3 before composer.W().
            if (composer.O_3 || composer.K() != hash) {
                A_2.x(hash, composer, hash, setHash)
            }
            A_2.y(0, rowContent, ComposableContentSetter(composer), composer, 2058660585)
            val rowScope = ButtonScope.instance
            composer.k(ThemeLocals.typography) as AppTypography?
            val style = AppTypography.labelStyle(composer)
            val color = (composer.k(ThemeLocals.colors) as AppColors).textColor()
            // startPadding and endPadding fill the second and fourth slots of c_2.n, with 0.0f in
            // the other two. For example, 16f and 8f become 16f, 0f, 8f, 0f on the weighted
            // modifier.
            val textModifier = c_2.n(rowScope.weight(modifier, 1.0f, true), startPadding, 0.0f, this.endPadding, 0.0f, 10)
            val textAlignment = TextAlignment(3)
            D_2.b(
                text,
                textModifier,
                color,
                0L,
                null,
                null,
                null,
                0L,
                null,
                textAlignment,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                0,
                0,
                65016
            )
            GroupHelpers.endGroups(composer, false, true, false, false)
        }
        return KUnit.instance
    }
}
