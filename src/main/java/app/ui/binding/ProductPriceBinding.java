/*
 * Fills one order summary card with a thumbnail, the item count, an express badge, the order date,
 * a product-count label, the formatted price and the order code. The constructor maps 17 views,
 * hands nine of them to ProductStatusBinding, keeps three more here, clears the tags of the views
 * it binds and calls invalidateAll. executeBindings snapshots the flags, reads the product (an
 * Order) when bit 0x1 or 0x2 is set, and writes all seven views in one step. Only invalidateAll
 * sets a bit in this class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;
import com.velvevex.account.R;
import com.velvevex.common.ui.custom.CustomStatusBar;
import com.velvevex.repository.model.entities.PriceEntity;

import app.common3.ImageLoadingKt;
import viewadapters.ViewAdapter;
import app.order.Order;
import app.ui.text.BaseSource;

import androidx.databinding.ViewDataBinding;

public final class ProductPriceBinding extends ProductStatusBinding {
    public long dirtyFlags;
    public final TextView discountText;
    public final AppCompatTextView marketBadge;
    public final AppCompatImageView thumbnailImage;
    public static final SparseIntArray viewIdMap;

    static {
        (viewIdMap = new SparseIntArray()).put(R.id.fragment_forget_password_v9, 8);
        ProductPriceBinding.viewIdMap.put(R.id.item_main_order_v9, 9);
        ProductPriceBinding.viewIdMap.put(R.id.item_main_order_v10, 10);
        ProductPriceBinding.viewIdMap.put(R.id.item_main_order_v11, 11);
        ProductPriceBinding.viewIdMap.put(R.id.badge_text, 12);
        ProductPriceBinding.viewIdMap.put(R.id.order_item_container, 13);
        ProductPriceBinding.viewIdMap.put(R.id.order_item_thumbnail, 14);
        ProductPriceBinding.viewIdMap.put(R.id.message_text, 15);
        ProductPriceBinding.viewIdMap.put(R.id.status_bar, 16);
    }

    public ProductPriceBinding(final View view) {
        // mapBindings returns 17 slots. Indices 0 to 7 are tagged views, and indices 8 to 16 come from
        // viewIdMap.
        this(view, ViewDataBinding.mapBindings(null, view, 17, null, ProductPriceBinding.viewIdMap));
    }

    private ProductPriceBinding(final View view, final Object[] array) {
        // Indices 14 (thumbnail), 13 (container), 16 (status bar), 15 (old price) and 12 (badge
        // text) come from viewIdMap. The tagged indices 4, 5, 7 and 3 become brandText, nameText,
        // priceText and stockText.
        super(null, view, (ImageView)array[14], (LinearLayout)array[13], (CustomStatusBar)array[16], (TextView)array[4], (TextView)array[5], (TextView)array[7], (TextView)array[15], (MaterialTextView)array[12], (TextView)array[3]);
        // -1 marks every bit dirty until invalidateAll, at the end of the constructor, replaces it
        // with 2.
        this.dirtyFlags = -1L;
        ((CardView)array[0]).setTag(null);
        this.thumbnailImage = (AppCompatImageView)array[1];
        this.thumbnailImage.setTag(null);
        this.discountText = (TextView)array[2];
        this.discountText.setTag(null);
        this.marketBadge = (AppCompatTextView)array[6];
        this.marketBadge.setTag(null);
        // Tags are cleared only on the views that executeBindings writes. The id-mapped views keep
        // theirs.
        this.brandText.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.stockText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Every report is refused, which matches the zero observed slots in the base constructor.
        return false;
    }

    /** No binding variable ids were kept with this binding; the adapter sets product. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Order product = this.product;
        boolean isExpress = false;
        String thumbnailUrl;
        String orderCode;
        String orderDate;
        PriceEntity price;
        String itemCountText;
        String displayText;
        // Every value is read only when bit 0x1 or 0x2 is set. Otherwise all of them stay null and
        // isExpress stays false.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            int orderItemCount;
            String displayCount;
            String deliveryMode;
            if (product != null) {
                thumbnailUrl = product.getThumbnailUrl();
                orderCode = product.getOrderCode();
                orderItemCount = product.getOrderItemCount();
                orderDate = product.getOrderDate();
                displayCount = product.getDisplayCount();
                price = product.getPrice();
                deliveryMode = product.getDeliveryMode();
            }
            else {
                // With a null product, the count becomes 0, so the count text shows "0" rather
                // than staying empty.
                orderItemCount = 0;
                thumbnailUrl = null;
                deliveryMode = null;
                orderCode = null;
                orderDate = null;
                displayCount = null;
                price = null;
            }
            // For example, a count of 3 gives "3".
            itemCountText = String.valueOf(orderItemCount);
            // The label is built from the order_product_count resource with displayCount as its
            // argument. A null displayCount is still passed to String.format.
            displayText = String.format(this.nameText.getResources().getString(R.string.order_product_count), displayCount);
            // The badge is shown only for express deliveries
            if (deliveryMode != null) {
                // equals is called on the mode, so a null mode leaves isExpress false. The match
                // is exact and case-sensitive.
                isExpress = deliveryMode.equals("market-express");
            }
        }
        else {
            thumbnailUrl = null;
            orderCode = null;
            itemCountText = null;
            orderDate = null;
            displayText = null;
            price = null;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // A null url is passed through to the loader as it is, with FIT_CENTER scaling.
            ImageLoadingKt.loadScaledImageDefault(thumbnailImage, thumbnailUrl, ImageView.ScaleType.FIT_CENTER);
            BaseSource.setText(discountText, itemCountText);
            ViewAdapter.setVisible(marketBadge, isExpress);
            // brandText shows the order date and stockText shows the order code, following the
            // fields the base assigns.
            BaseSource.setText(brandText, orderDate);
            BaseSource.setText(nameText, displayText);
            // A null price clears the text.
            BaseSource.setText(priceText, price != null && price.getFormattedValue() != null ? price.getFormattedValue() : "");
            BaseSource.setText(stockText, orderCode);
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
            // This assigns rather than ORs. The value 2 passes the 0x3 masks, so the next pass
            // re-reads the product and rewrites every view.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
