/*
 * Puts a new Masterpass card model into the checkout main data state of a ViewDataState.
 */
package app.agreement2

import com.velvevex.checkout.ui.payment.creditcardv2.ui.PayWithMasterPassCardModel
import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

public data class UpdatePayWithMasterPassCardDataAction(
  public val payWithMasterPassCardModel: PayWithMasterPassCardModel,
) : StateTransform {
  /**
   * The nested copy rebuilds only checkoutMainDataState and keeps every other field of both states
   * as it was.
   */
  override fun reduce(state: ViewDataState): ViewDataState =
    state.copy(
      checkoutMainDataState =
        state.checkoutMainDataState.copy(
          payWithMasterPassCardModel = payWithMasterPassCardModel,
        ),
    )
}
