package com.telvonia.v2.embroidery.ui.customize

import functions.Callback
import kotlin.jvm.internal.FunctionReferenceImpl
import app.compose.util.EmbroideryCustomizeViewState
import app.compose.util.UiHelpers

internal class EmbroideryCustomizeContentWithinLimitReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Callback {
    /**
     * The bound receiver must be an EmbroideryCustomizeViewState and the argument a String.
     * Otherwise the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        val text = p1 as String
        return UiHelpers.isWithinMaxLength(receiver as EmbroideryCustomizeViewState, text)
    }
}
