/*
 * Click listener whose action is chosen by type. Type 0 reads ItemViewHolderD.DEFAULT_KEY and
 * discards the value, any other type does nothing, and the clicked view is never used.
 */
package app.viewholder2;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;

    public ItemClickListener(int type) {
        this.type = type;
    }

    private final void onItemClick(View view) {
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Reads the field, which loads ItemViewHolderD.
                int key = ItemViewHolderD.DEFAULT_KEY;
                return;
            default:
                return;
        }
    }
}
