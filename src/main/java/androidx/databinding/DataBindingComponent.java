package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler generates in a Gradle build.
 * The app's bindings only pass it through (no binding adapter needs an instance), so it has no
 * getters.
 */
public interface DataBindingComponent {
}
