/*
 * Pairs each bottom dialog kind with a lowercase string in type.
 */
package com.velvevex.repository.model.enums

enum class BottomDialogType(val type: String) {
    INFO("info"),
    CHECK("check"),
    WARNING("warning"),
}
