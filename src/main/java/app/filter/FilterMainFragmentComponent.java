package app.filter;

/**
 * The fragment component as FilterMainFragment's Hilt_ base sees it; the base injects the fields
 * itself, so it declares no members.
 */
public interface FilterMainFragmentComponent {
}
