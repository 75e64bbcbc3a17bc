package com.telvonia.v2.search.ui.suggestion


/**
 * Everything below reads the view model's debounced searchTerm; clickedTerm itself is not read.
 */
class SearchClickHandler(private val fragment: SearchSuggestionFragment) : (String) -> Unit {
    override fun invoke(clickedTerm: String) {
        with(fragment.viewModel) {
            // Invalid terms do nothing at all: nothing is saved, tracked or navigated.
            if (searchTermHelper.isValidTerm(term = searchTerm)) {
                onSearchClickSaveToSuggestionTerm()
                // Left out until the view model's marketing trackers are in (the decompiler's tink internal.p, WawlabsTracker):
                // val keyword = searchTerm
                // facebookTracker.c.post(SearchEvent(keyword))
                // // The Adjust tracker only has to be present; the event itself goes straight to the SDK
                // facebookTracker.h()
                // Adjust.trackEvent(AdjustEvent("ADJUST_SEARCH_EVENT_TOKEN"))
                // val params = Bundle()
                // params.putString("fb_content_type", "search")
                // params.putString("fb_search_string", keyword)
                // facebookTracker.i().facebookInstance.logger.logEvent("fb_mobile_search", params)
                // val currentTerm = searchTerm
                // if (currentTerm.isNotEmpty()) {
                //     wawLabsTracker.sendSearchTerm(currentTerm)
                // }
                // Navigation is sent after all tracking calls and the save launch have been
                // started.
                emitSearchTerm(searchTerm)
            }
        }
    }
}
