/*
 * Filter kinds, each carrying a distinct integer code from 1 to 5.
 */
package com.velvevex.repository.model.enums

enum class FilterType(val type: Int) {
    SEARCH_RADIOBUTTON(1),
    SEARCH_CHECKBOX(2),
    JUST_CHECKBOX(3),
    IMAGE_CHECKBOX(4),
    PRICE(5);

    companion object {
        private val map = FilterType.values().associateBy(FilterType::type)
        /**
         * Returns null for any code outside 1–5.
         */
        fun fromInt(type: Int) = map[type]
    }
}
