/*
 * Renders one entry of a lazy quick-filter list as a box with end padding. From the entry's filter
 * type it chooses a sort button, a filter button, or nothing. The Filters value is wrapped in a
 * remembered QuickFilterItemViewState, and its selectionType is mapped through
 * FilterItemType.fromId and remembered too; each is rebuilt only when its own key changes. The
 * type's ordinal is looked up in FilterItemTypeMappings.switchMap to pick the branch. Sort entries
 * pass onSortClick and filter entries pass onFilterClick to
 * QuickFiltersFilterSortingViewKt.FilterSortingButton.
 */
package app.plp.filter

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose.ComposeLambdaHolder
import com.velvevex.repository.domain.plp.model.FilterItemType
import com.velvevex.repository.domain.plp.model.Filters
import com.telvonia.v2.plp.quickFilter.filtersorting.QuickFiltersFilterSortingViewKt
import java.util.ArrayList

class QuickFilterSortingItemContent(
        val itemIndex: Int,
        val items: ArrayList<Filters>,
        val filters: Filters,
        val onSortClick: (Filters) -> Unit,
        val onFilterClick: (Filters) -> Unit
    ) :
        Function3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, i: Int) {
            var i = i
            // When the masked flags equal 16 and the composer reports skipping, the whole item is
            // skipped and its earlier output stays.
            if ((i and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                var spacerSize: Dp
                // The last entry gets 6.dp of end padding and every other entry gets 4.dp. With
                // five items lastIndex is 4, so only itemIndex 4 gets 6.dp. For an empty list
                // lastIndex is -1, which no valid itemIndex equals.
                spacerSize = if (itemIndex == items.lastIndex) {
                    6.dp
                } else {
                    4.dp
                }
                composer.startReplaceableGroup(-2072758279)
                // changed compares filters with the value stored at this slot. While it is
                // unchanged, the same QuickFilterItemViewState instance is returned, so the
                // buttons below receive a stable object.
                val changed: Boolean = composer.changed(filters)
                var rememberedValue: Any? = composer.rememberedValue()
                if (changed || rememberedValue === Composer.Empty) {
                    rememberedValue = QuickFilterItemViewState(filters)
                    composer.updateRememberedValue(rememberedValue)
                }
                val item = rememberedValue as QuickFilterItemViewState
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-2072753880)
                val changed1: Boolean = composer.changed(
                    filters.selectionType
                )
                var rememberedValue1: Any? = composer.rememberedValue()
                // fromId runs again only when selectionType changes. Its result can be null, and a
                // stored null is kept rather than recomputed, because the check is made against
                // Composer.Empty and not against null.
                if (changed1 || rememberedValue1 === Composer.Empty) {
                    rememberedValue1 = FilterItemType.Companion.fromId(
                        filters.selectionType
                    )
                    composer.updateRememberedValue(rememberedValue1)
                }
                val filterItemType = rememberedValue1 as FilterItemType?
                composer.endReplaceableGroup()
                // The padding applies to the end side only, which spaces this entry from the next
                // one in the row.
                val modifier = Modifier.padding(end = spacerSize)
                composer.startReplaceableGroup(733328855)
                val rememberBoxMeasurePolicy = androidx.compose.foundation.layout.f_2.c(
                    Z.a_2.a,
                    false,
                    composer
                )
                composer.startReplaceableGroup(-1323940314)
                val currentCompositeKeyHash: Int = composer.compositeKeyHash
                val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val constructor = ComposeUiNode.Constructor
                val materializeModifier = androidx.compose.ui.layout.d_2.f(modifier)
                composer.startReusableNode()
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
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                    composer.updateRememberedValue(currentCompositeKeyHash)
                    composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
                }
                materializeModifier(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // Branch index of the filter type, -1 when the type is unknown
                if (filterItemType == null) {
                    // The flags are no longer read after the skip check, so i is reused here to
                    // hold the branch index. switchMap is read at the type's ordinal, and an
                    // unknown type leads to -1.
                    i = -1
                } else {
                    i = FilterItemTypeMappings.switchMap[filterItemType.ordinal]
                }
                // Branch 1 draws the sort button; branches 2 and 3 draw the filter button; any
                // other value, including -1, opens an empty group. Each branch uses its own group
                // key, so when the type changes the old content is replaced and its slots are not
                // reused.
                if (i != 1) {
                    if (i != 2 && i != 3) {
                        composer.startReplaceableGroup(-24355879)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-756037918)
                        // The target is 90 when the wrapped filter is selected and -90 otherwise,
                        // so switching selection moves the value across a span of 180. The
                        // selection flag is read from the remembered wrapper, which is rebuilt
                        // whenever filters changes.
                        val animated = androidx.compose.animation.core.b_2.a(
                            (if (item.item.selected) 90 else -90).toFloat(),
                            null,
                            null,
                            composer,
                            0,
                            30
                        )
                        // The filter branch hands ComposeLambdaHolder the animated value with tag
                        // 5, while the sort branch below hands it the view state with tag 4.
                        QuickFiltersFilterSortingViewKt.FilterSortingButton(
                            filters,
                            item,
                            onFilterClick,
                            W.e_2.b(
                                composer,
                                46057232,
                                ComposeLambdaHolder(animated, 5)
                            ),
                            composer,
                            3144
                        )
                        composer.endReplaceableGroup()
                    }
                } else {
                    composer.startReplaceableGroup(-757042256)
                    QuickFiltersFilterSortingViewKt.FilterSortingButton(
                        filters,
                        item,
                        onSortClick,
                        W.e_2.b(
                            composer,
                            -1211478823,
                            ComposeLambdaHolder(item, 4)
                        ),
                        composer,
                        3144
                    )
                    composer.endReplaceableGroup()
                }
                // These calls close the branch container group, the box node and the two outer
                // groups, in the reverse of the order they were opened.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        }
    }
