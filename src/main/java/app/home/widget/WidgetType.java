/*
 * Base for the widget kinds: each subclass passes raw settings plus a defaults mask, and the
 * constructor resolves them once into final fields.
 */
package app.home.widget;

import com.velvevex.repository.model.enums.LayoutManagerType;

public abstract class WidgetType {
    public final boolean clickable;
    public final int id;
    public final LayoutManagerType layoutManagerType;
    public final Double spacing;
    public final String title;

    // defaults is a bit mask: 4 = type, 8 = spacing, 16 = clickable take their default values
    public WidgetType(int id, String title, LayoutManagerType type, Double spacing, boolean clickable, int defaults) {
        // A set bit overrides the argument whatever its value, and other bits are ignored; e.g.
        // defaults 12 gives HORIZONTAL and spacing 32.0 but keeps the passed clickable.
        LayoutManagerType resolvedType = (defaults & 4) != 0 ? LayoutManagerType.HORIZONTAL : type;
        Double resolvedSpacing = (defaults & 8) != 0 ? Double.valueOf(32.0d) : spacing;
        boolean resolvedClickable = (defaults & 16) != 0 ? false : clickable;
        this.id = id;
        this.title = title;
        this.layoutManagerType = resolvedType;
        this.spacing = resolvedSpacing;
        this.clickable = resolvedClickable;
    }
}
