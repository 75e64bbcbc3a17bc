/*
 * Inflates the store product card layout and wraps its root StoreProductCardView, stored both as
 * rootView and as card, with getRoot returning rootView.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telvonia.widgets.R;
import com.telvonia.widgets.ui.items.productcard.StoreProductCardView;

public final class StoreProductCardBinding implements ViewBinding {
    public final StoreProductCardView card;
    public final StoreProductCardView rootView;

    /**
     * The first argument becomes rootView and the second card, opposite to field declaration
     * order.
     */
    public StoreProductCardBinding(StoreProductCardView storeProductCardView, StoreProductCardView storeProductCardView2) {
        this.rootView = storeProductCardView;
        this.card = storeProductCardView2;
    }

    public static StoreProductCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here. When attachToParent is true the view is added to viewGroup by hand, so
        // viewGroup must not be null then.
        View inflate = layoutInflater.inflate(R.layout.item_store_product_card_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // An inflation that returns null ends with a NullPointerException naming rootView.
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout's root is some other view type.
        StoreProductCardView storeProductCardView = (StoreProductCardView) inflate;
        return new StoreProductCardBinding(storeProductCardView, storeProductCardView);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
