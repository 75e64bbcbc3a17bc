/*
 * Keeps the cash-at-the-door detail views in step with CashAtTheDoorViewModel LiveData and a price
 * entity, and writes the send-info checkbox back into the view model. Each observed source owns a
 * bit in dirtyFlags. onFieldChange sets that bit when a registered LiveData or the included
 * stateHolder binding reports a change. executeBindings then snapshots and clears the flags,
 * re-reads only the sources whose mask matches, and pushes the values into the views. Bit 128 is
 * the full-refresh bit: invalidateAll sets it and every mask contains it, so the constructor's
 * invalidateAll call forces one complete pass.
 */
package app.checkout.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import app.common3.PriceBindings;
import app.ui.binding2.RelativeLayoutBinding;
import app.ui.text.BaseSource;

import com.google.android.material.button.MaterialButton;
import com.velvevex.checkout.ui.payment.cashatthedoor.CashAtTheDoorViewModel;
import com.velvevex.repository.model.entities.PriceEntity;
import com.velvevex.telvonia.R;

import java.util.List;

import androidx.databinding.ViewDataBinding;

public final class CashAtDoorDetailBindingImpl extends CashAtDoorListBase {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdsToIndex;
    /**
     * Reverse binding for the checkbox, installed only on the full-refresh pass. When the user
     * toggles the box and no view model is set, the new state is stored nowhere.
     */
    public final InverseBindingListener sendInfoCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The box's state goes back into the view model's processingState.
            CashAtTheDoorViewModel cashViewModel = viewModel;
            if (cashViewModel != null) {
                cashViewModel.getProcessingState().setValue(cbSendInfoToMe.isChecked());
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 128. Bit 1 is
     * the items LiveData, 2 stateHolder, 4 title, 8 processing state, 16 description text, and 32
     * is the other bit in the price mask. Bit 64 is in every mask that reads the view model.
     */
    public long dirtyFlags = -1L;
    public final AppCompatTextView textTitle;
    public final LinearLayout linearDoubleText;
    public final AppCompatTextView totalPrice;
    public final AppCompatTextView totalPriceText;

    @Override
    public final boolean onFieldChange(int field, Object object, int index) {
        boolean result = false;
        switch (field) {
            case 0:
                MutableLiveData itemsData = (MutableLiveData) object;
                if (index == 0) {
                    synchronized (this) {
                        dirtyFlags = dirtyFlags | 1;
                        result = true;
                    }
                    return result;
                }
                return false;
            case 1:
                RelativeLayoutBinding holder = (RelativeLayoutBinding) object;
                if (index == 0) {
                    synchronized (this) {
                        dirtyFlags = dirtyFlags | 2;
                        result = true;
                    }
                    return result;
                }
                return false;
            case 2:
                MutableLiveData titleData = (MutableLiveData) object;
                if (index == 0) {
                    synchronized (this) {
                        dirtyFlags = dirtyFlags | 4;
                        result = true;
                    }
                    return result;
                }
                return false;
            case 3:
                MutableLiveData checkedData = (MutableLiveData) object;
                if (index == 0) {
                    synchronized (this) {
                        dirtyFlags = dirtyFlags | 8;
                        result = true;
                    }
                    return result;
                }
                return false;
            case 4:
                MutableLiveData totalData = (MutableLiveData) object;
                if (index == 0) {
                    synchronized (this) {
                        dirtyFlags = dirtyFlags | 16;
                        result = true;
                    }
                    return result;
                }
                return false;
            default:
                return false;
        }
    }

    /** No binding variable ids were kept with this binding; the screen sets its model field directly. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Forwarding lets the included layout observe its own LiveData under the same lifecycle as
        // this screen.
        super.setLifecycleOwner(owner);
        stateHolder.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Taking and clearing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        PriceEntity priceEntity = price;
        CashAtTheDoorViewModel cashViewModel = viewModel;
        // The mask 160 is 128 | 32, so the price text is redone on a full refresh or when bit 32
        // is set.
        long priceDirty = 160 & dirty;
        boolean hasItems;
        Spannable totalText;
        String title;
        boolean checked;
        // 221 is the union of the four view-model masks below. If it misses, all four values take
        // their defaults and the matching view updates are skipped as well. Example: dirty = 4
        // passes 221 and 196 but fails 193, 200 and 208, so only the title is re-read and set.
        if ((dirty & 221) != 0) {
            if ((dirty & 193) != 0) {
                MutableLiveData itemsData;
                if (cashViewModel != null) {
                    itemsData = cashViewModel.getLoadingLiveData();
                } else {
                    itemsData = null;
                }
                // Re-registering slot 0 moves the observer onto the current view model's LiveData,
                // or drops it when the view model is null.
                updateLiveDataRegistration(0, itemsData);
                // Any non-null value counts, an empty list included; only a null value or a
                // missing view model hides linearDoubleText.
                if ((itemsData != null ? (List) itemsData.getValue() : null) != null) {
                    hasItems = true;
                } else {
                    hasItems = false;
                }
            } else {
                hasItems = false;
            }
            if ((dirty & 196) != 0) {
                MutableLiveData titleData;
                if (cashViewModel != null) {
                    titleData = cashViewModel.getTitleLiveData();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(2, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirty & 200) != 0) {
                MutableLiveData checkedData;
                if (cashViewModel != null) {
                    checkedData = cashViewModel.getProcessingState();
                } else {
                    checkedData = null;
                }
                updateLiveDataRegistration(3, checkedData);
                // A null LiveData or a null value unboxes to false, which leaves the box
                // unchecked.
                checked = ViewDataBinding.safeUnbox(checkedData != null ? (Boolean) checkedData.getValue() : null);
            } else {
                checked = false;
            }
            if ((dirty & 208) != 0) {
                MutableLiveData totalData;
                if (cashViewModel != null) {
                    totalData = cashViewModel.getDescriptionText();
                } else {
                    totalData = null;
                }
                updateLiveDataRegistration(4, totalData);
                if (totalData != null) {
                    totalText = (Spannable) totalData.getValue();
                } else {
                    totalText = null;
                }
            } else {
                totalText = null;
            }
        }
        else {
            totalText = null;
            hasItems = false;
            checked = false;
            title = null;
        }
        if ((dirty & 200) != 0) {
            this.cbSendInfoToMe.setChecked(checked);
        }
        // The listener is attached only on the full-refresh pass; later partial passes leave it
        // alone.
        if ((dirty & 128) != 0) {
            CompoundButtonBindingAdapter.setListeners(cbSendInfoToMe, null, sendInfoCheckedListener);
        }
        if ((dirty & 196) != 0) {
            BaseSource.setText(textTitle, title);
        }
        if ((dirty & 193) != 0) {
            PriceBindings.setVisible(linearDoubleText, hasItems);
        }
        if ((dirty & 208) != 0) {
            BaseSource.setText(totalPrice, totalText);
        }
        if (priceDirty != 0) {
            PriceBindings.setFormattedPrice(totalPriceText, priceEntity);
        }
        executeBindingsOn(stateHolder);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (stateHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only 128 is enough, because every mask contains it, including the price mask
            // 160.
            dirtyFlags = 128L;
        }
        stateHolder.invalidateAll();
        requestRebind();
    }

    static {
        // The root, entry 0, includes progress_translucent_view as slot 6 of 17. The ids below are
        // views with no expressions, mapped to slots 7 to 16 so the constructor can take them from
        // the array.
        String[] items = new String[]{"progress_translucent_view"};
        int[] arr = new int[]{6};
        int[] idArr = new int[]{R.layout.progress_translucent_view};
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        includedLayouts.setIncludes(0, items, arr, idArr);
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.scroll_container, 7);
        viewIdsToIndex.put(R.id.cash_at_door_detail_binding_impl_id_03d5, 8);
        viewIdsToIndex.put(R.id.pay_button, 9);
        viewIdsToIndex.put(R.id.item_list, 10);
        viewIdsToIndex.put(R.id.payment_list, 11);
        viewIdsToIndex.put(R.id.cash_at_door_detail_binding_impl_id_05b3, 12);
        viewIdsToIndex.put(R.id.separator, 13);
        viewIdsToIndex.put(R.id.rl_user_info, 14);
        viewIdsToIndex.put(R.id.ll_content, 15);
        viewIdsToIndex.put(R.id.ll_pay_button, 16);
    }

    public CashAtDoorDetailBindingImpl(View view) {
        // mapBindings walks the inflated hierarchy once and fills 17 slots: 0 is the root, 1 to 5
        // are the bound views, 6 is the included stateHolder, and 7 to 16 are the plain views.
        this(view, ViewDataBinding.mapBindings(null, view, 17, includedLayouts, viewIdsToIndex));
    }

    private CashAtDoorDetailBindingImpl(View view, Object[] objArr) {
        super(null, view, (AppCompatCheckBox) objArr[3], (RecyclerView) objArr[10], (FrameLayout) objArr[15], (LinearLayout) objArr[16], (RecyclerView) objArr[11], (RelativeLayout) objArr[14], (MaterialButton) objArr[9], (View) objArr[13], (RelativeLayoutBinding) objArr[6]);
        cbSendInfoToMe.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        textTitle = (AppCompatTextView) objArr[1];
        textTitle.setTag(null);
        linearDoubleText = (LinearLayout) objArr[2];
        linearDoubleText.setTag(null);
        totalPrice = (AppCompatTextView) objArr[4];
        totalPrice.setTag(null);
        totalPriceText = (AppCompatTextView) objArr[5];
        totalPriceText.setTag(null);
        // stateHolder is attached as a contained binding before invalidateAll starts the first
        // full pass.
        setContainedBinding(stateHolder);
        setRootTag(view);
        invalidateAll();
    }
}
