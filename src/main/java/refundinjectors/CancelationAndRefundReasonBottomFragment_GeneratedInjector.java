package refundinjectors;

/**
 * The fragment component as CancelationAndRefundReasonBottomFragment's Hilt_ base sees it; the base
 * injects the fields itself, so it declares no members.
 */
public interface CancelationAndRefundReasonBottomFragment_GeneratedInjector {
}
