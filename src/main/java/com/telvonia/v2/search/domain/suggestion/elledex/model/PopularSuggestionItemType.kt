/*
 * Enum with two constants, TEXT_ONLY and IMAGE_AND_TEXT, for popular suggestion items.
 */
package com.telvonia.v2.search.domain.suggestion.elledex.model

enum class PopularSuggestionItemType {
    TEXT_ONLY,
    IMAGE_AND_TEXT
}
