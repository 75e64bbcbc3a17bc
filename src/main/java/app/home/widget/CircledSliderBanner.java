/*
 * A widget kind whose instances all compare equal, share one fixed hash code and print as
 * CircledSliderBanner.
 */
package app.home.widget;

import com.velvevex.repository.model.enums.LayoutManagerType;

public final class CircledSliderBanner extends WidgetType {
    /**
     * Defaults 20 is 16 plus 4, so layout becomes HORIZONTAL and clickable false, while spacing
     * 16.0 is kept because bit 8 is clear.
     */
    public static final CircledSliderBanner circledSliderBanner = new CircledSliderBanner(1, "Section Story", null, Double.valueOf(16.0d), false, 20);

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof CircledSliderBanner);
    }

    @Override
    public int hashCode() {
        return -1865443212;
    }

    @Override
    public String toString() {
        return "CircledSliderBanner";
    }

    public CircledSliderBanner(int id, String title, LayoutManagerType type, Double spacing, boolean clickable, int defaults) {
        super(id, title, type, spacing, clickable, defaults);
    }
}
