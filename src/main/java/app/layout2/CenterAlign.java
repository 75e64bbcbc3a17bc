/*
 * A stateless NavigationEvent variant exposed as its single shared INSTANCE.
 */
package app.layout2;

public final class CenterAlign extends NavigationEvent {
    public static final CenterAlign INSTANCE = new CenterAlign();
}
