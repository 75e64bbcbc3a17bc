package productallinfoentry;

/**
 * The fragment component as ProductAllInfoAndFacetsFragment's Hilt_ base sees it; the base injects the
 * fields itself, so it declares no members.
 */
public interface ProductAllInfoEntryPoint {
}
