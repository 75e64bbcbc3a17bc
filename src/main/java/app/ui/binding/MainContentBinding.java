/*
 * Binds a summary screen whose first card's visibility follows a loading LiveData taken from
 * summaryModel. onFieldChange maps slot 0 (a RelativeLayoutBindingImpl), slot 1 (the LiveData) and
 * slot 2 (an AppBarBinding) to dirty bits. executeBindings registers the LiveData on slot 1,
 * passes its value to the card, sets the footer text on a full invalidate, and then flushes both
 * included bindings. setLifecycleOwner reaches the includes as well as this binding, so LiveData
 * observation works across all three.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velvevex.account.R;

import app.account.list.AccountViewModel;
import app.ui.binding2.AppBarBinding;
import app.ui.binding2.RelativeLayoutBindingImpl;
import app.common3.PriceBindings;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the summary screen: one visibility flag read from summaryModel, plus two included
 * bindings, footerModel and headerModel, which are refreshed on every pass. onFieldChange sets dirty bits 0x1,
 * 0x2 and 0x4; invalidateAll sets 0x10.
 */
public final class MainContentBinding extends OrderSummaryBindingBase {
    public long dirtyFlags;

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        final String[] arrincludes = {"app_toolbar"};
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        // Index 0 hosts the toolbar include, stored at index 3. Index 1 hosts the progress
        // include, stored at index 4. The ids below fill indices 5 to 14 of the 15-slot array.
        includedLayouts.setIncludes(0, arrincludes, new int[]{3}, new int[]{R.layout.app_toolbar});
        includedLayouts.setIncludes(1, new String[]{"progress_view"}, new int[]{4}, new int[]{R.layout.progress_view});
        (viewIdMap = new SparseIntArray()).put(R.id.fragment_account_v5, 5);
        MainContentBinding.viewIdMap.put(R.id.fragment_account_v6, 6);
        MainContentBinding.viewIdMap.put(R.id.fragment_account_v7, 7);
        MainContentBinding.viewIdMap.put(R.id.fragment_account_v8, 8);
        MainContentBinding.viewIdMap.put(R.id.user_name_text, 9);
        MainContentBinding.viewIdMap.put(R.id.user_email_text, 10);
        MainContentBinding.viewIdMap.put(R.id.items_recycler, 11);
        MainContentBinding.viewIdMap.put(R.id.fragment_account_v12, 12);
        MainContentBinding.viewIdMap.put(R.id.update_button, 13);
        MainContentBinding.viewIdMap.put(R.id.exit_button, 14);
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b;
        // Slots 0, 1 and 2 are accepted, and any other slot returns false without touching the
        // flags.
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    return false;
                }
                // Slot 2 is accepted only for field id 0, and it sets bit 0x4.
                final AppBarBinding appBarBinding = (AppBarBinding) o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                    return true;
                }
            }
            // This is the LiveData that executeBindings registers with
            // updateLiveDataRegistration(1, ...).
            final MutableLiveData liveData = (MutableLiveData) o;
            b = true;
            // Only field id 0 sets bit 0x2 and returns true. Any other field id returns false.
            switch (n2) {
                case 0: {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    break;
                }
                default: {
                    b = false;
                    break;
                }
            }
            return b;
        }
        // Slot 0 is accepted only for field id 0, and it sets bit 0x1.
        final RelativeLayoutBindingImpl relativeLayoutBindingImpl = (RelativeLayoutBindingImpl) o;
        if (n2 != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
            return true;
        }
    }

    /** No binding variable ids were kept with this binding; the fragment sets summaryModel directly. */
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerModel.setLifecycleOwner(lifecycleOwner);
        headerModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AccountViewModel summaryModel = this.summaryModel;
        boolean f = false;
        // The mask 0x1A covers bits 0x2, 0x8 and 0x10, so the include bits 0x1 and 0x4 do not
        // rerun this block. For example, a LiveData change sets 0x2 and invalidateAll sets 0x10,
        // and either one passes the mask.
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            MutableLiveData loading = null;
            if (summaryModel != null) {
                // With a null model, loading stays null, and registering null on slot 1 drops any
                // earlier observer.
                loading = summaryModel.isLoading();
            }
            // This is the same slot 1 that onFieldChange turns into bit 0x2, so a change in isLoading reruns
            // this block.
            updateLiveDataRegistration(1, loading);
            // safeUnbox yields false for a null model, a null LiveData or a null value.
            f = safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            PriceBindings.setVisible(firstCard, f);
        }
        // The footer text comes from a fixed resource, so it is set only on a full invalidate (bit
        // 0x10) and not on field changes.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            footerModel.setText(getRoot().getResources().getString(R.string.account_footer_text));
        }
        // Both includes are flushed on every pass, whatever the flags, so their own changes are
        // applied together with this binding.
        footerModel.executePendingBindings();
        headerModel.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0x0L) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding.
        return footerModel.hasPendingBindings() || headerModel.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. The value 16 passes both the 0x1A mask and the 0x10
            // check, so the next pass rewrites the card visibility and the footer text.
            dirtyFlags = 16L;
        }
        footerModel.invalidateAll();
        headerModel.invalidateAll();
        requestRebind();
    }

    public MainContentBinding(final DataBindingComponent dataBindingComponent, final View view, final MaterialButton materialButton, final MaterialButton materialButton2, final MaterialCardView materialCardView, final MaterialCardView materialCardView2, final RecyclerView recyclerView, final TextView textView, final TextView textView2, final RelativeLayoutBindingImpl relativeLayoutBindingImpl, final AppBarBinding appBarBinding) {
        super(dataBindingComponent, view, materialButton, materialButton2, materialCardView, materialCardView2, recyclerView, textView, textView2, relativeLayoutBindingImpl, appBarBinding);
    }
}
