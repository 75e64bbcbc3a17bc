package installmententry;

/**
 * The fragment component as InstallmentOptionsFragment's Hilt_ base sees it; the base injects the
 * fields itself, so it declares no members.
 */
public interface InstallmentOptionsEntryPoint {
}
