package voice;

/**
 * The fragment component as SearchWithVoiceFragment's Hilt_ base sees it; the base injects the fields itself, so it
 * declares no members.
 */
public interface SearchWithVoiceFragment_GeneratedInjector {
}
