/*
 * A widget kind with id 6 whose equality is decided by class, not by its field values.
 */
package app.home.widget;

import com.velvevex.repository.model.enums.LayoutManagerType;

public final class SliderProduct extends WidgetType {
    /**
     * Defaults 20 is bits 16 and 4, which set layout to HORIZONTAL and clickable to false, while
     * the given spacing 16.0 survives.
     */
    public static final SliderProduct sliderProduct = new SliderProduct(6, "Product Slider", null, Double.valueOf(16.0d), false, 20);

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SliderProduct);
    }

    @Override
    public int hashCode() {
        return -1747008415;
    }

    @Override
    public String toString() {
        return "SliderProduct";
    }

    public SliderProduct(int id, String title, LayoutManagerType type, Double spacing, boolean clickable, int defaults) {
        super(id, title, type, spacing, clickable, defaults);
    }
}
