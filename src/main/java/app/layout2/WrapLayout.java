/*
 * Another stateless NavigationEvent subtype, used via its shared INSTANCE.
 */
package app.layout2;

public final class WrapLayout extends NavigationEvent {
    public static final WrapLayout INSTANCE = new WrapLayout();
}
