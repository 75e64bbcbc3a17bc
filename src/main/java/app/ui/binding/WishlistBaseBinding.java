/*
 * Holds the button, card, count and name views of a wishlist item, plus the Wishlists model a
 * subclass binds. The views arrive through the constructor and are final. inflate() inflates the
 * favorite_main_item layout through DataBindingUtil and returns the binding it creates, typed as
 * this base class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.velvevex.account.R;
import com.velvevex.repository.model.entities.account.favorite.Wishlists;

public abstract class WishlistBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE = 0;

    public final MaterialButton button;
    public final MaterialCardView cardView;
    public final MaterialTextView countView;
    public final MaterialTextView nameView;

    public Wishlists mWishlist;

    /**
     * textView1 is stored as countView and textView as nameView.
     */
    public WishlistBaseBinding(DataBindingComponent bindingComponent, View overlay, MaterialButton button, MaterialCardView cardView, MaterialTextView textView1, MaterialTextView textView) {
        super(bindingComponent, overlay, NONE);
        this.button = button;
        this.cardView = cardView;
        this.countView = textView1;
        this.nameView = textView;
    }

    /**
     * DataBindingUtil chooses the binding class tied to favorite_main_item. With attachToRoot
     * false, root may still supply layout parameters, but the view is not added to it.
     */
    public static WishlistBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.favorite_main_item, root, attachToRoot);
    }
}
