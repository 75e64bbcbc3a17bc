/*
 * A widget kind with id 998 whose equality checks only the class, with a fixed hash and name.
 */
package app.home.widget;

import com.velvevex.repository.model.enums.LayoutManagerType;

public final class Loading extends WidgetType {
    /**
     * Defaults 28 sets all three bits, so HORIZONTAL layout, spacing 32.0 and not clickable
     * replace the passed arguments.
     */
    public static final Loading loading = new Loading(998, "loading", null, null, false, 28);

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof Loading);
    }

    @Override
    public int hashCode() {
        return -1395248369;
    }

    @Override
    public String toString() {
        return "Loading";
    }

    public Loading(int id, String title, LayoutManagerType type, Double spacing, boolean clickable, int defaults) {
        super(id, title, type, spacing, clickable, defaults);
    }
}
