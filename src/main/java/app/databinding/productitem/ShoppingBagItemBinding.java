package app.databinding.productitem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ui.text.BaseSource;

import com.velvevex.cart.R;
import com.velvevex.repository.model.entities.cart.ShoppingBagEntity;

public final class ShoppingBagItemBinding extends AbstractShoppingBagItemBinding {

    // View id to binding index
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = viewIndexMap;
        // Only two ids are mapped, to indices 4 and 5. R.id.cart_row_icon maps to 1 in other bindings of
        // this package.
        sparseIntArray.put(R.id.cart_row_icon, 4);
        sparseIntArray.put(R.id.shopping_bag_image, 5);
    }

    public ShoppingBagItemBinding(
            Object component,
            View root,
            CheckBox checkBox,
            ConstraintLayout itemLayout,
            AppCompatImageView productImage,
            TextView descView,
            TextView priceView
    ) {
        super(component, root, checkBox, itemLayout, productImage, descView, priceView);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ShoppingBagEntity shoppingBagEntity = this.shoppingBag;
        Boolean checked = null;
        String price = null;
        String desc = null;
        boolean applyChecked = false;

        // Values are read only when bit 0 or 1 is set. With a null entity, price, desc and checked
        // stay null. safeUnbox is still called with that null checked.
        if ((dirty & 3L) != 0L) {
            boolean hasData = shoppingBagEntity != null;
            if (hasData) {
                price = shoppingBagEntity.getPrice();
                checked = shoppingBagEntity.isCheck();
                desc = shoppingBagEntity.getDesc();
            }
            applyChecked = safeUnbox(checked);
        }

        // The same mask gates the writes, so views keep their old values when neither bit is set.
        if ((dirty & 3L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, applyChecked);
            BaseSource.setText(this.descView, desc);
            BaseSource.setText(this.priceView, price);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 falls inside mask 3, so the next executeBindings rebinds the checkbox and both texts.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
