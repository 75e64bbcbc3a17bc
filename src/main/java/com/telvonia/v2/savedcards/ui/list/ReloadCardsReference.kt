/*
 * Lets a callback that takes no arguments reach onReloadCardButtonClicked on the view model bound
 * as the receiver.
 */
package com.telvonia.v2.savedcards.ui.list

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to SavedCreditCardsViewModel.onReloadCardButtonClicked.
internal class ReloadCardsReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {

    /**
     * The receiver must be a SavedCreditCardsViewModel, or this cast throws ClassCastException.
     */
    override fun invoke() {
        (this.receiver as SavedCreditCardsViewModel).onReloadCardButtonClicked()
    }
}
