package lorveria;

/**
 * The fragment component's injector entry for LorveRiaSelectionFragment (Hilt's
 * LorveRiaSelectionFragment_GeneratedInjector): Hilt_LorveRiaSelectionFragment casts its component
 * to it, and MainComponent implements it. It declares no members, as the Hilt_ base sets the
 * fragment's fields itself.
 */
public interface LorveRiaComponent {
}
