package home;

/**
 * The fragment component's injector entry for HomeFragment (Hilt's HomeFragment_GeneratedInjector):
 * Hilt_HomeFragment casts its component to it, and MainComponent implements it. It declares no
 * members, as the Hilt_ base sets the fragment's fields itself.
 */
public interface HomeComponent {
}
