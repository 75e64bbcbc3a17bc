/*
 * Lists the order actions, each paired with its string value, and keeps a map from that string to
 * the constant.
 */
package com.velvevex.repository.domain.changeandreturnorder.model

enum class ChangeAndReturnOrderType(val value: String) {
    CANCEL("CANCEL"), RETURN("RETURN"), CHANGE("CHANGE"), CONFIRM("CONFIRM"), SUBMIT("SUBMIT");

    companion object {
        /**
         * Keys are the string values, and all of them are distinct.
         */
        val typesByValue = values().associateBy { it.value }
    }
}
