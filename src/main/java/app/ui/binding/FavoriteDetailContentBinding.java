/*
 * Drives the app bar's visibility from the detail model and keeps the included layout's binding in
 * step with this one. Setting the lifecycle owner, invalidating, executing and checking for
 * pending work are each passed on to viewModel, so the nested layout updates in the same pass as
 * this binding. The static tables tell the data-binding library which index of its view array each
 * id and the single include fill.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.velvevex.account.R;
import com.velvevex.account.ui.favorite.detail.AccountFavoriteDetailViewModel;
import com.velvevex.account.ui.favorite.detail.RefreshFavoriteDetailPageView;

import app.ui.binding2.RelativeLayoutBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows or hides the app bar based on favoriteDetail.hideAppBar, and drives the included viewModel
 * binding. onFieldChange sets bit 0x1 and invalidateAll sets 0x4; 0x2 is also read in executeBindings.
 */
public final class FavoriteDetailContentBinding extends FavoriteDetailBinding {
    public long dirtyFlags;
    
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    
    static {
        // 15 is the size of the mapped view array. Index 2 hosts the include, whose binding goes
        // to index 3, and the ids below take indices 4 to 14.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        FavoriteDetailContentBinding.includedLayouts.setIncludes(2, new String[] { "progress_translucent_view" }, new int[] { 3 }, new int[] { R.layout.progress_translucent_view });
        viewIdMap = new SparseIntArray();
        FavoriteDetailContentBinding.viewIdMap.put(R.id.toolbar, 4);
        FavoriteDetailContentBinding.viewIdMap.put(R.id.title_icon, 5);
        FavoriteDetailContentBinding.viewIdMap.put(R.id.favorite_title_text, 6);
        FavoriteDetailContentBinding.viewIdMap.put(R.id.group_view, 7);
        FavoriteDetailContentBinding.viewIdMap.put(R.id.fragment_my_favorite_detail_v8, 8);
        FavoriteDetailContentBinding.viewIdMap.put(R.id.fragment_my_favorite_detail_v9, 9);
        FavoriteDetailContentBinding.viewIdMap.put(R.id.favorite_description_text, 10);
        FavoriteDetailContentBinding.viewIdMap.put(R.id.favorite_subtitle_text, 11);
        FavoriteDetailContentBinding.viewIdMap.put(R.id.dialog_add_favorite_v3, 12);
        FavoriteDetailContentBinding.viewIdMap.put(R.id.detail_page, 13);
        FavoriteDetailContentBinding.viewIdMap.put(R.id.progress_bar, 14);
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot 0, the included binding, is the only slot accepted, matching the count of one
        // passed to the base constructor.
        if (n != 0) {
            return false;
        }
        final RelativeLayoutBinding relativeLayoutBinding = (RelativeLayoutBinding)o;
        // Only field id 0 is accepted. Any other field id returns false and leaves the flags
        // alone.
        if (n2 != 0) {
            return false;
        }
        synchronized (this) {
            // Returning true tells the library the change was taken, so it schedules a rebind.
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner to the included binding keeps both bindings on one lifecycle for
        // LiveData observation.
        this.viewModel.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AccountFavoriteDetailViewModel favoriteDetail = this.favoriteDetail;
        boolean visible = false;
        // The mask 0x6 covers bits 0x2 and 0x4. For example, invalidateAll's 4 gives 4 & 6 = 4, so
        // the block runs. onFieldChange's 1 alone gives 1 & 6 = 0, so the app bar is left as it is
        // and only the nested binding runs.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            if (favoriteDetail != null) {
                visible = favoriteDetail.isLikedList();
            }
            // The app bar is shown when isLikedList returns false, and also when the model is
            // null, because visible starts false and is negated to true.
            visible = !visible;
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            appBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // Runs on every pass whatever the flags, so the included layout's own pending changes are
        // flushed together with this binding.
        this.viewModel.executePendingBindings();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports the nested binding's pending work, so a caller waiting on this binding
        // waits for the include too.
        return viewModel.hasPendingBindings();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. The value 4 passes the 0x6 mask, so the next pass
            // re-reads the model and sets the app bar.
            this.dirtyFlags = 4L;
        }
        this.viewModel.invalidateAll();
        this.requestRebind();
    }
    
    public FavoriteDetailContentBinding(final DataBindingComponent dataBindingComponent, final View view, final AppBarLayout appBarLayout, final RefreshFavoriteDetailPageView refreshFavoriteDetailPageView, final Group group, final AppCompatImageView appCompatImageView, final ProgressBar progressBar, final RecyclerView recyclerView, final AppCompatTextView appCompatTextView, final MaterialTextView materialTextView, final MaterialTextView materialTextView2, final RelativeLayoutBinding relativeLayoutBinding) {
        super(dataBindingComponent, view, appBarLayout, refreshFavoriteDetailPageView, group, appCompatImageView, progressBar, recyclerView, appCompatTextView, materialTextView, materialTextView2, relativeLayoutBinding);
    }

    /** No binding variable ids were kept with this binding; the screen sets its model field directly. */
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        return false;
    }
}
