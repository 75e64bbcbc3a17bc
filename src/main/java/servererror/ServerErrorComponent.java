package servererror;

/**
 * The fragment component's injector entry for ServerErrorDialog (Hilt's ServerErrorDialog_GeneratedInjector):
 * Hilt_ServerErrorDialog casts its component to it, and MainComponent implements it. It declares no
 * members, as the Hilt_ base sets the fragment's fields itself.
 */
public interface ServerErrorComponent {
}
