package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvevex.repository.model.entities.account.favorite.Wishlists;

import databinding.BaseBinding;
import androidx.databinding.DataBindingComponent;

/**
 * The 0 passed to super means there are no observed fields, so changes inside a Wishlists object
 * are not watched.
 */
public abstract class WishlistItemContentBinding extends BaseBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public WishlistItemContentBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout) {
        super(0, view, dataBindingComponent);
        this.rootLayout = constraintLayout;
    }

    public final ConstraintLayout rootLayout;

    public Wishlists wishlist;
}
