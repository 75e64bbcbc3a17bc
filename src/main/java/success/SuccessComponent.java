package success;

/**
 * The fragment component as SuccessDialogFragment's Hilt_ base sees it; the base injects the
 * fields itself, so it declares no members.
 */
public interface SuccessComponent {
}
