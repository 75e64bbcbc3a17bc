/*
 * Binds an address-list layout to an OrderAddressByTypeViewModel and picks the header and
 * add-button texts by whether the view model holds a selected invoice address. Changes are tracked
 * in dirtyFlags: invalidateAll and onFieldChange set bits under the object's lock, and
 * executeBindings takes and clears them in one synchronized step before writing any view. The
 * nested bindings addButtonView, headerView and includedBinding are invalidated, executed, given
 * the lifecycle owner and checked for pending work together with this one.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.velvevex.common.dialog.address.OrderAddressByTypeViewModel;

import com.velvevex.common.R;

public final class AddAddressBinding extends AddressListContentBinding {
    /**
     * Bits 1, 2 and 4 come from onFieldChange and bit 16 from invalidateAll; executeBindings only
     * rewrites the texts when bit 8 or 16 is set.
     */
    public long         dirtyFlags;
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        // Sized for six bindings; the include table records which binding indices hold included
        // layouts.
        IncludedLayouts holder = new IncludedLayouts(6);
        includedLayouts = holder;
        // View 0 hosts the toolbar and progress includes, stored at binding indices 2 and 4.
        holder.setIncludes(
                0,
                new String[] { "app_toolbar", "progress_view" },
                new int[] { 2, 4 },
                new int[] { R.layout.app_toolbar, R.layout.progress_view });
        // View 1 hosts the add-area include at binding index 3.
        holder.setIncludes(
                1,
                new String[] { "layout_add_area" },
                new int[] { 3 },
                new int[] { R.layout.layout_add_area });

        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // tv_header is found by id and stored at index 5.
        sparseIntArray.put(R.id.tv_header, 5);
    }

    public AddAddressBinding(DataBindingComponent dataBindingComponent, View root, LabelCardBinding labelCardBinding, RecyclerView rcAddress, MaterialCardView cardAddAddress, RelativeLayoutBindingImpl layoutAddAddress, AppBarBinding layoutToolbar) {
        super(dataBindingComponent, root, labelCardBinding, rcAddress, cardAddAddress, layoutAddAddress, layoutToolbar);
        // Registering the three nested bindings as contained ones routes their rebind requests
        // through this binding.
        setContainedBinding(labelCardBinding);
        setContainedBinding(layoutAddAddress);
        setContainedBinding(layoutToolbar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        String addButtonText;
        String headerText;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a change that arrives during
            // this pass marks a fresh pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Object selectedInvoiceAddress = null;
        OrderAddressByTypeViewModel viewModel = this.viewModel;
        // Mask 24 is bits 8 and 16, and invalidateAll sets 16, so a full invalidate always
        // recomputes both texts; bits 1, 2 and 4 from onFieldChange never do.
        if((dirty & 24) != 0) {
            if(viewModel != null) {
                selectedInvoiceAddress = viewModel.getSelectedInvoiceAddress();
            }
            // Example: a selected invoice address gives addButtonText from
            // checkout_address_list_title_invoice and headerText from address_type_delivery; a
            // null view model or a null address gives the delivery title and the invoice type.
            boolean hasAddress = selectedInvoiceAddress != null;
            if((dirty & 24) != 0) {
                // Bits 32 to 256 only record which branch was taken and do not overlap mask 24, so
                // the check below is unaffected.
                dirty |= hasAddress ? 320 : 160;
            }
            addButtonText = getRoot().getResources().getString(hasAddress ? R.string.checkout_address_list_title_invoice : R.string.checkout_address_list_title_delivery);
            headerText = getRoot().getResources().getString(hasAddress ? R.string.address_type_delivery : R.string.address_type_invoice);
        } else {
            headerText = null;
            addButtonText = null;
        }
        if((dirty & 24) != 0) {
            this.headerView.setText(headerText);
            this.addButtonView.setText(addButtonText);
        }
        // Nested bindings run after this binding's texts are written, whatever the dirty bits
        // were.
        executeBindingsOn(this.addButtonView);
        executeBindingsOn(this.headerView);
        executeBindingsOn(includedBinding);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.addButtonView.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // Own flags are checked under the lock first; the nested bindings are only asked when this
        // binding has nothing pending.
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        if(this.addButtonView.hasPendingBindings()) {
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
            // This is an assignment, not an OR, so any earlier bits are replaced by 16, which is
            // enough to recompute both texts.
            this.dirtyFlags = 16;
        }
        this.addButtonView.invalidateAll();
        this.headerView.invalidateAll();
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // No variable is accepted by id; the view model is read from the viewModel field in
        // executeBindings.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id from 0 to 2 reacts only to property 0 and sets its own bit; any other
        // property or id returns false and sets nothing.
        switch(localFieldId) {
            case 0: {
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1: {
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 2: {
                if(fieldId != 0) {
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
