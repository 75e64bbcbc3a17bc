/*
 * Binds one wishlist row: an icon that shows a selected or unselected drawable, and the list's
 * name. The wishlist is read from the inherited public field on each executeBindings. Nothing is
 * observed, so a change to the wishlist or its selection reaches the views only after
 * invalidateAll and the next bindings pass.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvevex.repository.model.entities.account.favorite.Wishlists;

import app.ui.text.BaseSource;

public final class WishlistItemBinding extends WishlistItemContentBinding {

    /**
     * Only the id for slot 3 is mapped; slots 0 to 2 are the tagged root, icon and name views.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ImageView iconView;
    public final TextView nameView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favorite_item_v3, 3);
    }

    public WishlistItemBinding(View view) {
        // Four slots, no includes.
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout.
    private WishlistItemBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0]);
        // Overwritten by the invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1;
        // Clears the markers that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public final void executeBindings() {
        String name;
        Drawable drawable;
        boolean isSelected;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Wishlists wishlists = this.wishlist;
        // Mask 3 covers bit 1 and the full-refresh bit 2 set by invalidateAll.
        long flags = dirtyFlags & 3;
        if (flags != 0) {
            // A null wishlist is shown as unselected with no name, for example when a pass runs
            // before the field is assigned.
            if (wishlists != null) {
                isSelected = wishlists.isSelected();
                name = wishlists.getName();
            } else {
                isSelected = false;
                name = null;
            }
            if (flags != 0) {
                if (isSelected) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // For example, isSelected true picks ic_wishlist_selected, while false or a null
            // wishlist picks ic_wishlist_unselected.
            drawable = BaseSource.getDrawable(this.iconView.getContext(), isSelected ? R.drawable.ic_wishlist_selected : R.drawable.ic_wishlist_unselected);
        } else {
            drawable = null;
            name = null;
        }
        // This is the same mask as above, so the views are touched only in passes that computed
        // new values.
        if ((dirtyFlags & 3) != 0) {
            this.iconView.setImageDrawable(drawable);
            BaseSource.setText(this.nameView, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the mask-3 check, so the next pass rebinds both the icon and the
            // name.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; callers assign wishlist directly and then invalidate to
        // show it.
        return false;
    }
}
