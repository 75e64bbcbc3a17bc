/*
 * Suspending callback over two Resource values with an empty body, usable wherever such a function
 * type is required.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import resource.Resource

class CreditCardViewModelNoOpHandler : suspend (Resource<*>, Resource<*>) -> Unit {
    override suspend fun invoke(p1: Resource<*>, p2: Resource<*>) {
        // Both results are ignored.
    }
}
