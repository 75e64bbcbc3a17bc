/*
 * A widget kind with id 999 that equals any other Undefined, with a fixed hash code and name.
 */
package app.home.widget;

import com.velvevex.repository.model.enums.LayoutManagerType;

public final class Undefined extends WidgetType {
    /**
     * Defaults 28 sets every default bit, so the nulls become HORIZONTAL and 32.0, and clickable
     * ends up false.
     */
    public static final Undefined undefined = new Undefined(999, "undefined", null, null, false, 28);

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof Undefined);
    }

    @Override
    public int hashCode() {
        return 1054313059;
    }

    @Override
    public String toString() {
        return "Undefined";
    }

    public Undefined(int id, String title, LayoutManagerType type, Double spacing, boolean clickable, int defaults) {
        super(id, title, type, spacing, clickable, defaults);
    }
}
