package content;

/**
 * The fragment component's injector entry for BrandFragment (Hilt's BrandFragment_GeneratedInjector):
 * Hilt_BrandFragment casts its component to it, and MainComponent implements it. It declares no
 * members, as the Hilt_ base sets the fragment's fields itself.
 */
public interface BrandFragment_GeneratedInjector {
}
