package com.velvevex.checkout.ui.payment.creditcardv2.ui

import Kn.d_2

// Logs a failure of the container's state updates under the container's tag.
internal fun logStateError(error: Throwable) {
    val forest = d_2.a
    // Every entry in d_2.c is tagged first, so the message carries the tag.
    for (tree in d_2.c) {
        tree.a.set("CheckoutStateContainer")
    }
    forest.a(error.toString())
}
