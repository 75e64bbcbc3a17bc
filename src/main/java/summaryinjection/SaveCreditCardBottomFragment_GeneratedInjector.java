package summaryinjection;

/**
 * Hilt's injector entry for SaveCreditCardBottomFragment: Hilt_SaveCreditCardBottomFragment casts
 * its component to it, and MainComponent implements it. It declares no members, as the Hilt_ base
 * sets the fragment's fields itself.
 */
public interface SaveCreditCardBottomFragment_GeneratedInjector {
}
