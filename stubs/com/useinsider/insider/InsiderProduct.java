// Stand-in for the Insider SDK's product (not served here): it keeps the values the app sets.
package com.useinsider.insider;

import java.util.HashMap;
import java.util.Map;

public class InsiderProduct {
    private final String productID;
    private final String name;
    private final String[] taxonomy;
    private final String imageURL;
    private final double unitPrice;
    private final String currency;
    private final Map<String, Object> attributes = new HashMap<>();

    InsiderProduct(String productID, String name, String[] taxonomy, String imageURL, double unitPrice, String currency) {
        this.productID = productID;
        this.name = name;
        this.taxonomy = taxonomy;
        this.imageURL = imageURL;
        this.unitPrice = unitPrice;
        this.currency = currency;
    }

    public InsiderProduct setColor(String color) {
        attributes.put("color", color);
        return this;
    }

    public InsiderProduct setSize(String size) {
        attributes.put("size", size);
        return this;
    }

    public InsiderProduct setStock(int stock) {
        attributes.put("stock", stock);
        return this;
    }

    public InsiderProduct setQuantity(int quantity) {
        attributes.put("quantity", quantity);
        return this;
    }

    public InsiderProduct setSalePrice(double salePrice) {
        attributes.put("sale_price", salePrice);
        return this;
    }

    public InsiderProduct setPromotionName(String promotionName) {
        attributes.put("promotion_name", promotionName);
        return this;
    }

    public InsiderProduct setPromotionDiscount(double promotionDiscount) {
        attributes.put("promotion_discount", promotionDiscount);
        return this;
    }

    public InsiderProduct setCustomAttributeWithString(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    public InsiderProduct setCustomAttributeWithInt(String key, int value) {
        attributes.put(key, value);
        return this;
    }
}
