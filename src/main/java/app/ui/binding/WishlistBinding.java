/*
 * Puts a Wishlists name into the base class's nameView. invalidateAll() sets bit 0x2 and requests
 * a rebind, and hasPendingBindings() reports any non-zero flag. executeBindings() takes and clears
 * the flags under the lock and, when a bit of 0x3 is set, reads the name from mWishlist, writing
 * null if the model is null. No observable fields are watched.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.velvevex.account.R;
import com.velvevex.repository.model.entities.account.favorite.Wishlists;

/**
 * Writes only the wishlist name. executeBindings() never touches countView, button or cardView.
 */
public final class WishlistBinding extends WishlistBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, and the constructor never calls invalidateAll(), so nothing is pending until a flag is set.
     */
    public long mDirtyFlags;

    static {
        // Maps three view ids to slots 2, 3 and 4 of a bindings array.
        sViewsWithIds.put(R.id.favorite_main_item_v2, 2);
        sViewsWithIds.put(R.id.count_view, 3);
        sViewsWithIds.put(R.id.favorite_list_button, 4);
    }

    public WishlistBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialButton button, MaterialCardView cardView,
        MaterialTextView textView1, MaterialTextView textView) {
        super(bindingComponent, root, button, cardView, textView1, textView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the flags outright. 0x2 passes the 0x3 mask, so the next executeBindings()
            // rewrites the name.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = null;
        Wishlists wishlist = this.mWishlist;

        // Example: with flags 0x2 and a non-null wishlist, getName() runs and its result is
        // written. With flags 0 the name view keeps its current text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (wishlist != null) {
                    name = wishlist.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, name);
        }
    }

    /** No binding variable ids were kept with this binding; the screen sets its model field directly. */
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        return false;
    }
}
