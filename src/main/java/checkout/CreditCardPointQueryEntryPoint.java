package checkout;

/**
 * The fragment component's injector entry for CreditCardPointQueryBottomFragment (Hilt's
 * CreditCardPointQueryBottomFragment_GeneratedInjector): Hilt_CreditCardPointQueryBottomFragment
 * casts its component to it, and MainComponent implements it. It declares no members, as the
 * Hilt_ base sets the fragment's fields itself.
 */
public interface CreditCardPointQueryEntryPoint {
}
