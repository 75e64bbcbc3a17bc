/*
 * Draws the given count as text inside one layout node, passing the theme settings' labelColor and
 * mediumFontWeight, along with the number 10, into the text's style argument. On each call the
 * composable either skips its whole group or emits the node: it sets the measure policy,
 * composition locals and key hash, materializes the modifier and then adds the text. Groups and
 * the node must be opened and closed in strict nesting order.
 */
package app.plp.filter

import A0.t_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.material.D_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import style.enabledDefault
import theme.LocalMaterialThemeSettings

class FilterCountLabel(val count: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // When the masked flags equal 2 and the composer reports skipping, the rest of the group
        // is skipped and the text from the previous composition stays in place.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillModifier = r_2.c
            val contentAlignment = Z.a_2.e
            composer.startReplaceableGroup(733328855)
            val rememberBoxMeasurePolicy = androidx.compose.foundation.layout.f_2.c(contentAlignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val currentCompositeKeyHash: Int = composer.compositeKeyHash
            val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val materializeModifier = androidx.compose.ui.layout.d_2.f(fillModifier)
            composer.startReusableNode()
            // The first composition creates a new node; later compositions reuse the node already
            // at this slot, so a new count only updates the text and does not rebuild the box.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(
                rememberBoxMeasurePolicy,
                ComposeUiNode.SetMeasurePolicy
            )
            Updater<ComposeUiNode>(composer).set(
                currentCompositionLocalMap,
                ComposeUiNode.SetResolvedCompositionLocals
            )
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is kept in the slot table and pushed to the node only when inserting or
            // when it differs from the stored value, so it is not reset on every recomposition.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash)
                composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
            }
            materializeModifier(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // Int.toString gives the plain decimal form: 12 shows as "12", 0 as "0", and -3 as
            // "-3".
            val valueOf = count.toString()
            val themeSettings = composer.consume(LocalMaterialThemeSettings)
            D_2.b(
                valueOf,
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                t_2(
                    themeSettings.colors(composer).labelColor,
                    r9.c_2.h(10),
                    themeSettings.fontWeights(composer).mediumFontWeight,
                    enabledDefault,
                    16252892
                ),
                composer,
                0,
                0,
                65534
            )
            // The closing calls run in the reverse order of the opening calls: the content group,
            // then the node, then the two outer groups. Any unbalanced call breaks the composer's
            // group structure.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
