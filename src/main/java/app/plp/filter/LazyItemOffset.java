package app.plp.filter;

import functions.NoArgAction;

/**
 * Scroll position in pixels-like units, treating every item as exactly itemSize long.
 */
public final class LazyItemOffset implements NoArgAction {
    public final androidx.compose.foundation.lazy.e_2 listState;
    public final float itemSize;

    public LazyItemOffset(androidx.compose.foundation.lazy.e_2 listState, float itemSize) {
        this.listState = listState;
        this.itemSize = itemSize;
    }

    /**
     * Example: first visible index 3, itemSize 80, offset 12 gives 3 * 80 + 12 = 252.
     */
    @Override
    public final Object invoke() {
        androidx.compose.foundation.lazy.e_2 state = this.listState;
        // First visible index scaled by item size, plus the offset inside that item.
        return state.g() * itemSize + state.h();
    }
}
