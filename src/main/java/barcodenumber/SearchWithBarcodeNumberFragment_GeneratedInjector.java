package barcodenumber;

/**
 * The fragment component as SearchWithBarcodeNumberFragment's Hilt_ base sees it; the base injects the fields itself, so it
 * declares no members.
 */
public interface SearchWithBarcodeNumberFragment_GeneratedInjector {
}
