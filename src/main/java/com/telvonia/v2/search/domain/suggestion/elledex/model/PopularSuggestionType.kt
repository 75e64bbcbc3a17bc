/*
 * Enum with two constants, ITEM_TYPE and PRODUCT_TYPE, classifying popular suggestions.
 */
package com.telvonia.v2.search.domain.suggestion.elledex.model

enum class PopularSuggestionType {
    ITEM_TYPE,
    PRODUCT_TYPE
}
