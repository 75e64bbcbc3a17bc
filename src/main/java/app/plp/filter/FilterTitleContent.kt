/*
 * Lays out a row that holds a spacer, sized from 4.dp, followed by the text resolved from
 * titleResId and styled with the typography's specialSmall13Gray. Unlike the other composables
 * here, invoke has no skip check, so every call emits the row again. The AnimatedVisibilityScope
 * receiver and the flags are never read. The row node follows the same order as the others:
 * measure policy, locals, key hash and modifier are set first, and the children are added inside a
 * content group.
 */
package app.plp.filter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.r_2
import androidx.compose.material.D_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import components.ComposeHelpers
import style.specialSmall13Gray
import theme.LocalMaterialThemeSettings

class FilterTitleContent(val titleResId: Int) :
        Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
        override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, i: Int) {
            val verticalAlignment = Z.a_2.j
            composer.startReplaceableGroup(693286680)
            // This row pairs b_2.a with the same Z.a_2.j alignment value that the header row uses.
            // Both rows therefore share one vertical alignment.
            val rememberRowMeasurePolicy = B.v_2.a(
                androidx.compose.foundation.layout.b_2.a,
                verticalAlignment,
                composer
            )
            composer.startReplaceableGroup(-1323940314)
            val currentCompositeKeyHash: Int = composer.compositeKeyHash
            val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            // Only the empty Modifier is materialized, so the row carries no modifiers of its own.
            val materializeModifier = androidx.compose.ui.layout.d_2.f(Modifier)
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
            // The key hash is applied only when the node is first inserted or when the hash stored
            // at this slot differs.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash)
                composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
            }
            materializeModifier(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // The spacer comes before the text, so the 4.dp gap sits at the row's start, between
            // whatever precedes the row and the title.
            ComposeHelpers.addSpacer(r_2.j(Modifier, 4.dp), composer)
            val stringResource: String = a.a_2.l(titleResId, composer)
            // The text style is taken from the theme settings local, unlike the header icon's
            // tint, which is read from ThemeColorsHolder.
            val themeSettings = composer.consume(LocalMaterialThemeSettings)
            D_2.b(
                stringResource,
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
                1,
                0,
                null,
                themeSettings.typography(composer).specialSmall13Gray,
                composer,
                0,
                3072,
                57342
            )
            // These calls close the content group, the row node and the two outer groups, in the
            // reverse of the order they were opened.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
