/*
 * Pairs each gender option with the type string stored alongside it.
 */
package com.velvevex.repository.model.enums

enum class Gender(val type: String) {
    MALE("M"),
    FEMALE("F"),
    NOT_SELECTED(""),
}
