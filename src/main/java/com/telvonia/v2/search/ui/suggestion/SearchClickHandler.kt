package com.telvonia.v2.search.ui.suggestion

import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.velvevex.common.marketing.SearchEvent

/**
 * Everything below reads clickedTerm, the box's text when search was pressed, not the view model's
 * debounced searchTerm, which lags 750 ms behind the typing.
 */
class SearchClickHandler(private val fragment: SearchSuggestionFragment) : (String) -> Unit {
    override fun invoke(clickedTerm: String) {
        with(fragment.viewModel) {
            // Invalid terms do nothing at all: nothing is saved, tracked or navigated.
            if (searchTermHelper.isValidTerm(term = clickedTerm)) {
                onSearchClickSaveToSuggestionTerm(clickedTerm)
                val keyword = clickedTerm
                facebookTracker.post(SearchEvent(keyword))
                // The event goes straight to the Adjust SDK
                Adjust.trackEvent(AdjustEvent("ADJUST_SEARCH_EVENT_TOKEN"))
                val params = Bundle()
                params.putString("fb_content_type", "search")
                params.putString("fb_search_string", keyword)
                facebookTracker.facebookInstance.logEvent("fb_mobile_search", params)
                val currentTerm = clickedTerm
                if (currentTerm.isNotEmpty()) {
                    wawLabsTracker.sendSearchData(currentTerm)
                }
                // Navigation is sent after all tracking calls and the save launch have been
                // started.
                emitSearchTerm(clickedTerm)
            }
        }
    }
}
