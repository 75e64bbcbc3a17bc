/*
 * Binding for the list screen that binds no data. The constructor just hands the views to
 * ListBinding, and executeBindings only clears dirtyFlags. dirtyFlags starts at 0 and only
 * invalidateAll sets it, which makes hasPendingBindings true until the next executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;

public final class ListBindingImpl extends ListBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Maps eight view ids to slots 1 through 8.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.dialog_add_favorite_v1, 1);
        viewIdMap.put(R.id.dialog_add_favorite_v2, 2);
        viewIdMap.put(R.id.dialog_add_favorite_v3, 3);
        viewIdMap.put(R.id.dialog_add_favorite_v4, 4);
        viewIdMap.put(R.id.dialog_add_favorite_v5, 5);
        viewIdMap.put(R.id.dialog_add_favorite_v6, 6);
        viewIdMap.put(R.id.dialog_add_favorite_v7, 7);
        viewIdMap.put(R.id.dialog_add_favorite_v8, 8);
    }

    public ListBindingImpl(DataBindingComponent component, View root, MaterialCardView pCardMaterial, MaterialButton btnMaterial, MaterialCardView materialCardView2, RecyclerView listRecyclerView, RelativeLayout firstLayout, RelativeLayout secondLayout) {
        super(component, root, pCardMaterial, btnMaterial, materialCardView2, listRecyclerView, firstLayout, secondLayout);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** It binds no variables. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
