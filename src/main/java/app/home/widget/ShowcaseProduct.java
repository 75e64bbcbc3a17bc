/*
 * A widget kind compared by class alone; its hash and printed name never change.
 */
package app.home.widget;

import com.velvevex.repository.model.enums.LayoutManagerType;

public final class ShowcaseProduct extends WidgetType {
    /**
     * Defaults 20 forces HORIZONTAL and not clickable but leaves bit 8 clear, so the explicit
     * spacing 0.0 is kept rather than replaced by 32.0.
     */
    public static final ShowcaseProduct showcaseProduct = new ShowcaseProduct(9, "Showcase Ana Görsel", null, Double.valueOf(0.0d), false, 20);

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ShowcaseProduct);
    }

    @Override
    public int hashCode() {
        return 150607701;
    }

    @Override
    public String toString() {
        return "ShowcaseProduct";
    }

    public ShowcaseProduct(int id, String title, LayoutManagerType type, Double spacing, boolean clickable, int defaults) {
        super(id, title, type, spacing, clickable, defaults);
    }
}
