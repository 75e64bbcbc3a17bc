package selrivia;

/**
 * The fragment component as SelriViaDialogFragment's Hilt_ base sees it; the base injects the
 * fields itself, so it declares no members.
 */
public interface SelriViaDialogEntryPoint {
}
