/*
 * Lets a String callback ask the bound view model to show its delete-card confirmation for that
 * string.
 */
package com.telvonia.v2.savedcards.ui.list

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to SavedCreditCardsViewModel.showDeleteCardConfirmation.
internal class ShowDeleteDialogMessageReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<String, Unit> {

    /**
     * A receiver other than a SavedCreditCardsViewModel makes this cast throw ClassCastException.
     */
    override fun invoke(p1: String) {
        (this.receiver as SavedCreditCardsViewModel).showDeleteCardConfirmation(p1)
    }
}
