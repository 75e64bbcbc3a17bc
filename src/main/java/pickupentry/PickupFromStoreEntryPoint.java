package pickupentry;

/**
 * The fragment component as PickupFromStoreFragment's Hilt_ base sees it; the base injects the
 * fields itself, so it declares no members.
 */
public interface PickupFromStoreEntryPoint {
}
