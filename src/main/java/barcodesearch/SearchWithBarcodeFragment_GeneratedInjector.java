package barcodesearch;

/**
 * The fragment component as SearchWithBarcodeFragment's Hilt_ base sees it; the base injects the fields itself, so it
 * declares no members.
 */
public interface SearchWithBarcodeFragment_GeneratedInjector {
}
