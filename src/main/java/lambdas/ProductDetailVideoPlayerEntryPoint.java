package lambdas;

/**
 * The fragment component as ProductDetailVideoPlayerFragment's Hilt_ base sees it; the base injects the
 * fields itself, so it declares no members.
 */
public interface ProductDetailVideoPlayerEntryPoint {
}
