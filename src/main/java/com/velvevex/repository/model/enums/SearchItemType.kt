/*
 * Five search result kinds, with integer codes 1 through 5.
 */
package com.velvevex.repository.model.enums

enum class SearchItemType (val type: Int){
    RELATED_WORD(1),
    CATEGORY(2),
    BRAND(3),
    PRODUCT(4),
    SEARCH_HISTORY(5)
}
