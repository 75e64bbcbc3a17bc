package app.bottominfo;

/**
 * The fragment component's injector entry for BottomInfoDialogFragment (Hilt's BottomInfoDialogFragment_GeneratedInjector):
 * Hilt_BottomInfoDialogFragment casts its component to it, and MainComponent implements it. It declares no
 * members, as the Hilt_ base sets the fragment's fields itself.
 */
public interface BottomInfoDialogEntryPoint {
}
