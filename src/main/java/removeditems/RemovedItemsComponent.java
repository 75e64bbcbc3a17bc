package removeditems;

/**
 * The fragment component's injector entry for RemovedItemsDialogFragment (Hilt's RemovedItemsDialogFragment_GeneratedInjector):
 * Hilt_RemovedItemsDialogFragment casts its component to it, and MainComponent implements it. It declares no
 * members, as the Hilt_ base sets the fragment's fields itself.
 */
public interface RemovedItemsComponent {
}
