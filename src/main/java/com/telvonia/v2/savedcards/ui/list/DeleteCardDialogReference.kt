/*
 * Turns a String callback into a confirmation dialog: invoke wraps the string and the fragment in
 * a dispatcher, builds the dialog's directions from it and navigates there.
 */
package com.telvonia.v2.savedcards.ui.list

import dialogs.confirmationDialogDirections
import kotlin.jvm.internal.FunctionReferenceImpl
import app.ui.functions.LambdaDispatcher
import navigation.navigateSafely
import app.util3.findNavController
// Bound reference to a fragment action that opens the card deletion dialog.
internal class DeleteCardDialogReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<String, Unit> {

    override fun invoke(p0: String) {
        // A receiver that is not a SavedCreditCardsFragment makes this cast throw
        // ClassCastException.
        val fragment = this.receiver as SavedCreditCardsFragment
        val directions = confirmationDialogDirections(fragment, LambdaDispatcher(0x10, fragment, p0))
        navigateSafely(findNavController(fragment), directions)
    }
}
