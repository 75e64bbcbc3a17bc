package viewmodel2;

/**
 * Entry point of an activity's component through which BaseActivity reaches the view model
 * factory data (ViewModelComponent.createViewModelFactory); it declares no members.
 */
public interface ActivityViewModelEntryPoint {
}
