package com.velvevex.telvonia

import result.FailureReason

/**
 * The failure reason is ignored and may be null; a null callback makes this a no-op.
 */
suspend fun FailureReason?.onValidateCartFailure(callback: (() -> Unit)?) {
    callback?.invoke()
}
