/*
 * A widget kind with class-based equality, a constant hash code and a fixed name, configured
 * through its shared instance.
 */
package app.home.widget;

import com.velvevex.repository.model.enums.LayoutManagerType;

public final class ListingBanner extends WidgetType {
    /**
     * Defaults 24 sets bits 8 and 16 but not 4, so the GRID layout passed in survives, while
     * spacing becomes 32.0 and clickable false.
     */
    public static final ListingBanner listingBanner = new ListingBanner(4, "Altılı Banner", LayoutManagerType.GRID, null, false, 24);

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ListingBanner);
    }

    @Override
    public int hashCode() {
        return 810392163;
    }

    @Override
    public String toString() {
        return "ListingBanner";
    }

    public ListingBanner(int id, String title, LayoutManagerType type, Double spacing, boolean clickable, int defaults) {
        super(id, title, type, spacing, clickable, defaults);
    }
}
