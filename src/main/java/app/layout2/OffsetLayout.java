/*
 * Stateless NavigationEvent kind, available through its single static INSTANCE.
 */
package app.layout2;

public final class OffsetLayout extends NavigationEvent {
    public static final OffsetLayout INSTANCE = new OffsetLayout();
}
