package delivery;

/**
 * The fragment component as DeliveryReturnConditionsFragment's Hilt_ base sees it; the base injects the
 * fields itself, so it declares no members.
 */
public interface DeliveryReturnConditionsEntryPoint {
}
