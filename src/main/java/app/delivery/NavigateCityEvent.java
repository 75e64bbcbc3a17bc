/*
 * Navigation event with class id 3, shared through INSTANCE; equals accepts any NavigateCityEvent
 * and hashCode is a fixed constant, so every instance compares equal.
 */
package app.delivery;

import app.navigation.NavigationEvent;

public final class NavigateCityEvent extends NavigationEvent {
    public static final NavigateCityEvent INSTANCE = new NavigateCityEvent(3);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NavigateCityEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1753963156;
    }

    @Override
    public final String toString() {
        return "NavigateCity";
    }

    /**
     * Public, so callers may pass another id, yet equals ignores it.
     */
    public NavigateCityEvent(int classId) {
        super(classId);
    }
}
