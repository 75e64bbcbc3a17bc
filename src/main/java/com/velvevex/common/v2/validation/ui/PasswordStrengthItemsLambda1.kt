package com.velvevex.common.v2.validation.ui

// Content type of a password strength list item: always null.
object PasswordStrengthItemsLambda1 : (Any?) -> Any? {
    /**
     * Returning null for every item puts all rows in one content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
