/*
 * Builds a header row that holds an icon and, only while threshold is above 70, a title built by
 * FilterTitleContent from subtitleResId. The row node is emitted in a fixed order: its measure
 * policy, composition locals and key hash are set, and the modifier is materialized, before any
 * children are added. The icon is tinted with onSurface from the shared ThemeColorsHolder
 * instance, not from the LocalMaterialThemeSettings local that the sibling files read. The
 * threshold test and the wrapped FilterTitleContent go into the same call, next to each other.
 */
package app.plp.filter

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.theme.ThemeColorsHolder

class FilterHeaderContent(
        val threshold: Float,
        val iconResId: Int,
        val subtitleResId: Int
    ) : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, i: Int) {
            if ((i and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val fillModifier = r_2.c
                val verticalAlignment = Z.a_2.j
                val horizontalArrangement = androidx.compose.foundation.layout.b_2.d
                composer.startReplaceableGroup(693286680)
                // The row measure policy is built from horizontalArrangement and
                // verticalAlignment. The same verticalAlignment is used again for the icon below,
                // so the row and the icon follow one rule.
                val rememberRowMeasurePolicy: MeasurePolicy = B.v_2.a(
                    horizontalArrangement,
                    verticalAlignment,
                    composer
                )
                composer.startReplaceableGroup(-1323940314)
                val currentCompositeKeyHash: Int = composer.compositeKeyHash
                val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val constructor = ComposeUiNode.Constructor
                val materializeModifier = androidx.compose.ui.layout.d_2.f(fillModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(
                    rememberRowMeasurePolicy,
                    ComposeUiNode.SetMeasurePolicy
                )
                Updater<ComposeUiNode>(composer).set(
                    currentCompositionLocalMap,
                    ComposeUiNode.SetResolvedCompositionLocals
                )
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is pushed to the node only on insertion or when it changed, so a
                // recomposition with the same hash leaves the node alone.
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                    composer.updateRememberedValue(currentCompositeKeyHash)
                    composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
                }
                materializeModifier(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // The icon's modifier chain ends with a VerticalAlignElement built from the row's
                // own verticalAlignment value. Changing that value therefore moves both the row
                // content and the icon together.
                val iconModifier = r_2.c(r_2.g(Modifier, 10.dp), 1f)
                    .then(VerticalAlignElement(verticalAlignment))
                // The tint is read from ThemeColorsHolder.instance at each composition and not
                // from a composition local, so a theme provided lower in the tree does not affect
                // this icon.
                androidx.compose.material.p.a(
                    U8.c_2.j(iconResId, composer),
                    null,
                    iconModifier,
                    ThemeColorsHolder.instance.colorScheme.onSurface,
                    composer,
                    56,
                    0
                )
                // The comparison is strict: a threshold of 70 gives false and 70.5 gives true. The
                // title lambda is created through a keyed wrapper with
                // FilterTitleContent(subtitleResId), so each subtitleResId gets its own
                // FilterTitleContent instance.
                androidx.compose.animation.b_2.b(
                    threshold > 70,
                    null,
                    null,
                    null,
                    null,
                    W.e_2.b(
                        composer,
                        -987451175,
                        FilterTitleContent(subtitleResId)
                    ),
                    composer,
                    1572870
                )
                // These calls close the content group, the row node and the two outer groups, in
                // the reverse of the order they were opened.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        }
    }
