/*
 * Inflates the showcase products widget layout and gives typed access to its root, whose single
 * view fills both fields.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvonia.widgets.R;

import com.telvonia.widgets.ui.items.showcase.ShowcaseProductsView;

/**
 * rootView and showcaseProducts share the ShowcaseProductsView type; getRoot returns rootView.
 */
public final class ShowcaseProductsBinding implements ViewBinding {
    public final ShowcaseProductsView rootView;
    public final ShowcaseProductsView showcaseProducts;

    /**
     * Arguments go to rootView then showcaseProducts; inflate supplies one instance for both.
     */
    public ShowcaseProductsBinding(ShowcaseProductsView showcaseProductsView, ShowcaseProductsView showcaseProductsView2) {
        this.rootView = showcaseProductsView;
        this.showcaseProducts = showcaseProductsView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    // The generated inflate of res/layout/item_showcase_products_widget.xml, whose root is the ShowcaseProductsView.
    @NonNull
    public static ShowcaseProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can produce layout params for the root;
        // nothing is attached yet.
        View root = inflater.inflate(R.layout.item_showcase_products_widget, parent, false);
        if (attachToParent) {
            // Manual attach, which requires a non-null parent despite the Nullable annotation.
            parent.addView(root);
        }
        // Throws ClassCastException if the layout root is of another type.
        ShowcaseProductsView view = (ShowcaseProductsView) root;
        return new ShowcaseProductsBinding(view, view);
    }
}
