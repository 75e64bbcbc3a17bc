/*
 * Invoking passes the PaymentSummaryItem held by itemViewState to onCallback, whatever the value
 * of caseIndex.
 */
package app.compose.lambdas

import functions.Callback
import functions.NoArgAction

class ItemClickAction(val onCallback: Callback, val itemViewState : PaymentSummaryItemViewState, val caseIndex : Int):NoArgAction {
    override fun invoke() {
        when (caseIndex) {
            0 -> onCallback.invoke(itemViewState.item)
            else -> onCallback.invoke(itemViewState.item)
        }
    }

}
