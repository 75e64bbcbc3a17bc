/*
 * Builds the same immutable CartItem snapshot as the product-entity tracker, but from a
 * product-detail analytics model together with FirebaseAnalyticsParams. The constructor copies
 * everything once, and the getters return the stored fields using the same getter-to-field
 * pairing. Compared with the entity version, several values come from different places: the index
 * comes from the params, categories are plain strings, and size, facets, product id and colour
 * come from selected-variant and item-group values on the model.
 */
package app.analytics2;

import app.cart3.CartItem;
import app.helpers.AppUtilsKt;
import app.home.widget.FirebaseAnalyticsParams;
import app.analytics4.ProductDetailAnalyticsModel;
import numbers.NumberExtensionsKt;

import com.velvevex.repository.model.entities.PriceEntity;
import com.velvevex.repository.model.enums.QuantityType;

import java.util.List;

public final class SearchItemTracking implements CartItem {
    public final String itemId;
    public final String name;
    public final Double promotionDiscount;
    /**
     * Primitive int taken from the params, so getIndex never returns null, unlike in the
     * entity-based tracker.
     */
    public final int index;
    public final String brand;
    public final String categoryLevel1Name;
    public final String categoryLevel2Name;
    public final String categoryLevel3Name;
    public final String categoryLevel4Name;
    public final String categoryLevel5Name;
    public final String sourceListName;
    public final String sourceListId;
    public final String quantityType;
    public final String size;
    public final String facets;
    public final String productId;
    public final String color;
    public final String sourceTitle;
    public final Double unitBasePrice;
    public final String sourceSubtitle;
    public final Double unitPrice;
    public final int position;
    public final String sourcePage;

    /**
     * Both arguments must be non-null because each is dereferenced directly. The price, the
     * category list and the unit type are each null-checked.
     */
    public SearchItemTracking(ProductDetailAnalyticsModel productDetailAnalyticsModel, FirebaseAnalyticsParams firebaseCommons) {
        // itemId is taken from the model's product id, while the productId field further down
        // holds the item group id.
        this.itemId = productDetailAnalyticsModel.getProductId();
        this.name = productDetailAnalyticsModel.getFullName();
        PriceEntity price = productDetailAnalyticsModel.getPrice();
        // With no price, null is handed to NumberExtensionsKt.orZero instead of being stored
        // directly.
        this.promotionDiscount = NumberExtensionsKt.orZero(price != null ? price.getPromotionDiscount() : null);
        this.index = firebaseCommons.getIndex();
        this.brand = productDetailAnalyticsModel.getBrand();
        // The list is raw, so each entry read is cast to String, and a non-string entry throws
        // ClassCastException. Positions 0 to 4 fill levels 1 to 5. getOrNull gives null past the
        // end, so a three-entry list leaves levels 4 and 5 null, and a null list leaves all five
        // null.
        List categories = productDetailAnalyticsModel.getCategories();
        this.categoryLevel1Name = categories != null ? (String) kotlin.collections.CollectionsKt.getOrNull(categories, 0) : null;
        this.categoryLevel2Name = categories != null ? (String) kotlin.collections.CollectionsKt.getOrNull(categories, 1) : null;
        this.categoryLevel3Name = categories != null ? (String) kotlin.collections.CollectionsKt.getOrNull(categories, 2) : null;
        this.categoryLevel4Name = categories != null ? (String) kotlin.collections.CollectionsKt.getOrNull(categories, 3) : null;
        this.categoryLevel5Name = categories != null ? (String) kotlin.collections.CollectionsKt.getOrNull(categories, 4) : null;
        this.sourceListName = firebaseCommons.getItemListId();
        this.sourceListId = firebaseCommons.getItemListName();
        QuantityType.Companion companion = QuantityType.Companion;
        String unitType = productDetailAnalyticsModel.getUnitType();
        // A missing unit type becomes an empty string, so fromString is never handed null. Its
        // result can still be null, which leaves quantityType null.
        if (unitType == null) {
            unitType = "";
        }
        QuantityType fromString = companion.fromString(unitType);
        this.quantityType = fromString != null ? AppUtilsKt.getQuantityLabel(fromString) : null;
        // The selected size variant value, reported by getWeight.
        this.size = productDetailAnalyticsModel.getSelectedSizeVariantValue();
        // Reported by getBarcode.
        this.facets = productDetailAnalyticsModel.getItemSize2();
        this.productId = productDetailAnalyticsModel.getItemGroupId();
        // The selected product variant value, reported by getCategory.
        this.color = productDetailAnalyticsModel.getSelectedProductVariantValue();
        this.sourceTitle = firebaseCommons.getItemMarketType();
        this.unitBasePrice = productDetailAnalyticsModel.getUnitBasePrice();
        this.sourceSubtitle = firebaseCommons.getItemDeliveryType();
        this.unitPrice = productDetailAnalyticsModel.getUnitPrice();
        // Primitive int from the params' quantity; getQuantity boxes it.
        this.position = firebaseCommons.getQuantity();
        this.sourcePage = firebaseCommons.getSearchTerm();
    }

    @Override
    public final String getBarcode() {
        return this.facets;
    }

    /**
     * Reports the quantity label; the model brand is reported by getUnit.
     */
    @Override
    public final String getBrand() {
        return this.quantityType;
    }

    @Override
    public final String getCategory() {
        return this.color;
    }

    @Override
    public final String getColor() {
        return this.sourceSubtitle;
    }

    @Override
    public final String getDescription() {
        return this.productId;
    }

    @Override
    public final Double getDiscount() {
        return this.unitBasePrice;
    }

    /**
     * Boxes the params' index, so the result is never null.
     */
    @Override
    public final Integer getIndex() {
        return Integer.valueOf(this.index);
    }

    @Override
    public final String getItemId() {
        return this.itemId;
    }

    @Override
    public final String getLink() {
        return this.categoryLevel4Name;
    }

    /**
     * getModel, getSeller, getImageUrl, getLink and getSource report category levels 1 to 5 in
     * that order.
     */
    @Override
    public final String getModel() {
        return this.categoryLevel1Name;
    }

    @Override
    public final String getNote() {
        return this.sourceTitle;
    }

    @Override
    public final Double getOldPrice() {
        return this.unitPrice;
    }

    @Override
    public final String getImageUrl() {
        return this.categoryLevel3Name;
    }

    /**
     * Reports the promotion discount; getOldPrice reports the unit price, and getDiscount the unit
     * base price.
     */
    @Override
    public final Double getPrice() {
        return this.promotionDiscount;
    }

    @Override
    public final Integer getQuantity() {
        return Integer.valueOf(this.position);
    }

    @Override
    public final String getTag() {
        return this.sourceListName;
    }

    @Override
    public final String getSeller() {
        return this.categoryLevel2Name;
    }

    /**
     * Reports the params' search term.
     */
    @Override
    public final String getSize() {
        return this.sourcePage;
    }

    @Override
    public final String getSku() {
        return this.name;
    }

    @Override
    public final String getSource() {
        return this.categoryLevel5Name;
    }

    /**
     * Reports the params' list name, stored in sourceListId.
     */
    @Override
    public final String getTitle() {
        return this.sourceListId;
    }

    @Override
    public final String getUnit() {
        return this.brand;
    }

    @Override
    public final String getWeight() {
        return this.size;
    }
}
