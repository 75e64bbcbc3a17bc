/*
 * Holds the navigation info for the product detail button. Equality is the identity of that info
 * object, and the hash is its own hashCode. Two states are therefore equal only when they share
 * one info object.
 */
package app.productdetail;

import com.telvonia.v2.pdp.ui.buttonview.ProductDetailNavigationInfo;

public final class ProductDetailButtonViewState {
    public final ProductDetailNavigationInfo productDetailNavigationInfo;

    public ProductDetailButtonViewState(ProductDetailNavigationInfo productDetailNavigationInfo) {
        this.productDetailNavigationInfo = productDetailNavigationInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductDetailButtonViewState)) {
            return false;
        }
        // Compared with ==, so two states holding distinct but equal info objects are unequal.
        return this.productDetailNavigationInfo == ((ProductDetailButtonViewState) other).productDetailNavigationInfo;
    }

    @Override
    public final int hashCode() {
        // A null info throws NullPointerException here.
        return this.productDetailNavigationInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "ProductDetailButtonViewState(productDetailNavigationInfo=" + ((Object) this.productDetailNavigationInfo) + ')';
    }
}
