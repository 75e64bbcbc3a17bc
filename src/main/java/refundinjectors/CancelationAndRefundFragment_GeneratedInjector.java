package refundinjectors;

/**
 * The fragment component as CancelationAndRefundFragment's Hilt_ base sees it; the base injects
 * the fields itself, so it declares no members.
 */
public interface CancelationAndRefundFragment_GeneratedInjector {
}
