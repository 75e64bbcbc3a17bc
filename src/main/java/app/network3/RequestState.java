/*
 * Holds request flags and two lists. All three flags are set true at construction, only enabled is
 * fixed, and both lists start empty.
 */
package app.network3;

import java.util.ArrayList;

public final class RequestState {
    public final boolean enabled;
    public boolean selected;
    public boolean expanded;
    public final ArrayList listeners;
    public final ArrayList pending;

    public  RequestState() {
        enabled = true;
        selected = true;
        expanded = true;
        // The 4 is the initial capacity, not the size.
        listeners = new ArrayList(4);
        pending = new ArrayList(4);
    }
    
}
