package tabs;

/**
 * The fragment component's injector entry for BaseCategoryBrandFragment (Hilt's BaseCategoryBrandFragment_GeneratedInjector):
 * Hilt_BaseCategoryBrandFragment casts its component to it, and MainComponent implements it. It declares no
 * members, as the Hilt_ base sets the fragment's fields itself.
 */
public interface BadRequestFailure {
}
