/*
 * Item callback that draws one list entry from an index, a composer and a change bitmask. kind
 * picks the entry type: 0 casts it to TopBrandItem and draws BrandItem, and any other value casts
 * it to CategoryLayerOneItem and draws CategoryItem. Each entry gets a TransferOptionAction built
 * from the shared action, its index, a branch number (0 or 1) and the list, along with the shared
 * selected flag. Every path returns the same value.
 */
package app.ui.content;

import androidx.compose.runtime.d_2;

import app.catalog.CategoryLayerOneItem;
import app.catalog.TopBrandItem;
import app.helpers.CategoryUtils;
import app.ui.helpers3.ComposeWidgets;

import functions.Callback;
import functions.InflateFunction;

import java.util.List;

public final class ComposableItemSlot implements InflateFunction {
    public final int kind;
    public final List items;

    public final boolean selected;
    public final Callback action;

    public ComposableItemSlot(List items, boolean selected, Callback action, int kind) {
        this.kind = kind;
        this.items = items;

        this.selected = selected;
        this.action = action;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        int $index = ((Number) o).intValue();
        d_2 $composer = (d_2) o2;
        int $dirty = ((Number) o3).intValue();
        switch (kind) {
            case 0: {
                // Record whether the index changed unless the caller already did
                if (($dirty & 14) == 0) {
                    // Bits 14 hold the index state, filled with 4 or 2 from d($index). Example:
                    // dirty 0 and d false gives dirty 2.
                    $dirty |= $composer.d($index) ? 4 : 2;
                }
                // 91 masks bits 1, 2, 8, 16 and 64. Drawing is skipped only when they equal
                // exactly 18 (16 plus 2) and C() is true. Example: dirty 2 gives 2 != 18, so the
                // item is drawn.
                if (($dirty & 91) != 18 || !$composer.C()) {
                    // The index must be in range and the list must hold TopBrandItem, or this
                    // throws.
                    TopBrandItem item = (TopBrandItem) items.get($index);
                    Callback transferOptionAction = action;
                    ComposeWidgets.BrandItem(item, selected, new TransferOptionAction(transferOptionAction, $index, 0, items), null, (d_2) $composer, 8);
                    break;
                } else {
                    $composer.O();
                    break;
                }
            }
            default: {
                // Same bit handling as kind 0, but the entries must be CategoryLayerOneItem.
                if (($dirty & 14) == 0) {
                    $dirty |= $composer.d($index) ? 4 : 2;
                }
                if (($dirty & 91) != 18 || !$composer.C()) {
                    CategoryLayerOneItem item = (CategoryLayerOneItem) items.get($index);
                    Callback transferOptionAction2 = action;
                    CategoryUtils.CategoryItem(item, selected, new TransferOptionAction(transferOptionAction2, $index, 1, items), null, $composer, 8);
                    break;
                } else {
                    $composer.O();
                    break;
                }
            }
        }
        return vk.k_2.a;
    }
}
