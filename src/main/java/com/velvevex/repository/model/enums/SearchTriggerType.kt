/*
 * Names the action that started a search, each as a lowercase string code without separators, e.g.
 * "searchbutton".
 */
package com.velvevex.repository.model.enums

enum class SearchTriggerType (val type: String){
    SEARCH_BUTTON("searchbutton"),
    RELATED_WORD_SUGGESTION("relatedwordsuggestion"),
    BRAND_SUGGESTION("brandsuggestion"),
    CATEGORY_SUGGESTION("categorysuggestion"),
    PRODUCTION_SUGGESTION("productionsuggestion"),
    SEARCH_HISTORY("searchhistory")
}
