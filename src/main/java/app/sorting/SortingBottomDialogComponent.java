package app.sorting;

/**
 * The fragment component as SortingBottomDialogFragment's Hilt_ base sees it; the base injects the
 * fields itself, so it declares no members.
 */
public interface SortingBottomDialogComponent {
}
