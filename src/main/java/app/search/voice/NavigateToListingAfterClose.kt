/*
 * An event carrying the text to search for once the voice screen closes.
 */
package app.search.voice

data class NavigateToListingAfterClose(val searchText: String) : SearchVoiceEvent()
