package imageviewerentry;

/**
 * The fragment component as ProductDetailImageViewerFragment's Hilt_ base sees it; the base injects the
 * fields itself, so it declares no members.
 */
public interface ImageViewerEntryPoint {
}
