package orderinjectors;

/**
 * The fragment component as UpdateOrderBottomFragment's Hilt_ base sees it; the base injects the
 * fields itself, so it declares no members.
 */
public interface UpdateOrderBottomFragment_GeneratedInjector {
}
