/*
 * Turns one of three product models into an Insider product and reports it to the Insider SDK as
 * added to the wishlist. Widget and product-detail models go to AppHelpers builders. Cart items
 * are built field by field here. The store string reaches every branch, either as a builder
 * argument or as custom attributes.
 */
package analytics2;

import app.analytics4.CartItemAnalyticsModel;
import app.analytics4.ProductDetailAnalyticsModel;
import app.common3.AppHelpers;
import common3.AppUtils;
import app.common3.InstrumentUtils;
import app.home.widget.WidgetProductContent;

import com.velvevex.repository.model.entities.PriceEntity;
import com.useinsider.insider.Insider;
import com.useinsider.insider.InsiderProduct;

import java.util.Collection;
import java.util.List;

import kotlin.collections.d_2;

public final class WishlistTracker {
    public static void addToWishlist(Object product, String str) {
        InsiderProduct buildInsiderWidgetProduct;
        if (product instanceof WidgetProductContent) {
            buildInsiderWidgetProduct = AppHelpers.buildInsiderWidgetProduct((WidgetProductContent) product, str);
        } else if (product instanceof ProductDetailAnalyticsModel) {
            ProductDetailAnalyticsModel productDetailAnalyticsModel = (ProductDetailAnalyticsModel) product;
            buildInsiderWidgetProduct = AppHelpers.buildInsiderProduct(productDetailAnalyticsModel, productDetailAnalyticsModel.defaultQuantity, str);
        } else if (product instanceof CartItemAnalyticsModel) {
            CartItemAnalyticsModel cartItemAnalyticsModel = (CartItemAnalyticsModel) product;
            List<String> promotions = cartItemAnalyticsModel.promotions;
            // The promotion name comes from the promotions list when the list exists and yields a
            // non-null value; otherwise pricePromotionText is used, which may itself be null.
            String promotionName = promotions != null ? (String) d_2.R(promotions) : null;
            if (promotionName == null) {
                promotionName = cartItemAnalyticsModel.pricePromotionText;
            }
            PriceEntity price = cartItemAnalyticsModel.price;
            Double value = price != null ? price.getValue() : null;
            String unitType = cartItemAnalyticsModel.unitType;
            // A null unit type becomes the empty string before it can reach normalizeWeight.
            if (unitType == null) {
                unitType = "";
            }
            // Without a price value no normalization happens, and null is handed to the unboxing
            // helper.
            Double normalizeWeight = value != null ? AppUtils.normalizeWeight(value, unitType) : null;
            String productId = InstrumentUtils.env(cartItemAnalyticsModel.productId);
            String fullName = InstrumentUtils.env(cartItemAnalyticsModel.fullName);
            Collection<String> categories = cartItemAnalyticsModel.categories;
            String firebaseCurrency = price != null ? price.getFirebaseCurrency() : null;
            // The currency falls back to "TRY" when either the price or its currency is missing.
            if (firebaseCurrency == null) {
                firebaseCurrency = "TRY";
            }
            // Categories become a String array, or null when absent; the image URL is rewritten
            // with the "300/300" size before it is wrapped.
            InsiderProduct insiderProductBase = Insider.Instance.createNewProduct(productId, fullName, categories != null ? (String[]) categories.toArray(new String[0]) : null, InstrumentUtils.env(InstrumentUtils.replaceImageSize(cartItemAnalyticsModel.image, "300/300")), helpers2.AppUtils.unboxDoubleOrZero(normalizeWeight), firebaseCurrency);
            // The store string fills app_selected_store directly; c_store_type is derived from it
            // with "-" as argument, and stays null when the store is null.
            buildInsiderWidgetProduct = insiderProductBase.setPromotionName(promotionName).setPromotionDiscount(helpers2.AppUtils.unboxDoubleOrZero(price != null ? price.getPromotionDiscount() : null)).setCustomAttributeWithString("app_selected_store", str).setCustomAttributeWithString("c_store_type", str != null ? kotlin.text.c_2.X(str, "-") : null);
        } else {
            // Any other type is rejected before anything is sent, and so is a null product,
            // because instanceof is false for null.
            throw new IllegalArgumentException("Invalid product type");
        }
        Insider.Instance.itemAddedToWishlist(buildInsiderWidgetProduct);
    }
}
