/*
 * A widget kind where equality is decided by class alone, with a constant hash and name.
 */
package app.home.widget;

import com.velvevex.repository.model.enums.LayoutManagerType;

public final class ExpressOrder extends WidgetType {
    /**
     * Defaults 12 sets bits 4 and 8, giving HORIZONTAL layout and spacing 32.0; bit 16 is clear,
     * so clickable stays true.
     */
    public static final ExpressOrder expressOrder = new ExpressOrder(10, "expressOrder", null, null, true, 12);

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ExpressOrder);
    }

    @Override
    public int hashCode() {
        return -35125301;
    }

    @Override
    public String toString() {
        return "ExpressOrder";
    }

    public ExpressOrder(int id, String title, LayoutManagerType type, Double spacing, boolean clickable, int defaults) {
        super(id, title, type, spacing, clickable, defaults);
    }
}
