/*
 * A widget kind with id 3, where any SliderBanner equals any other and hashes to the same
 * constant.
 */
package app.home.widget;

import com.velvevex.repository.model.enums.LayoutManagerType;

public final class SliderBanner extends WidgetType {
    /**
     * Defaults 20 covers bits 4 and 16, giving HORIZONTAL and not clickable; bit 8 is clear, so
     * spacing 16.0 stays.
     */
    public static final SliderBanner sliderBanner = new SliderBanner(3, "Marka Banner", null, Double.valueOf(16.0d), false, 20);

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SliderBanner);
    }

    @Override
    public int hashCode() {
        return 496947578;
    }

    @Override
    public String toString() {
        return "SliderBanner";
    }

    public SliderBanner(int id, String title, LayoutManagerType type, Double spacing, boolean clickable, int defaults) {
        super(id, title, type, spacing, clickable, defaults);
    }
}
