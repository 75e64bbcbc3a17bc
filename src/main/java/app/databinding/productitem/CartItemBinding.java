/*
 * Binds one order item into a row. The public constructor maps six view slots, clears their tags,
 * tags the root and requests the first rebind. executeBindings snapshots and clears the flags
 * under the lock and reads item once. It then computes the checkbox state, order id, delivery
 * date, formatted quantity and price, and applies them in a second pass. setVariable and
 * onFieldChange both return false, so the public item field is the only input.
 */
package app.databinding.productitem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvevex.cart.R;
import com.velvevex.repository.model.entities.PriceEntity;
import com.velvevex.repository.model.entities.cart.AvailableOrderItemEntity;

import app.common3.PriceBindings;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ui.text.BaseSource;

/**
 * Binds one AvailableOrderItemEntity into a checkbox and four text views. invalidateAll() asks for a full
 * rebind with value 2, and mask 3 also accepts bit 1.
 */
public final class CartItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public long dirtyFlags;

    /**
     * Read only inside executeBindings. A null item gives an unchecked box and null texts.
     */
    public AvailableOrderItemEntity item;
    public final CheckBox selectBox;
    public final LinearLayout rootLayout;
    public final TextView totalPriceText;
    public final TextView orderIdText;
    public final TextView deliveryDateText;
    public final TextView quantityText;

    public CartItemBinding(View view) {
        // The layout's views are looked up before the base constructor runs.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, null, null));
    }

    /**
     * Slot order in bindings: 0 is the root LinearLayout, 1 to 4 are the order id, delivery date,
     * quantity and total price texts, and 5 is the checkbox.
     */
    private CartItemBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.selectBox = (CheckBox) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // -1 sets every bit, but invalidateAll at the end of the constructor overwrites it.
        this.dirtyFlags = -1;
        this.selectBox.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.orderIdText = (TextView) bindings[1];
        this.orderIdText.setTag((Object) null);
        this.deliveryDateText = (TextView) bindings[2];
        this.deliveryDateText.setTag((Object) null);
        this.quantityText = (TextView) bindings[3];
        this.quantityText.setTag((Object) null);
        this.totalPriceText = (TextView) bindings[4];
        this.totalPriceText.setTag((Object) null);
        // The binding is stored on the root view before the first rebind is requested.
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // orderId alone gets an initial value here because the null-item branch does not assign
        // it.
        String orderId = null;
        String deliveryDate;
        String quantityLabel;
        PriceEntity totalPrice;
        boolean selected;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AvailableOrderItemEntity availableOrderItemEntity = this.item;
        // When flags is 0 the item is not even read and no view changes. After the constructor
        // flags is 2, so all five views are written.
        long itemFlags = flags & 3;
        if (itemFlags != 0) {
            String totalQuantity;
            if (availableOrderItemEntity != null) {
                totalQuantity = availableOrderItemEntity.getTotalQty();
                totalPrice = availableOrderItemEntity.getTotalPrc();
                deliveryDate = availableOrderItemEntity.getDeliveryDate();
                orderId = availableOrderItemEntity.getOrderId();
                selected = availableOrderItemEntity.isSelected();
            } else {
                totalQuantity = null;
                deliveryDate = null;
                selected = false;
                totalPrice = null;
            }
            // The format is applied even for a null item, in which case totalQuantity is passed as
            // null.
            quantityLabel = String.format(this.quantityText.getResources().getString(R.string.cart_item_quantity), totalQuantity);
        } else {
            deliveryDate = null;
            totalPrice = null;
            selected = false;
            quantityLabel = null;
        }
        // Values are gathered first and applied under the same test, so with itemFlags 0 no
        // setter, adapter or price formatter is called.
        if (itemFlags != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectBox, selected);
            BaseSource.setText(this.orderIdText, orderId);
            BaseSource.setText(this.deliveryDateText, deliveryDate);
            BaseSource.setText(this.quantityText, quantityLabel);
            PriceBindings.setFormattedPrice(this.totalPriceText, totalPrice);
        }
    }
}
