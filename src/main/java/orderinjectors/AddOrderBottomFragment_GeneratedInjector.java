package orderinjectors;

/**
 * The fragment component as AddOrderBottomFragment's Hilt_ base sees it; the base injects the
 * fields itself, so it declares no members.
 */
public interface AddOrderBottomFragment_GeneratedInjector {
}
