/*
 * Turns a lazy-list index, passed as any Number, into the content type of the item at that index
 * via lambda1, which returns null.
 */
package com.velvevex.common.v2.validation.ui

import password.strength.PasswordStrengthItem

class PasswordStrengthItemsLambda4(
    private val lambda1: PasswordStrengthItemsLambda1,
    private val items: ArrayList<PasswordStrengthItem>
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val index = (value as Number).toInt()
        return lambda1(items[index])
    }
}
