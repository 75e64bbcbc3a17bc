/*
 * Holds one shared o_2(true) and a helper that passes a given t_2 to t_2.a along with a new
 * o_2(false).
 */
package app.theme;

import A0.o_2;
import A0.t_2;

public abstract class DefaultTextStyles {
    public static final o_2 enabledDefault = new o_2(true);

    public static final t_2 withPlainStyle(t_2 textAppearance) {
        return t_2.a(textAppearance, 0L, 0L, null, null, 0L, 0L, new o_2(false), null, 16252927);
    }
}
