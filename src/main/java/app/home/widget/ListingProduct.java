/*
 * Any two ListingProduct objects are equal and hash alike; the static instance carries the
 * settings handed to WidgetType.
 */
package app.home.widget;

import com.velvevex.repository.model.enums.LayoutManagerType;

public final class ListingProduct extends WidgetType {
    /**
     * With defaults 24, bit 4 is clear and GRID is kept, while bits 8 and 16 force spacing to 32.0
     * and clickable to false, the same settings as ListingBanner.
     */
    public static final ListingProduct listingProduct = new ListingProduct(7, "listingProduct", LayoutManagerType.GRID, null, false, 24);

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ListingProduct);
    }

    @Override
    public int hashCode() {
        return -620160872;
    }

    @Override
    public String toString() {
        return "ListingProduct";
    }

    public ListingProduct(int id, String title, LayoutManagerType type, Double spacing, boolean clickable, int defaults) {
        super(id, title, type, spacing, clickable, defaults);
    }
}
