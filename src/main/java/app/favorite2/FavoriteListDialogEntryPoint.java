package app.favorite2;

/**
 * The fragment component as FavoriteListDialogFragment's Hilt_ base sees it; the base injects the
 * fields itself, so it declares no members.
 */
public interface FavoriteListDialogEntryPoint {
}
