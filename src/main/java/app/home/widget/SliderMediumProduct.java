/*
 * A widget kind identified by class, where equals accepts any SliderMediumProduct and hashCode and
 * toString return constants.
 */
package app.home.widget;

import com.velvevex.repository.model.enums.LayoutManagerType;

public final class SliderMediumProduct extends WidgetType {
    /**
     * Defaults 28 includes bits 4, 8 and 16, so whatever is passed, the result is HORIZONTAL
     * layout, spacing 32.0 and not clickable.
     */
    public static final SliderMediumProduct sliderMediumProduct = new SliderMediumProduct(8, "sliderMediumProduct", null, null, false, 28);

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SliderMediumProduct);
    }

    @Override
    public int hashCode() {
        return -1589341780;
    }

    @Override
    public String toString() {
        return "SliderMediumProduct";
    }

    public SliderMediumProduct(int id, String title, LayoutManagerType type, Double spacing, boolean clickable, int defaults) {
        super(id, title, type, spacing, clickable, defaults);
    }
}
