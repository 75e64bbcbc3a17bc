package checkout;

/**
 * The fragment component's injector entry for CreditCardVerificationBottomFragment (Hilt's
 * CreditCardVerificationBottomFragment_GeneratedInjector): Hilt_CreditCardVerificationBottomFragment
 * casts its component to it, and MainComponent implements it. It declares no members, as the
 * Hilt_ base sets the fragment's fields itself.
 */
public interface CreditCardVerificationEntryPoint {
}
