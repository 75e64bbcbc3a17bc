/*
 * A base binding for a wishlist row that holds its root ConstraintLayout and a public wishlist,
 * with no observable field slots. It also inflates the favorite_item layout into a binding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvevex.repository.model.entities.account.favorite.Wishlists;

import androidx.databinding.DataBindingComponent;

public abstract class WishlistItemContentBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public WishlistItemContentBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout) {
        super(dataBindingComponent, view, 0);
        this.rootLayout = constraintLayout;
    }

    public final ConstraintLayout rootLayout;

    /**
     * Public and not final; the concrete binding reads it on each pass, and null shows an empty,
     * unselected row.
     */
    public Wishlists wishlist;

    public static WishlistItemContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding generated for favorite_item, cast to this type by
        // inference. With attachToRoot false, root only supplies the layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvevex.common.R.layout.favorite_item, root, attachToRoot);
    }
}
