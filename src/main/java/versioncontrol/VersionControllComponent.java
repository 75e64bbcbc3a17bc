package versioncontrol;

/**
 * The fragment component's injector entry for VersionControllDialogFragment (Hilt's VersionControllDialogFragment_GeneratedInjector):
 * Hilt_VersionControllDialogFragment casts its component to it, and MainComponent implements it. It declares no
 * members, as the Hilt_ base sets the fragment's fields itself.
 */
public interface VersionControllComponent {
}
