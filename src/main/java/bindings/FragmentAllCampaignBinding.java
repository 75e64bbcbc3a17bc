/*
 * Builds the screen's binding through data binding's mapBindings, which walks the inflated tree
 * once and files views into a fixed slot array by the ids in sViewsWithIds and by the include
 * table. The constructor then reads each field from its slot. The loading include is registered as
 * a contained binding, so invalidation, pending checks and execution all pass down to it. One
 * dirty flag tracks this binding's own state: invalidateAll sets it and executeBindings clears it.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.velvevex.home.R;

import app.ui.binding2.RelativeLayoutBindingImpl;

/**
 * The all-campaigns screen (fragment_all_campaign): back button, search box, the category filter
 * row, the campaign list, the empty-result layout and the included loading overlay (progress_view).
 * Nothing is bound by expression, so a rebind only runs the included loading binding.
 */
public final class FragmentAllCampaignBinding extends ViewDataBinding {

    /**
     * Set to -1 at construction, then replaced at once by 0x1 through the constructor's
     * invalidateAll call.
     */
    public long dirtyFlags;
    public final TextInputEditText editTextSearch;
    public final AppCompatImageView buttonBack;
    public final RecyclerView recyclerViewCampaigns;
    public final RecyclerView recyclerViewFilters;
    public final RelativeLayout layoutEmpty;
    public final AppCompatTextView textEmpty;
    public final RelativeLayoutBindingImpl loadingLayout;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // 14 slots: 0 the root, 1 the coordinator, 2 the loading include; 3 to 13 by view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Slot 1, the coordinator, includes progress_view, and its binding is stored in slot 2.
        sIncludes.setIncludes(1, new String[]{"progress_view"}, new int[]{2}, new int[]{R.layout.progress_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonBack, 5);
        sViewsWithIds.put(R.id.editTextSearch, 7);
        sViewsWithIds.put(R.id.recyclerViewFilters, 9);
        sViewsWithIds.put(R.id.recyclerViewCampaigns, 10);
        sViewsWithIds.put(R.id.layoutEmpty, 11);
        sViewsWithIds.put(R.id.textEmpty, 13);
    }

    public FragmentAllCampaignBinding(View view) {
        // The slot count 14 must match the size given to sIncludes; no DataBindingComponent is
        // passed.
        this(view, mapBindings(null, view, 14, sIncludes, sViewsWithIds));
    }

    private FragmentAllCampaignBinding(View root, Object[] bindings) {
        // The last argument is the number of observable local fields; none is ever registered, so
        // onFieldChange is never given one.
        super((androidx.databinding.DataBindingComponent) null, root, 1);
        this.editTextSearch = (TextInputEditText) bindings[7];
        this.buttonBack = (AppCompatImageView) bindings[5];
        this.recyclerViewCampaigns = (RecyclerView) bindings[10];
        this.recyclerViewFilters = (RecyclerView) bindings[9];
        this.layoutEmpty = (RelativeLayout) bindings[11];
        this.textEmpty = (AppCompatTextView) bindings[13];
        this.loadingLayout = (RelativeLayoutBindingImpl) bindings[2];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((CoordinatorLayout) bindings[1]).setTag(null);
        // Registering the include as contained makes its rebinds run within this binding's; the
        // null check lets binding proceed when slot 2 was not filled.
        if (loadingLayout != null) {
            setContainedBinding(loadingLayout);
        }
        // Tags the root with this binding, so DataBindingUtil.getBinding on the root returns it.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, which also covers the loading
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock hasPendingBindings and executeBindings use, since a long
            // write is not atomic in Java.
            dirtyFlags = 0x1L;
        }
        if (loadingLayout != null) {
            loadingLayout.invalidateAll();
        }
        // Schedules the rebind rather than running it now; executeBindings runs on the next frame
        // or on an explicit executePendingBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this flag is set or the include still has work; e.g. flag 0 with an
        // invalidated include still returns true.
        return loadingLayout != null && loadingLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the include runs, so an invalidate during the include's rebind leaves
            // the flag set for another pass.
            dirtyFlags = 0;
        }
        if (loadingLayout != null) {
            executeBindingsOn(loadingLayout);
        }
    }
}
