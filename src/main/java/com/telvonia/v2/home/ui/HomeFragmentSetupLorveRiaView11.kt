/*
 * A bound no-argument function reference that calls openLorveRiaSelection on the HomeFragment held
 * as its receiver, then returns Unit.
 */
package com.telvonia.v2.home.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HomeFragmentSetupLorveRiaView11(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        (receiver as HomeFragment).openLorveRiaSelection()
        return Unit
    }
}
