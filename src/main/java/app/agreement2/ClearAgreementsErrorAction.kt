/*
 * Reduces a ViewDataState by sending it through its own update method with a StateUpdater built
 * from the constant 8.
 */
package app.agreement2

import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState
import app.ui.callbacks.StateUpdater

public data object ClearAgreementsErrorAction : StateTransform {
  override fun reduce(state: ViewDataState): ViewDataState = state.update(StateUpdater(8))
}
