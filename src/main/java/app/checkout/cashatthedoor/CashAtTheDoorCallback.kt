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
 * One class serves several callbacks. Kind picks the branch, and any kind above 6 falls through to
 * the payment-method branch.
 */
class CashAtTheDoorCallback(val f: CashAtTheDoorFragment, val kind: Int) : Callback {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // A null list leaves the adapter's current items untouched.
                val list = p1 as List<GiftCardOrChequeSummary>?
                if (list != null) {
                    f.orderSummaryAdapter.value.submitList(list)
                }
            }
            1 -> {
                val message = p1 as String?
                if (message != null && message.length != 0) {
                    ToastHelper.makeIconToast(f.requireContext(), message, 0).show()
                }
            }
            2 -> {
                with(f.viewModel) {
                    val action = CashAtTheDoorPayAction(f)
                    // Pays only when processingState.value is true; otherwise a string resource goes to
                    // infoText. A null from processingState.value throws here.
                    if (processingState.value!!) action.invoke() else infoText.value = resourceProvider.getStringResource(R.string.accept_terms_error)
                }
            }
            3 -> {
                // Only LoadingState and IdleState touch the UI; any other value is ignored. The
                // pay button stays disabled from loading until idle.
                when (p1) {
                    is LoadingState -> {
                        (f.getBinding() as CashAtDoorListBase).stateHolder.rootLayout.visibility = View.VISIBLE
                        (f.getBinding() as CashAtDoorListBase).payButton.isEnabled = false
                        f.listener?.setStepperEnabled(true)
                    }
                    is IdleState -> {
                        (f.getBinding() as CashAtDoorListBase).stateHolder.rootLayout.visibility = View.GONE
                        (f.getBinding() as CashAtDoorListBase).payButton.isEnabled = true
                        f.listener?.setStepperEnabled(false)
                    }
                }
            }
            4 -> {
                // A null error throws before the payment type list is shown.
                f.showError((p1 as ErrorData?)!!)
                f.listener?.showPaymentTypeList()
            }
            5 -> {
                val entity = p1 as PaymentOrderEntity
                val paymentFragment = f.listener
                if (paymentFragment != null) {
                    notifyPaymentResult(paymentFragment, true, entity)
                }
            }
            6 -> {
                val error = p1 as ErrorData
                // A server message error goes to cart-updated handling and reports no payment
                // result. Any other error is shown and reported as a failed payment with no
                // entity.
                if (error is ServerMessageError) {
                    f.listener?.showCartUpdatedErrorDialog(error)
                } else {
                    f.showError(error)
                    val paymentFragment = f.listener
                    if (paymentFragment != null) {
                        notifyPaymentResult(paymentFragment, false, null)
                    }
                }
            }
            else -> {
                // Each field is applied only when it is non-null. The adapter is attached before
                // its items are set.
                val entity = p1 as PaymentMethodEntity?
                entity?.summaryList?.let { f.viewModel.loadingLiveData.value = it }
                entity?.desc?.let {
                    (f.getBinding() as CashAtDoorListBase).itemList.adapter = f.lazyAdapterSource.value
                    f.lazyAdapterSource.value.setItems(it)
                }
                entity?.price?.let { (f.getBinding() as CashAtDoorListBase).price = it }
            }
        }
        return Unit
    }
}
