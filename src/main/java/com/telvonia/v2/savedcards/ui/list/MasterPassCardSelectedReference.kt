/*
 * Passes a chosen Masterpass card item to the view model bound as the receiver, through a callback
 * that takes one argument.
 */
package com.telvonia.v2.savedcards.ui.list

import kotlin.jvm.internal.FunctionReferenceImpl
import payment.masterpass.MasterPassCardItem

// Bound reference to SavedCreditCardsViewModel.selectedMasterPassCard.
internal class MasterPassCardSelectedReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<MasterPassCardItem, Unit> {

    /**
     * The item is passed on unchanged, and a receiver of any other type makes the cast throw.
     */
    override fun invoke(p1: MasterPassCardItem) {
        (this.receiver as SavedCreditCardsViewModel).selectedMasterPassCard(p1)
    }
}
