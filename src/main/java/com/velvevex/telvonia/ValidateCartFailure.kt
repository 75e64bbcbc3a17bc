/*
 * Ignores the possibly null receiver and invokes the callback only if it is non-null.
 */
package com.velvevex.telvonia

import app.checkout.state.Failure

suspend fun Failure?.onValidateCartFailure(callback: (() -> Unit)?) {
    callback?.invoke()
}
