package app.ui.binding3;

import android.view.View;

import com.telvonia.widgets.ui.items.showcase.ShowcaseProductsView;

/**
 * rootView and showcaseProducts share the ShowcaseProductsView type; c returns rootView.
 */
public final class ShowcaseProductsBinding implements o2.a_2 {
    public final ShowcaseProductsView rootView;
    public final ShowcaseProductsView showcaseProducts;

    public ShowcaseProductsBinding(ShowcaseProductsView showcaseProductsView, ShowcaseProductsView showcaseProductsView2) {
        this.rootView = showcaseProductsView;
        this.showcaseProducts = showcaseProductsView2;
    }

    @Override
    public final View c() {
        return this.rootView;
    }
}
