/*
 * A widget kind whose objects are all interchangeable under equals and hashCode, configured
 * through one static instance.
 */
package app.home.widget;

import com.velvevex.repository.model.enums.LayoutManagerType;

public final class SingleBanner extends WidgetType {
    /**
     * Defaults 8 sets only bit 8, so spacing becomes 32.0, but the VERTICAL layout and clickable
     * true pass through unchanged.
     */
    public static final SingleBanner singleBanner = new SingleBanner(5, "Promo Banner", com.velvevex.repository.model.enums.LayoutManagerType.VERTICAL, null, true, 8);

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SingleBanner);
    }

    @Override
    public int hashCode() {
        return 144995233;
    }

    @Override
    public String toString() {
        return "SingleBanner";
    }

    public SingleBanner(int id, String title, LayoutManagerType type, Double spacing, boolean clickable, int defaults) {
        super(id, title, type, spacing, clickable, defaults);
    }
}
