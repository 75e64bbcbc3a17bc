package refundinjectors;

/**
 * The fragment component as CancelationAndRefundItemCountSelectBottomFragment's Hilt_ base sees it; the base
 * injects the fields itself, so it declares no members.
 */
public interface CancelationAndRefundItemCountSelectBottomFragment_GeneratedInjector {
}
