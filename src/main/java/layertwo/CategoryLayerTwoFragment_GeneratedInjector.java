package layertwo;

/**
 * The fragment component's injector entry for CategoryLayerTwoFragment (Hilt's CategoryLayerTwoFragment_GeneratedInjector):
 * Hilt_CategoryLayerTwoFragment casts its component to it, and MainComponent implements it. It declares no
 * members, as the Hilt_ base sets the fragment's fields itself.
 */
public interface CategoryLayerTwoFragment_GeneratedInjector {
}
