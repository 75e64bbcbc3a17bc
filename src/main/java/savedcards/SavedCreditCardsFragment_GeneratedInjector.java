package savedcards;

/**
 * The fragment component as SavedCreditCardsFragment's Hilt_ base sees it; the base injects the
 * fields itself, so it declares no members.
 */
public interface SavedCreditCardsFragment_GeneratedInjector {
}
