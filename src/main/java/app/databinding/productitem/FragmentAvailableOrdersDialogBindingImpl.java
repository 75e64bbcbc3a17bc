package app.databinding.productitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/** The available orders dialog's layout (fragment_available_orders_dialog): nothing is bound, the dialog sets its list. */
public final class FragmentAvailableOrdersDialogBindingImpl extends ListProgressBinding {

    public long mDirtyFlags;

    public FragmentAvailableOrdersDialogBindingImpl(Object bindingComponent, View view, AppCompatImageView iconView, LinearLayout container, ProgressBar loadingBar, RecyclerView listView) {
        super(bindingComponent, view, iconView, container, loadingBar, listView);
        // The dialog's view is bound before its window attaches: the rebind then looks the binding up by this tag.
        setRootTag(view);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
