package ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only a RecyclerView. The first super argument is 0, as onFieldChange handles no slot.
 */
public final class RecyclerHolderBinding extends ViewDataBinding {
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public long dirtyFlags;
    public final RecyclerView recyclerView;

    public RecyclerHolderBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x1 rather than OR-ing it in, replacing earlier bits before requestRebind() runs.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates item_brand_by_word_view (BrandAdapter's row), which the categories mapper binds to this class. */
    public static RecyclerHolderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_brand_by_word_view, root, attachToRoot);
    }
}
