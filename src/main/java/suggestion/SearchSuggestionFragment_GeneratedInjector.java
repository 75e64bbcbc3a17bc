package suggestion;

/**
 * The fragment component as SearchSuggestionFragment's Hilt_ base sees it; the base injects the
 * fields itself, so it declares no members.
 */
public interface SearchSuggestionFragment_GeneratedInjector {
}
