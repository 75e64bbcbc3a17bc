/*
 * Fills an order summary card from one OrderDetailEntity. The setter stores the entity, sets bit
 * 0x1 under the lock and requests a rebind. executeBindings() reads the order date, code, total
 * price, item count and an optional express-delivery message, then writes them all in one block.
 * The express card is shown only when a message is present.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.velvevex.account.R;
import com.velvevex.repository.model.entities.PriceEntity;
import com.velvevex.repository.model.entities.account.order.orderdetail.ExpressDeliveryEntity;
import com.velvevex.repository.model.entities.account.order.orderdetail.OrderDetailEntity;

import app.common3.PriceBindings;
import app.ui.text.BaseSource;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one OrderDetailEntity. Bit 0x1 marks a new entity, and bit 0x2 is the full-rebind bit that
 * invalidateAll() sets.
 */
public final class OrderDetailItemBinding extends OrderDetailBinding {
    /**
     * Five views without expressions are found by id at slots 7 to 11 of the 12-slot array.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * The starting -1 is overwritten when the constructor calls invalidateAll(), which leaves only
     * bit 0x2.
     */
    public long mDirtyFlags = -1L;
    public final MaterialCardView expressDeliveryCard;
    public final AppCompatTextView statusText;

    static {
        viewsWithIds.put(R.id.item_main_order_v9, 7);
        viewsWithIds.put(R.id.orders_detail_header_v8, 8);
        viewsWithIds.put(R.id.orders_detail_header_v9, 9);
        viewsWithIds.put(R.id.orders_detail_header_v10, 10);
        viewsWithIds.put(R.id.orders_detail_header_v11, 11);
    }

    public OrderDetailItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 12, null, viewsWithIds));
    }

    // The views are mapped once and then handed to the base constructor.
    private OrderDetailItemBinding(View view, Object[] bindings) {
        // The slots do not follow the order of the parameters: the date comes from slot 2 and the
        // code from slot 1, and the price from slot 4 and the item count from slot 3.
        super((DataBindingComponent) null, view, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        this.expressDeliveryCard = (MaterialCardView) bindings[5];
        this.expressDeliveryCard.setTag(null);
        this.statusText = (AppCompatTextView) bindings[6];
        this.statusText.setTag(null);
        this.rootLayout.setTag(null);
        this.orderDateText.setTag(null);
        this.orderCodeText.setTag(null);
        this.totalPriceText.setTag(null);
        this.totalItemsText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setOrderDetail(OrderDetailEntity orderDetailEntity) {
        this.mOrderDetail = orderDetailEntity;
        synchronized (this) {
            // The bit is set under the lock that executeBindings() uses to copy and clear the flags, so a change
            // made during a pass is not lost.
            this.mDirtyFlags |= 1L;
        }
        // Registered property callbacks are told about id 36 before the rebind is scheduled.
        notifyPropertyChanged(36);
        requestRebind();
    }

    /** No binding variable ids were kept with this binding; the screen sets its values. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returning false means the entity cannot be set through a variable id; setOrderDetail is
        // the only path.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OrderDetailEntity orderDetail = this.mOrderDetail;
        // Mask 3 treats a new entity and a full rebind the same, and every view below is rewritten
        // in either case.
        long changed = dirtyFlags & 3L;
        boolean hasExpressDelivery = false;
        String expressMessage = null;
        String orderCode;
        PriceEntity totalPriceEntity;
        String orderDate;
        String totalItems;
        if (changed != 0L) {
            ExpressDeliveryEntity expressDelivery;
            // A null entity clears every text and hides the express card.
            if (orderDetail != null) {
                expressDelivery = orderDetail.getExpressDelivery();
                orderCode = orderDetail.getOrderCode();
                totalPriceEntity = orderDetail.getTotalPriceEntity();
                orderDate = orderDetail.getOrderDate();
                totalItems = orderDetail.getTotalItems();
            } else {
                expressDelivery = null;
                totalItems = null;
                orderCode = null;
                totalPriceEntity = null;
                orderDate = null;
            }
            // The message is read only when express-delivery data exists; otherwise it stays null.
            if (expressDelivery != null) {
                expressMessage = expressDelivery.getExpressDeliveryMessage();
            }
            // The card depends on the message alone: express data with a null message hides it,
            // while an empty message still shows it.
            if (expressMessage != null) {
                hasExpressDelivery = true;
            }
        } else {
            totalItems = null;
            orderCode = null;
            totalPriceEntity = null;
            orderDate = null;
        }
        if (changed != 0L) {
            // The card visibility and the status text are written from the same message, so the
            // card never shows text left over from an earlier entity.
            PriceBindings.setVisible(this.expressDeliveryCard, hasExpressDelivery);
            BaseSource.setText(this.statusText, expressMessage);
            BaseSource.setText(this.orderDateText, orderDate);
            BaseSource.setText(this.orderCodeText, orderCode);
            // The total is passed as a PriceEntity, and PriceBindings formats it onto the text
            // view.
            PriceBindings.setFormattedPrice(this.totalPriceText, totalPriceEntity);
            BaseSource.setText(this.totalItemsText, totalItems);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, leaving only bit 0x2, which the mask in executeBindings() covers.
            this.mDirtyFlags = 2L;
        }
        // requestRebind() runs outside the lock, after the flags are set.
        requestRebind();
    }
}
