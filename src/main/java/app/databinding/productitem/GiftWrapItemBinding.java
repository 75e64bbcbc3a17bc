package app.databinding.productitem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.CheckedBindingAdapters;
import app.common3.ViewBindings;
import app.ui.text.BaseSource;

import com.velvevex.repository.model.entities.cart.GiftWrapItem;

/**
 * Standalone row binding for a gift wrap item. giftWrapItem may be null.
 */
public final class GiftWrapItemBinding extends w1.i {

    public static final int DEFAULT_INDEX = 0;
    public final CheckBox checkBox;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView productNameView;

    public GiftWrapItem giftWrapItem;

    /**
     * Starts at 0, so t changes no view until z sets a bit.
     */
    public long dirtyFlags;

    public GiftWrapItemBinding(
            w1.c_2 component,
            View root,
            CheckBox checkBox,
            ConstraintLayout rootLayout,
            ImageView imageView,
            TextView productNameView
    ) {
        super(DEFAULT_INDEX, root, component);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.productNameView = productNameView;
    }

    @Override
    public final boolean C(int index, int id, Object object) {
        return false;
    }

    @Override
    public final void t() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GiftWrapItem giftWrapItem = this.giftWrapItem;
        String imgUrl = null;
        String productName = null;
        // Defaults used when giftWrapItem is null: unchecked, null image URL, null name.
        boolean checkboxChecked = false;

        // Bits 0 and 1 (mask 3) gate the reads. z sets 2, and 2 & 3 = 2, which passes.
        if ((dirty & 3L) != 0L) {
            boolean hasData = giftWrapItem != null;
            if (hasData) {
                imgUrl = giftWrapItem.getImgUrl();
                productName = giftWrapItem.getProductName();
                checkboxChecked = giftWrapItem.getStatus();
            }
        }

        // All three views are written together, so a partial update is never applied.
        if ((dirty & 3L) != 0L) {
            CheckedBindingAdapters.setChecked(this.checkBox, checkboxChecked);
            ViewBindings.loadImage(this.imageView, imgUrl, null);
            BaseSource.setText(this.productNameView, productName);
        }
    }

    @Override
    public final boolean x() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void z() {
        synchronized (this) {
            // Sets bit 1 under the lock, then calls E outside it.
            this.dirtyFlags = 2L;
        }
        E();
    }
}
