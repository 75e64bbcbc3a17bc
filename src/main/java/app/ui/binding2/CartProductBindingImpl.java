/*
 * Binds a cart product row. The constructor takes the image, name, customer-added stock and stock
 * views from a five-slot mapBindings array, and executeBindings copies the product's image URL and
 * strings into them. The product is a plain public field with no setter, so new data reaches the
 * views only after invalidateAll sets bit 2 and the library rebinds.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.common3.ImageLoadingKt;
import app.ui.text.BaseSource;

import com.velvevex.repository.model.entities.cart.ValidateCartPrdLstEntity;

import androidx.databinding.ViewDataBinding;

public final class CartProductBindingImpl extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatImageView imageView;
    public final TextView nameView;
    public final TextView customerStockView;
    public final TextView stockView;
    public ValidateCartPrdLstEntity product;
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    public CartProductBindingImpl(View root) {
        super(null, root, 0);
        // Five slots: 0 the root LinearLayout, 1 the image, 2 the name, 3 the customer stock and 4
        // the stock text. No view-id table is passed.
        Object[] bindings = mapBindings(null, root, 5, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.imageView = (AppCompatImageView) bindings[1];
        // Replaced by 2 in the invalidateAll call at the end of the constructor.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.customerStockView = (TextView) bindings[3];
        this.customerStockView.setTag(null);
        this.stockView = (TextView) bindings[4];
        this.stockView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ValidateCartPrdLstEntity product = this.product;
        String url = null;
        String name = null;
        String customerAddedStock = null;
        String stock = null;

        // With a null product the four values stay null, so the image loader gets a null URL and
        // the text views get null.
        if ((3L & dirtyFlags) != 0L && product != null) {
            url = product.getImg();
            name = product.getName();
            customerAddedStock = product.getCustomerAddedStock();
            stock = product.getStock();
        }

        if ((3L & dirtyFlags) != 0L) {
            // The default variant of the project's loader is used, scaling with FIT_CENTER.
            ImageLoadingKt.loadScaledImageDefault(this.imageView, url, ImageView.ScaleType.FIT_CENTER);
            BaseSource.setText(this.nameView, name);
            BaseSource.setText(this.customerStockView, customerAddedStock);
            BaseSource.setText(this.stockView, stock);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    /**
     * Bit 2 falls inside mask 3 in executeBindings, so this always forces a full bind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * No observed fields, so changes are never accepted.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
