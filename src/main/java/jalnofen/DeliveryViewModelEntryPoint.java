package jalnofen;

/**
 * The fragment component's injector entry for DeliveryFromMarketFragment (Hilt's
 * DeliveryFromMarketFragment_GeneratedInjector): Hilt_DeliveryFromMarketFragment casts its
 * component to it, and MainComponent implements it. It declares no members, as the Hilt_ base
 * sets the fragment's fields itself.
 */
public interface DeliveryViewModelEntryPoint {
}
