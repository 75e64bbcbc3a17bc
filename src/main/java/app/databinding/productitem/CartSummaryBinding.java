/*
 * Finds one cart line's views in item_cart_products_child by id and keeps them in final fields, so
 * an adapter can fill a line without repeating the lookups. inflate builds the layout and hands
 * its root to bind, which casts the root to LinearLayout and finds each child view. getRoot
 * returns that root.
 */
package app.databinding.productitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velvevex.cart.R;

/**
 * The binding of item_cart_products_child, one line of a cart product group as CartItemsAdapter
 * shows it: picture, name, quantity, prices, the bag-message button and the remove button.
 */
public final class CartSummaryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView thumbnail;
    public final TextView titleView;
    public final TextView quantityView;
    public final TextView oldPriceView;
    public final TextView priceView;
    public final ImageView shoppingBagInfoButton;
    public final TextView removeButton;

    private CartSummaryBinding(LinearLayout rootView, ImageView thumbnail, TextView titleView, TextView quantityView, TextView oldPriceView, TextView priceView, ImageView shoppingBagInfoButton, TextView removeButton) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        this.quantityView = quantityView;
        this.oldPriceView = oldPriceView;
        this.priceView = priceView;
        this.shoppingBagInfoButton = shoppingBagInfoButton;
        this.removeButton = removeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CartSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added afterwards. This way bind
        // receives the inflated root itself, whereas passing true to inflate would return the
        // parent instead.
        View root = inflater.inflate(R.layout.item_cart_products_child, parent, false);
        // Passing true here requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CartSummaryBinding bind(View rootView) {
        // A root that isn't a LinearLayout throws ClassCastException. An id absent from the layout
        // makes findViewById return null, which leaves that field null without any error.
        return new CartSummaryBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.cartLineThumbnail),
                rootView.findViewById(R.id.cartLineTitle),
                rootView.findViewById(R.id.cartLineQuantity),
                rootView.findViewById(R.id.cartLineOldPrice),
                rootView.findViewById(R.id.cartLinePrice),
                rootView.findViewById(R.id.cartLineBagInfo),
                rootView.findViewById(R.id.cartLineRemove));
    }
}
