/*
 * Scrolls the size variant list to a chosen index once the view has been laid out with real
 * dimensions.
 */
package app.pdp.sizevariant;

import android.view.ViewTreeObserver;

import com.telvonia.v2.pdp.ui.variants.ui.sizevariant.ProductDetailSizeVariantsView;

public final class SizeVariantLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ProductDetailSizeVariantsView sizeVariantsView;
    public final int selectedIndex;

    public SizeVariantLayoutListener(ProductDetailSizeVariantsView productDetailSizeVariantsView, int selectedIndex) {
        this.sizeVariantsView = productDetailSizeVariantsView;
        this.selectedIndex = selectedIndex;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;
        ProductDetailSizeVariantsView productDetailSizeVariantsView = this.sizeVariantsView;
        // Removed first so the scroll is tried on one layout pass only; later layouts leave the
        // position alone.
        productDetailSizeVariantsView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // A view still measured at zero width or height is skipped, and since the listener is
        // already gone, no retry follows.
        if (productDetailSizeVariantsView.getMeasuredWidth() > 0 && productDetailSizeVariantsView.getMeasuredHeight() > 0) {
            // The style provider serves as the smooth scroller, so its target must be set before
            // the scroll starts.
            productDetailSizeVariantsView.getStyleProvider().setTargetPosition(this.selectedIndex);
            layoutManager = productDetailSizeVariantsView.getBinding().recyclerView.getLayoutManager();
            // Without a layout manager no scroll happens.
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(productDetailSizeVariantsView.getStyleProvider());
            }
        }
    }
}
