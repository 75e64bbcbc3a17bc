/*
 * Binds one gift-wrap option row, putting the item's status on the checkbox, its image URL into
 * the image view and its name into the text. The caller assigns giftWrapItem and then calls
 * invalidateAll, which sets bit 1 and requests a rebind. The next executeBindings takes and clears
 * the flags under the lock, and only when bit 0 or 1 was set does it read the item and write all
 * three views.
 */
package app.databinding.productitem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import views.ViewContentKt;
import app.ui.text.BaseSource;

import com.velvevex.repository.model.entities.cart.GiftWrapItem;

public final class GiftWrapItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final CheckBox checkBox;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView productNameView;

    /**
     * setVariable rejects every id, so this public field is the only way to supply data. Assigning
     * it alone changes nothing on screen until invalidateAll is called.
     */
    public GiftWrapItem giftWrapItem;

    /**
     * Starts at 0, so executeBindings changes no view until invalidateAll sets a bit.
     */
    public long dirtyFlags;

    public GiftWrapItemBinding(
            Object component,
            View root,
            CheckBox checkBox,
            ConstraintLayout rootLayout,
            ImageView imageView,
            TextView productNameView
    ) {
        // No observable local fields are passed, so onFieldChange is never needed.
        super(component, root, DEFAULT_INDEX);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.productNameView = productNameView;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller the variable was not accepted, whatever the id.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * If executeBindings runs twice after one invalidateAll, the second pass sees dirty = 0, and 0
     * & 3 = 0, so a field changed in between is not shown.
     */
    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Reading the field once into a local keeps all three values from the same object even if
        // the field is reassigned during the pass.
        GiftWrapItem giftWrapItem = this.giftWrapItem;
        String imgUrl = null;
        String productName = null;
        // These defaults are applied when the item is null, so the checkbox is cleared and the
        // image and name get null.
        boolean checkboxChecked = false;

        // Bits 0 and 1 (mask 3) gate the reads. invalidateAll sets 2, and 2 & 3 = 2, which passes.
        if ((dirty & 3L) != 0L) {
            boolean hasData = giftWrapItem != null;
            if (hasData) {
                imgUrl = giftWrapItem.getImgUrl();
                productName = giftWrapItem.getProductName();
                checkboxChecked = giftWrapItem.getStatus();
            }
        }

        if ((dirty & 3L) != 0L) {
            // All three views are written together, so the row never mixes values from two items.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkboxChecked);
            ViewContentKt.loadImage(this.imageView, imgUrl);
            BaseSource.setText(this.productNameView, productName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from invalidateAll until the next executeBindings clears the flags.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 under the lock, then asks for the rebind outside it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
