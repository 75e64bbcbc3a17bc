package com.telvonia.v2.search.ui.suggestion

import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.velvevex.common.marketing.SearchEvent

/**
 * Everything below reads the view model's debounced searchTerm; clickedTerm itself is not read.
 */
class SearchClickHandler(private val fragment: SearchSuggestionFragment) : (String) -> Unit {
    override fun invoke(clickedTerm: String) {
        with(fragment.viewModel) {
            // Invalid terms do nothing at all: nothing is saved, tracked or navigated.
            if (searchTermHelper.isValidTerm(term = searchTerm)) {
                onSearchClickSaveToSuggestionTerm()
                val keyword = searchTerm
                facebookTracker.post(SearchEvent(keyword))
                // The event goes straight to the Adjust SDK
                Adjust.trackEvent(AdjustEvent("ADJUST_SEARCH_EVENT_TOKEN"))
                val params = Bundle()
                params.putString("fb_content_type", "search")
                params.putString("fb_search_string", keyword)
                facebookTracker.facebookInstance.logEvent("fb_mobile_search", params)
                val currentTerm = searchTerm
                if (currentTerm.isNotEmpty()) {
                    wawLabsTracker.sendSearchData(currentTerm)
                }
                // Navigation is sent after all tracking calls and the save launch have been
                // started.
                emitSearchTerm(searchTerm)
            }
        }
    }
}
