/*
 * Maps filter item kinds to their string values and looks them up by value.
 */
package com.velvevex.repository.domain.plp.model

enum class FilterItemType(val value: String) {
    SINGLE("single"), MULTIPLE("multi"), TOGGLE("toggle");

    companion object {
        val typesByValue = values().associateBy { it.value }

        /**
         * Returns null when no constant matches. For example, "multiple" gives null because
         * MULTIPLE's value is "multi".
         */
        fun fromType(type: String) = typesByValue[type]
    }
}
