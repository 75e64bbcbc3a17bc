package notifymedialog;

/**
 * The fragment component as NotifyMeDialogFragment's Hilt_ base sees it; the base injects the
 * fields itself, so it declares no members.
 */
public interface NotifyMeDialogFragment_GeneratedInjector {
}
