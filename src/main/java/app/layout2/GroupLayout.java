/*
 * A NavigationEvent with no state, offered as one shared INSTANCE.
 */
package app.layout2;

public final class GroupLayout extends NavigationEvent {
    public static final GroupLayout INSTANCE = new GroupLayout();
}
