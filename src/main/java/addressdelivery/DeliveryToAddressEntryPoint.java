package addressdelivery;

/**
 * The fragment component's injector entry for DeliveryToAddressFragment (Hilt's
 * DeliveryToAddressFragment_GeneratedInjector): Hilt_DeliveryToAddressFragment casts its component
 * to it, and MainComponent implements it. It declares no members, as the Hilt_ base sets the
 * fragment's fields itself.
 */
public interface DeliveryToAddressEntryPoint {
}
