/*
 * Concrete subclass that adds only a flag word and an id table with slots 1 to 7. It binds no
 * values.
 */
package app.databinding.productitem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class ListProgressItemBinding extends ListProgressBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(2131361957, 1);
        VIEW_ID_MAP.put(2131363733, 2);
        VIEW_ID_MAP.put(2131362762, 3);
        VIEW_ID_MAP.put(2131363876, 4);
        VIEW_ID_MAP.put(2131362835, 5);
        VIEW_ID_MAP.put(2131363170, 6);
        VIEW_ID_MAP.put(2131363126, 7);
    }

    /**
     * removeButton becomes the superclass's iconView. No tag is set and no rebind is requested, so
     * dirtyFlags starts at 0.
     */
    public ListProgressItemBinding(w1.c_2 bindingComponent, View view, AppCompatImageView removeButton, LinearLayout container, ProgressBar loadingBar, RecyclerView listView) {
        super(bindingComponent, view, removeButton, container, loadingBar, listView);
    }

    @Override
    public final boolean C(int localFieldId, int fieldId, Object object) {
        // Returns false whatever field changed.
        return false;
    }

    @Override
    public final boolean x() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void z() {
        synchronized (this) {
            // Sets the flag to 1 and then calls E() outside the lock.
            this.dirtyFlags = 1;
        }
        E();
    }

    @Override
    public final void t() {
        synchronized (this) {
            // Clears the flag. No view is written.
            this.dirtyFlags = 0;
        }
    }
}
