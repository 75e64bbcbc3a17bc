/*
 * Each constant carries a numeric code as a String, "1" through "4".
 */
package com.velvevex.repository.model.enums

enum class MessageType(val type:String) {
    SUCCESS_WITH_TOAST(type = "1"),
    ERROR_WITH_TOAST(type = "2"),
    SUCCESS_WITH_POPUP(type = "3"),
    ERROR_WITH_POPUP(type = "4")
}
