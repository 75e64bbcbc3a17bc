/*
 * Ignores the possibly null receiver and invokes the callback only if it is non-null.
 */
package com.velvevex.telvonia

import com.velvevex.repository.model.entities.cart.ValidateCartEntity

suspend fun ValidateCartEntity?.onValidateCartSuccess(callback: (() -> Unit)?) {
    callback?.invoke()
}
