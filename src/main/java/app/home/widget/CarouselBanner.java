/*
 * A widget kind where every CarouselBanner equals every other, and hash and text are fixed.
 */
package app.home.widget;

import com.velvevex.repository.model.enums.LayoutManagerType;

public final class CarouselBanner extends WidgetType {
    /**
     * Defaults 28 sets bits 4, 8 and 16, so the passed nulls and false give way to HORIZONTAL
     * layout, spacing 32.0 and not clickable.
     */
    public static final CarouselBanner carouselBanner = new CarouselBanner(2, "SliderSingle Banner", null, null, false, 28);

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof CarouselBanner);
    }

    @Override
    public int hashCode() {
        return -2054828167;
    }

    @Override
    public String toString() {
        return "CarouselBanner";
    }

    public CarouselBanner(int id, String title, LayoutManagerType type, Double spacing, boolean clickable, int defaults) {
        super(id, title, type, spacing, clickable, defaults);
    }
}
