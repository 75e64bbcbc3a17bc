/*
 * A NavigationEvent variant carrying no data, shared through INSTANCE.
 */
package app.layout2;

public final class PlainLayout extends NavigationEvent {
    public static final PlainLayout INSTANCE = new PlainLayout();
}
