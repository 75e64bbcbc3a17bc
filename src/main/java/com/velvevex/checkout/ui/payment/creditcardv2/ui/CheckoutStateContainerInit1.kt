package com.velvevex.checkout.ui.payment.creditcardv2.ui

import checkoutstate.CheckoutStateContainer
import checkout.payment.state.StateTransform

// Replaces the container's view state with the result of the given transform.
internal fun CheckoutStateContainer.applyStateTransform(transform: StateTransform) {
    // The transform receives the current value, and its result replaces that value wholesale.
    state.value = transform.transform(state.value)
}
