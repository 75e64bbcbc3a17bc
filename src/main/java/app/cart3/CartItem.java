/*
 * Read-only view of a cart line item. Its prices are boxed Doubles and its quantity and index are
 * boxed Integers, so those values may be null.
 */
package app.cart3;

public interface CartItem {
    String getSku();

    String getItemId();

    String getTitle();

    String getCategory();

    Double getPrice();

    Double getOldPrice();

    Double getDiscount();

    String getSize();

    String getColor();

    String getImageUrl();

    Integer getQuantity();

    String getBrand();

    String getNote();

    String getSeller();

    String getModel();

    String getBarcode();

    String getDescription();

    String getWeight();

    String getLink();

    String getTag();

    String getUnit();

    Integer getIndex();

    String getSource();
}
