package app.elledex

import suggestiondata.PopularSuggestionGroup

/** The top searches section: its groups in the server's order. */
data class ElleDexState(val groups: List<PopularSuggestionGroup>)
