/*
 * Routes the results of several observers for the cash-at-the-door payment screen through one
 * callback class. The constructor's kind picks the branch, and each branch casts value to its own
 * type. The branches fill the summary list, show toasts, start or refuse payment, toggle the
 * loading overlay, show errors and report the payment result to the listener. Every branch returns
 * Unit.
 */
package app.checkout.cashatthedoor

import android.view.View
import app.checkout.binding.CashAtDoorListBase
import com.velvevex.telvonia.R
import functions.Callback
import com.velvevex.checkout.ui.payment.cashatthedoor.CashAtTheDoorFragment
import com.velvevex.checkout.ui.payment.cashatthedoor.CashAtTheDoorPayAction
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummary
import com.velvevex.repository.model.hybrisentities.PaymentMethodEntity
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import app.common3.notifyPaymentResult
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ServerMessageError
import toast.ToastHelper

/**
 * The kind must match what the observer emits, since each branch casts without checking and a
 * mismatched value throws ClassCastException.
 */
class CashAtTheDoorCallback(val fragment: CashAtTheDoorFragment, val kind: Int) : Callback {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // A null list leaves the adapter's current items in place.
                val list = value as List<GiftCardOrChequeSummary>?
                if (list != null) {
                    fragment.orderSummaryAdapter.value.submitList(list)
                }
            }
            1 -> {
                val message = value as String?
                if (message != null && message.length != 0) {
                    ToastHelper.makeIconToast(fragment.requireContext(), message, 0).show()
                }
            }
            2 -> {
                with(fragment.viewModel) {
                    val action = CashAtTheDoorPayAction(fragment)
                    // Pays only when processingState.value is true; otherwise a string resource goes to
                    // infoText. A null from processingState.value throws here.
                    if (processingState.value!!) action.invoke() else infoText.value = resourceProvider.getStringResource(R.string.accept_terms_error)
                }
            }
            3 -> {
                // Values other than LoadingState and IdleState fall through and change nothing.
                when (value) {
                    is LoadingState -> {
                        (fragment.getBinding() as CashAtDoorListBase).stateHolder.rootLayout.visibility = View.VISIBLE
                        (fragment.getBinding() as CashAtDoorListBase).payButton.isEnabled = false
                        fragment.listener?.setStepperEnabled(true)
                    }
                    is IdleState -> {
                        (fragment.getBinding() as CashAtDoorListBase).stateHolder.rootLayout.visibility = View.GONE
                        (fragment.getBinding() as CashAtDoorListBase).payButton.isEnabled = true
                        fragment.listener?.setStepperEnabled(false)
                    }
                }
            }
            4 -> {
                // The cast with !! throws on a null value.
                fragment.showError((value as ErrorData?)!!)
                fragment.listener?.showPaymentTypeList()
            }
            5 -> {
                // The cast is non-nullable, so a null value throws here.
                val entity = value as PaymentOrderEntity
                val paymentFragment = fragment.listener
                if (paymentFragment != null) {
                    // Success is reported only when a listener is attached; with none, the entity
                    // is dropped.
                    notifyPaymentResult(paymentFragment, true, entity)
                }
            }
            6 -> {
                val error = value as ErrorData
                // A ServerMessageError opens the cart-updated dialog and reports no payment
                // failure; any other error is shown inline and then reported as a failed payment
                // with a null entity.
                if (error is ServerMessageError) {
                    fragment.listener?.showCartUpdatedErrorDialog(error)
                } else {
                    fragment.showError(error)
                    val paymentFragment = fragment.listener
                    if (paymentFragment != null) {
                        notifyPaymentResult(paymentFragment, false, null)
                    }
                }
            }
            else -> {
                // Any kind outside 0 to 6 lands here; each field is applied only when it is
                // non-null, so a partial entity updates only those parts.
                val entity = value as PaymentMethodEntity?
                entity?.summaryList?.let { fragment.viewModel.loadingLiveData.value = it }
                entity?.desc?.let {
                    (fragment.getBinding() as CashAtDoorListBase).itemList.adapter = fragment.lazyAdapterSource.value
                    fragment.lazyAdapterSource.value.setItems(it)
                }
                entity?.price?.let { (fragment.getBinding() as CashAtDoorListBase).price = it }
            }
        }
        return Unit
    }
}
