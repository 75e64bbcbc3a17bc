/*
 * Pairs two page kinds with two-letter type strings.
 */
package com.velvevex.repository.model.enums

enum class NavigatingPageType(val type: String) {
    ALL_CAMPAINGS(type = "tk"),
    BRANDS(type = "ma")
}
