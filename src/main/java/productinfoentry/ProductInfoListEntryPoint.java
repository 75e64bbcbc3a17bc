package productinfoentry;

/**
 * The fragment component as ProductInfoListFragment's Hilt_ base sees it; the base injects the
 * fields itself, so it declares no members.
 */
public interface ProductInfoListEntryPoint {
}
