package orders;

/**
 * The fragment component as MyOrdersMainFragment's Hilt_ base sees it; the base injects the
 * fields itself, so it declares no members.
 */
public interface MyOrdersMainEntryPoint {
}
