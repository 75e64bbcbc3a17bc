/*
 * Builds an immutable CartItem snapshot of one product for analytics from a product item entity
 * and shared FirebaseAnalyticsParams. The constructor reads every value once: product data comes
 * from the entity, and list, page, market and delivery context comes from the params. Nested parts
 * of the entity are null-checked one by one, so a sparse entity still yields an object whose
 * missing values are null. The CartItem getters only return stored fields, so repeated calls give
 * the same values and changing what a getter reports means changing its single return line.
 */
package app.analytics2;

import app.cart3.CartItem;
import app.helpers.AppUtilsKt;
import app.home.widget.FirebaseAnalyticsParams;
import numbers.NumberExtensionsKt;

import com.velvevex.repository.model.entities.PriceEntity;
import com.velvevex.repository.model.entities.home.ProductItemEntity;
import com.velvevex.repository.model.entities.product_detail.DefiningAttributes;
import com.velvevex.repository.model.entities.product_detail.ItemCategory;
import com.velvevex.repository.model.enums.QuantityType;
import com.velvevex.repository.v2.productfacets.domain.model.Facet;

import java.util.List;

public final class ProductItemTracking implements CartItem {
    public final String itemId;
    public final String name;
    public final Double promotionDiscount;
    /**
     * Boxed because it can be null when the entity's entry number is missing or not numeric.
     */
    public final Integer index;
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
    /**
     * Primitive int copied from the params' quantity; getQuantity boxes it again.
     */
    public final int position;
    public final String sourcePage;

    /**
     * Both arguments must be non-null because each is dereferenced directly. The price format,
     * category list, defining attributes, facets and quantity type are each checked for null
     * before use.
     */
    public ProductItemTracking(ProductItemEntity productItemEntity, FirebaseAnalyticsParams firebaseCommons) {
        ItemCategory itemCategory1;
        ItemCategory itemCategory;
        String name;
        ProductItemEntity productEntity = productItemEntity;
        FirebaseAnalyticsParams firebaseCommons1 = firebaseCommons;
        this.itemId = productEntity.getItemId();
        this.name = productEntity.getName();
        PriceEntity priceFormat = productEntity.getPriceFormat();
        // With no price format, null is handed to NumberExtensionsKt.orZero instead of being
        // stored directly.
        this.promotionDiscount = NumberExtensionsKt.orZero(priceFormat != null ? priceFormat.getPromotionDiscount() : null);
        String entryNumber = productEntity.getEntryNumber();
        // toIntOrNull keeps index null for anything that is not a plain integer. For example, "12"
        // gives 12, while "12a" or an empty string gives null.
        this.index = entryNumber != null ? kotlin.text.StringsKt.toIntOrNull(entryNumber) : null;
        this.brand = productEntity.getBrand();
        // Levels 1 to 5 take the names at list positions 0 to 4. getOrNull returns null past the
        // end, so a two-entry list fills levels 1 and 2 and leaves 3 to 5 null. A null list leaves
        // all five null, and entries after the fifth are ignored.
        List<ItemCategory> categoryList = productEntity.getCategoryList();
        String color = null;
        if (categoryList != null) {
            itemCategory1 = kotlin.collections.CollectionsKt.getOrNull(categoryList, 0);
        } else {
            itemCategory1 = null;
        }
        this.categoryLevel1Name = itemCategory1 != null ? itemCategory1.getName() : null;
        List<ItemCategory> categoryList2 = productEntity.getCategoryList();
        if (categoryList2 != null) {
            itemCategory = kotlin.collections.CollectionsKt.getOrNull(categoryList2, 1);
        } else {
            itemCategory = null;
        }
        this.categoryLevel2Name = itemCategory != null ? itemCategory.getName() : null;
        List<ItemCategory> categoryList3 = productEntity.getCategoryList();
        if (categoryList3 != null) {
            ItemCategory itemCategory3 = kotlin.collections.CollectionsKt.getOrNull(categoryList3, 2);
            name = itemCategory3 != null ? itemCategory3.getName() : null;
        } else {
            name = null;
        }
        this.categoryLevel3Name = name;
        List<ItemCategory> categoryList4 = productEntity.getCategoryList();
        ItemCategory itemCategory4 = categoryList4 != null ? kotlin.collections.CollectionsKt.getOrNull(categoryList4, 3) : null;
        this.categoryLevel4Name = itemCategory4 != null ? itemCategory4.getName() : null;
        List<ItemCategory> categoryList5 = productEntity.getCategoryList();
        ItemCategory itemCategory5 = categoryList5 != null ? kotlin.collections.CollectionsKt.getOrNull(categoryList5, 4) : null;
        this.categoryLevel5Name = itemCategory5 != null ? itemCategory5.getName() : null;
        // sourceListName takes the params' list id, and sourceListId takes its list name.
        this.sourceListName = firebaseCommons1.getItemListId();
        this.sourceListId = firebaseCommons1.getItemListName();
        // When fromString yields null, quantityType stays null and getQuantityLabel is never
        // called.
        QuantityType fromString = QuantityType.Companion.fromString(productEntity.getQtype());
        this.quantityType = fromString != null ? AppUtilsKt.getQuantityLabel(fromString) : null;
        DefiningAttributes definingAttributes = productEntity.getDefiningAttributes();
        this.size = definingAttributes != null ? definingAttributes.getSize() : null;
        List<Facet> facets2 = productEntity.getFacets();
        // A single string built by getEbatValue from the whole facet list, or null when the entity
        // has no facet list.
        this.facets = facets2 != null ? AppUtilsKt.getEbatValue(facets2) : null;
        this.productId = productEntity.getProductId();
        DefiningAttributes definingAttributes2 = productEntity.getDefiningAttributes();
        if (definingAttributes2 != null) {
            color = definingAttributes2.getColor();
        }
        this.color = color;
        this.sourceTitle = firebaseCommons1.getItemMarketType();
        this.unitBasePrice = productEntity.getUnitBasePrice();
        this.sourceSubtitle = firebaseCommons1.getItemDeliveryType();
        this.unitPrice = productEntity.getUnitPrice();
        this.position = firebaseCommons1.getQuantity();
        this.sourcePage = firebaseCommons1.getSearchTerm();
    }

    /**
     * Reports the getEbatValue facet string.
     */
    @Override
    public final String getBarcode() {
        return this.facets;
    }

    /**
     * Reports the quantity label; the entity brand is reported by getUnit.
     */
    @Override
    public final String getBrand() {
        return this.quantityType;
    }

    /**
     * Reports the colour from the defining attributes.
     */
    @Override
    public final String getCategory() {
        return this.color;
    }

    /**
     * Reports the params' delivery type.
     */
    @Override
    public final String getColor() {
        return this.sourceSubtitle;
    }

    @Override
    public final String getDescription() {
        return this.productId;
    }

    /**
     * Reports the unit base price. getPrice reports the promotion discount, and getOldPrice
     * reports the unit price.
     */
    @Override
    public final Double getDiscount() {
        return this.unitBasePrice;
    }

    /**
     * May return null; see the entry-number parsing in the constructor.
     */
    @Override
    public final Integer getIndex() {
        return this.index;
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

    @Override
    public final Double getPrice() {
        return this.promotionDiscount;
    }

    /**
     * Reports the params' quantity, not a count taken from the entity.
     */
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

    /**
     * Reports the product name.
     */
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

    /**
     * Reports the size from the defining attributes.
     */
    @Override
    public final String getWeight() {
        return this.size;
    }
}
