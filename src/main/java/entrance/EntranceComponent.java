package entrance;

/**
 * The fragment component's injector entry for EntranceFragment (Hilt's EntranceFragment_GeneratedInjector):
 * Hilt_EntranceFragment casts its component to it, and MainComponent implements it. It declares no
 * members, as the Hilt_ base sets the fragment's fields itself.
 */
public interface EntranceComponent {
}
