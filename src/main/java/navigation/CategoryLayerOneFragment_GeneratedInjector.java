package navigation;

/**
 * The fragment component's injector entry for CategoryLayerOneFragment (Hilt's CategoryLayerOneFragment_GeneratedInjector):
 * Hilt_CategoryLayerOneFragment casts its component to it, and MainComponent implements it. It declares no
 * members, as the Hilt_ base sets the fragment's fields itself.
 */
public interface CategoryLayerOneFragment_GeneratedInjector {
}
