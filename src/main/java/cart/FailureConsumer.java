package cart;

/**
 * The fragment component's injector entry for CartFragment (Hilt's CartFragment_GeneratedInjector):
 * Hilt_CartFragment casts its component to it, and MainComponent implements it. It declares no
 * members, as the Hilt_ base sets the fragment's fields itself.
 */
public interface FailureConsumer {
}
