/*
 * Writes a promotion code into the select box's text through a dirty-flag scheme. setPromoCode
 * stores the code, sets bit 1 and requests a rebind. executeBindings later takes and clears the
 * flags under the lock and writes the code when that bit is set. The constructor's invalidateAll
 * marks the code dirty, so the first pass writes whatever it holds, which is null at first.
 * setVariable and onFieldChange accept nothing.
 */
package app.databinding.productitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvevex.cart.R;

/**
 * item_promotion_code_child, a promotion code applied to the cart (ModularItemAdapter's view type 4):
 * the code shows on its select box. Bit 0x1 marks the code.
 */
public class CheckoutBindingBase extends ViewDataBinding {

    public final CheckBox selectBox;
    private String promoCode;
    /**
     * This starts as -1, with all bits set, until the constructor's invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1L;

    public CheckoutBindingBase(View root) {
        super((Object) null, root, 0);
        this.selectBox = root.findViewById(R.id.promotion_code_select_box);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CheckoutBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_promotion_code_child, parent, attachToParent);
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are copied and cleared inside the lock. A setPromoCode that runs during
            // the write then sets the bit again and gets a rebind of its own.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirty & 1L) != 0L) {
            this.selectBox.setText(promoCode);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
