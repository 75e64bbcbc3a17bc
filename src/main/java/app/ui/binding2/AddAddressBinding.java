package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.velvevex.common.dialog.address.OrderAddressByTypeViewModel;

import app.compat.ObjectHolder;

public final class AddAddressBinding extends AddressListContentBinding {
    public long         dirtyFlags;
    public static final ObjectHolder includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        ObjectHolder holder = new ObjectHolder(6);
        includedLayouts = holder;
        // View index 0 includes layouts at indices 2 and 4; index 1 includes one at index 3.
        holder.setArrays(
                0,
                new int[] { 2, 4 },
                new String[] { "app_toolbar", "progress_view" },
                new int[] { 2131558432, 2131558792 });
        holder.setArrays(
                1,
                new int[] { 3 },
                new String[] { "layout_add_area" },
                new int[] { 2131558715 });

        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_header, 5);
    }

    public AddAddressBinding(DataBindingComponent dataBindingComponent, View root, LabelCardBinding labelCardBinding, RecyclerView rcAddress, MaterialCardView cardAddAddress, RelativeLayoutBindingImpl layoutAddAddress, AppBarBinding layoutToolbar) {
        super(dataBindingComponent, root, labelCardBinding, rcAddress, cardAddAddress, layoutAddAddress, layoutToolbar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        String string;
        String string2;
        // The flags are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Object selectedInvoiceAddress = null;
        OrderAddressByTypeViewModel viewModel = this.viewModel;
        // Mask 24 covers bits 8 and 16. invalidateAll sets 16, so a full invalidate always
        // recomputes both strings even if no field bit was set.
        if((j & 24) != 0) {
            if(viewModel != null) {
                selectedInvoiceAddress = viewModel.selectedInvoiceAddress;
            }
            boolean hasAddress = selectedInvoiceAddress != null;
            if((j & 24) != 0) {
                j |= hasAddress ? 320 : 160;
            }
            // Both texts switch between two string resources depending on whether the view model
            // holds a selected invoice address. A null view model counts as no address.
            string = mRoot.getResources().getString(hasAddress ? 2131952025 : 2131952024);
            string2 = mRoot.getResources().getString(hasAddress ? 2131951816 : 2131951814);
        } else {
            string2 = null;
            string = null;
        }
        if((j & 24) != 0) {
            this.headerView.setTitle(string2);
            layoutToolbar.setText(string);
        }
        // These calls run on every pass, independent of this binding's own dirty bits.
        layoutToolbar.u();
        this.headerView.u();
        includedBinding.u();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // Pending means this binding's own flags or any included binding still has work.
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        if(layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if(this.headerView.hasPendingBindings()) {
            return true;
        }
        return includedBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized(this) {
            // Included bindings are invalidated as well, so the whole tree rebinds together.
            this.dirtyFlags = 16;
        }
        layoutToolbar.invalidateAll();
        this.headerView.invalidateAll();
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean C(int i, int i1, Object object0) {
        switch(i) {
            case 0: {
                if(i1 != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1: {
                if(i1 != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 2: {
                if(i1 != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
