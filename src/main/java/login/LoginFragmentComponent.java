package login;

/**
 * The fragment component's injector entry for LoginFragment (Hilt's LoginFragment_GeneratedInjector):
 * Hilt_LoginFragment casts its component to it, and MainComponent implements it. It declares no
 * members, as the Hilt_ base sets the fragment's fields itself.
 */
public interface LoginFragmentComponent {
}
