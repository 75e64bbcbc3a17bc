package app.categories.navigation;

public final class CategoryStates extends NavigationEvent {

    /**
     * Two distinct instances with no other state, so they differ only by identity: the brands page
     * (opened by deep link) and the campaigns tab.
     */
    public static final CategoryStates NAVIGATE_TO_BRANDS = new CategoryStates();
    public static final CategoryStates NAVIGATE_TO_ALL_CAMPAIGNS = new CategoryStates();
}
