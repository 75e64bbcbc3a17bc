/*
 * Keeps the two radio buttons checked in step with the tab model's loading and error LiveData, and
 * attaches inverse-binding listeners to them. onFieldChange turns a change in slot 0 into bit 0x1
 * and a change in slot 1 into bit 0x2, while invalidateAll sets 0x8. executeBindings re-registers
 * each LiveData whose bit is pending, reads its value and checks the matching radio. The error
 * state drives firstRadio and the loading state drives secondRadio.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.velvevex.account.R;
import com.velvevex.account.ui.favorite.main.AccountFavoriteMainViewModel;

import androidx.databinding.DataBindingComponent;

public final class TabPagerContentBinding extends TabPagerBinding {
    public long dirtyFlags;
    /**
     * handler and pagerAdapter are attached to the radios only when bit 0x8 is set. Assigning them
     * later takes effect at the next invalidateAll.
     */
    public InverseBindingListener handler;
    public InverseBindingListener pagerAdapter;
    public static final SparseIntArray viewIdMap;

    static {
        (viewIdMap = new SparseIntArray()).put(R.id.serverErrorAppBar, 3);
        TabPagerContentBinding.viewIdMap.put(R.id.toolbar, 4);
        TabPagerContentBinding.viewIdMap.put(R.id.title_icon, 5);
        TabPagerContentBinding.viewIdMap.put(R.id.favorites_title_text, 6);
        TabPagerContentBinding.viewIdMap.put(R.id.radio_group, 7);
        TabPagerContentBinding.viewIdMap.put(R.id.favorites_pager, 8);
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // b starts true and is returned for slot 0 or slot 1 with field id 0. Any other slot or
        // field id returns false.
        boolean b = true;
        if (n != 0) {
            if (n == 1) {
                // Slot 1 is the error LiveData registered in executeBindings, and it maps to bit
                // 0x2.
                final MutableLiveData errorStateData = (MutableLiveData)o;
                if (n2 != 0) {
                    b = false;
                }
                else {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                }
                return b;
            }
            return false;
        }
        // Slot 0 is the loading LiveData, and it maps to bit 0x1.
        final MutableLiveData loadingStateData = (MutableLiveData)o;
        if (n2 != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
            return b;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AccountFavoriteMainViewModel tabModel = this.tabModel;
        boolean loadingState = false;
        boolean errorState = false;
        if ((dirtyFlags & 0xFL) != 0x0L) {
            // The mask 0xD covers bits 0x1, 0x4 and 0x8, and 0xE covers 0x2, 0x4 and 0x8. For
            // example, a loading change sets 0x1: 1 & 0xD = 1 runs this block, and 1 & 0xE = 0
            // skips the error block, so firstRadio is left alone.
            if ((dirtyFlags & 0xDL) != 0x0L) {
                MutableLiveData loadingStateData;
                if (tabModel != null) {
                    loadingStateData = tabModel.getLoadingState();
                }
                else {
                    loadingStateData = null;
                }
                // This is the slot that onFieldChange maps to bit 0x1.
                updateLiveDataRegistration(0, loadingStateData);
                // safeUnbox yields false for a null model, a null LiveData or a null value, so the
                // radio is unchecked.
                loadingState = safeUnbox(loadingStateData != null ? (Boolean) loadingStateData.getValue() : null);
            }
            if ((dirtyFlags & 0xEL) != 0x0L) {
                MutableLiveData errorStateData;
                if (tabModel != null) {
                    errorStateData = tabModel.getErrorState();
                }
                else {
                    errorStateData = null;
                }
                // This is the slot that onFieldChange maps to bit 0x2.
                updateLiveDataRegistration(1, errorStateData);
                errorState = safeUnbox(errorStateData != null ? (Boolean) errorStateData.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            firstRadio.setChecked(errorState);
            // The adapter compares before setting, so after the direct setChecked above this call
            // changes nothing.
            CompoundButtonBindingAdapter.setChecked(firstRadio, errorState);
        }
        if ((dirtyFlags & 0x8L) != 0x0L) {
            // Passing null as the plain listener means each radio reports its check changes only
            // to its inverse listener.
            CompoundButtonBindingAdapter.setListeners(firstRadio, null, handler);
            CompoundButtonBindingAdapter.setListeners(secondRadio, null, pagerAdapter);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            secondRadio.setChecked(loadingState);
            CompoundButtonBindingAdapter.setChecked(secondRadio, loadingState);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. The value 8 passes the 0xD, 0xE and 0x8 checks, so a
            // full invalidate re-registers both LiveData, rechecks both radios and reattaches the
            // listeners.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    public TabPagerContentBinding(final DataBindingComponent dataBindingComponent, final View view, final AppCompatImageView appCompatImageView, final LinearLayout linearLayout, final RadioButton radioButton, final RadioButton radioButton2, final AppCompatTextView appCompatTextView, final ViewPager2 viewPager2) {
        super(dataBindingComponent, view, appCompatImageView, linearLayout, radioButton, radioButton2, appCompatTextView, viewPager2);
    }

    /** No binding variable ids were kept with this binding; the screen sets its model field directly. */
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Rejects every variable id, so generic setVariable calls leave tabModel unchanged.
        return false;
    }
}
