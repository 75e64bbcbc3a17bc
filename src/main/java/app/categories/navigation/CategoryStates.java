package app.categories.navigation;

public final class CategoryStates extends NavigationEvent {

    /**
     * Two distinct instances with no other state, so they differ only by identity.
     */
    public static final CategoryStates STATE_A = new CategoryStates();
    public static final CategoryStates STATE_B = new CategoryStates();
}
