/*
 * Concrete SearchListBinding with an id table of slots 1 to 4 and a flag word. It binds no values.
 */
package app.databinding.productitem;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevex.ui.ListenerEditText;

public final class SearchBarBinding extends SearchListBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(2131362601, 1);
        VIEW_ID_MAP.put(2131362357, 2);
        VIEW_ID_MAP.put(2131362756, 3);
        VIEW_ID_MAP.put(2131363188, 4);
    }

    /**
     * The three views are passed on unchanged. No rebind is requested here, so dirtyFlags starts
     * at 0.
     */
    public SearchBarBinding(w1.c_2 bindingComponent, View view, ListenerEditText searchEdit, AppCompatImageButton clearButton, RecyclerView resultList) {
        super(bindingComponent, view, searchEdit, clearButton, resultList);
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
            // Sets 2 and then calls E() outside the lock. t only clears the value, so it is seen
            // only through x.
            this.dirtyFlags = 2;
        }
        E();
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
