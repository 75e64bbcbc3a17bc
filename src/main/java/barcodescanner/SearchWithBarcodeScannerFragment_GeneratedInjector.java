package barcodescanner;

/**
 * The fragment component as SearchWithBarcodeScannerFragment's Hilt_ base sees it; the base injects the fields itself, so it
 * declares no members.
 */
public interface SearchWithBarcodeScannerFragment_GeneratedInjector {
}
