/*
 * Passes a selected saved card item to the view model bound as the receiver, through a callback
 * that takes one argument.
 */
package com.telvonia.v2.savedcards.ui.list

import checkout.savedcards.SavedCardItem
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to SavedCreditCardsViewModel.selectedCraftgateSelectedCard.
internal class SavedCardSelectedReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<SavedCardItem, Unit> {

    /**
     * The item reaches selectedCraftgateSelectedCard as given, and a receiver of any other type
     * makes the cast throw.
     */
    override fun invoke(p1: SavedCardItem) {
        (this.receiver as SavedCreditCardsViewModel).selectedCraftgateSelectedCard(p1)
    }
}
