package deliveryslot;

/**
 * The fragment component as DeliveryTimeSlotSelectionDialog's Hilt_ base sees it; the base injects
 * the fields itself, so it declares no members.
 */
public interface DeliveryTimeSlotSelectionEntryPoint {
}
