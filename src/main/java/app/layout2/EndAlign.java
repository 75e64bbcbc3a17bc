/*
 * Stateless NavigationEvent subtype with one shared instance held in INSTANCE.
 */
package app.layout2;

public final class EndAlign extends NavigationEvent {
    public static final EndAlign INSTANCE = new EndAlign();
}
