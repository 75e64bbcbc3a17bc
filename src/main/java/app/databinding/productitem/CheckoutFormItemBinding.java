/*
 * Concrete binding for the form layout, with no variables and no observed fields. The static block
 * fills VIEW_ID_MAP with slots 1 to 9, and the constructor forwards the views and tags the root.
 * The remaining methods only set, test or clear one flag word, so no view is ever written here.
 */
package app.databinding.productitem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvevex.cart.R;

/**
 * Binds no variables. dirtyFlags stays 0 until invalidateAll() sets it to 1, and executeBindings() only clears it.
 */
public final class CheckoutFormItemBinding extends CheckoutFormBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(R.id.serverErrorAppBar, 1);
        VIEW_ID_MAP.put(R.id.toolbar, 2);
        VIEW_ID_MAP.put(R.id.title_icon, 3);
        VIEW_ID_MAP.put(R.id.dialogTitleText, 4);
        VIEW_ID_MAP.put(R.id.checkout_form_item_binding_id, 5);
        VIEW_ID_MAP.put(R.id.recyclerView, 6);
        VIEW_ID_MAP.put(R.id.checkout_form_item_binding_id_025c, 7);
        VIEW_ID_MAP.put(R.id.checkout_form_item_binding_id_00f8, 8);
        VIEW_ID_MAP.put(R.id.checkout_form_item_binding_id_0536, 9);
    }

    /**
     * Arguments are passed by position, so backButton becomes submitButton, nameInput becomes
     * noteInput, actionButton becomes closeIcon, checkoutContainer becomes formLayout, loadingBar
     * becomes progressBar and listView becomes optionList.
     */
    public CheckoutFormItemBinding(Object bindingComponent, View view, Button backButton, AppCompatEditText nameInput, AppCompatImageView actionButton, LinearLayout checkoutContainer, ProgressBar loadingBar, RecyclerView listView) {
        super(bindingComponent, view, backButton, nameInput, actionButton, checkoutContainer, loadingBar, listView);
        // The dialog's view is bound before its window attaches: the rebind then looks the binding up by this tag.
        setRootTag(view);
    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returning false reports that no variable id is accepted by this layout.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Before the first invalidateAll this is false, because the constructor leaves
            // dirtyFlags at 0. Afterwards it stays true until executeBindings clears it.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
