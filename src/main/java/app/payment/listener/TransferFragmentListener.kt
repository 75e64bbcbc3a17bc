/*
 * Applies values emitted for the transfer screen to the fragment's views, with mode deciding how
 * the untyped value is cast and used. Mode 0 and the final branch handle errors, and mode 1 feeds
 * gift card or cheque summaries to the list adapter. Mode 2 reflects loading and idle states, mode
 * 3 shows a toast, and modes 4 and 5 bind price, description and header data. Mode 6 reports a
 * successful order to the parent payment fragment. Modes 0, 2, 6 and the final branch need a
 * non-null value of the expected type.
 */
package app.payment.listener

import android.view.View
import app.checkout.binding.PaymentTransferBinding
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ServerMessageError
import app.checkout.state.ViewState
import com.velvevex.checkout.ui.payment.transfer.TransferFragment
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummary
import com.velvevex.repository.model.hybrisentities.PaymentMethodEntity
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.model.hybrisentities.SetPaymentOptionEntity
import daldanex.DaldaNexAdapter
import payment.PaymentDescriptionAdapter
import app.common3.notifyPaymentResult
import toast.ToastHelper

class TransferFragmentListener(val fragment: TransferFragment, val mode: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                // The error is shown first and the parent then returns to the payment type list;
                // with no parent, only the error is shown.
                fragment.handleError(value as ErrorData)
                fragment.parentPaymentFragment?.showPaymentTypeList()
            }

            1 -> {
                // A null list leaves the adapter's current contents unchanged.
                val list = value as List<GiftCardOrChequeSummary>?
                if (list != null) {
                    (fragment.lazyShoppingBagAdapter.value as DaldaNexAdapter).submitList(list)
                }
            }

            2 -> {
                val viewState = value as ViewState
                // Only LoadingState and IdleState change anything, and other ViewState types leave
                // the views as they are. While loading, the progress overlay shows and the next
                // button is disabled; idle reverses both.
                when (viewState) {
                    is LoadingState -> {
                        (fragment.getBinding() as PaymentTransferBinding).progressView.rootLayout.visibility = View.VISIBLE
                        (fragment.getBinding() as PaymentTransferBinding).nextButton.isEnabled = false
                        fragment.parentPaymentFragment?.setStepperEnabled(true)
                    }

                    is IdleState -> {
                        (fragment.getBinding() as PaymentTransferBinding).progressView.rootLayout.visibility = View.GONE
                        (fragment.getBinding() as PaymentTransferBinding).nextButton.isEnabled = true
                        fragment.parentPaymentFragment?.setStepperEnabled(false)
                    }
                }
            }

            3 -> {
                val msg = value as String?
                if (msg != null && msg.isNotEmpty()) {
                    // Null or empty messages produce no toast.
                    ToastHelper.makeIconToast(fragment.requireContext(), msg, 0).show()
                }
            }

            4 -> {
                val option = value as SetPaymentOptionEntity?
                if (option != null) {
                    // Only a non-null price is bound, so a null option or price leaves the
                    // previous values on screen.
                    val entity = option.price
                    if (entity != null) {
                        (fragment.getBinding() as PaymentTransferBinding).setEntity(entity)
                    }
                }
            }

            5 -> {
                val entity: PaymentMethodEntity? = value as PaymentMethodEntity?
                if (entity != null) {
                    // Each of the four fields is checked and applied on its own, so a missing
                    // description still lets the status, price and header update.
                    val status = entity.summaryList
                    if (status != null) {
                        fragment.transferViewModel.transferStatus.value = status
                    }
                }
                if (entity != null) {
                    // The description adapter is attached to the recycler view before its items
                    // are set, each time a description arrives.
                    val desc = entity.desc
                    if (desc != null) {
                        (fragment.getBinding() as PaymentTransferBinding).recyclerView.adapter =
                            fragment.lazyCallback.value as PaymentDescriptionAdapter
                        (fragment.lazyCallback.value as PaymentDescriptionAdapter).setItems(desc)
                    }
                }
                if (entity != null) {
                    val price = entity.price
                    if (price != null) {
                        (fragment.getBinding() as PaymentTransferBinding).setEntity(price)
                    }
                }
                if (entity != null) {
                    val header = entity.headerText
                    if (header != null) {
                        (fragment.getBinding() as PaymentTransferBinding).setHeaderText(header)
                    }
                }
            }

            6 -> {
                val orderEntity = value as PaymentOrderEntity
                val paymentFragment = fragment.parentPaymentFragment
                if (paymentFragment != null) {
                    // Passes true together with the order, so the parent treats the payment as
                    // succeeded.
                    notifyPaymentResult(paymentFragment, true, orderEntity)
                }
            }

            else -> {
                val error = value as ErrorData
                // A server message error goes only to the cart-updated dialog. Other errors are
                // shown and then reported as a failed payment with no order.
                if (error is ServerMessageError) {
                    fragment.parentPaymentFragment?.showCartUpdatedErrorDialog(error)
                } else {
                    fragment.handleError(error)
                    val paymentFragment = fragment.parentPaymentFragment
                    if (paymentFragment != null) {
                        notifyPaymentResult(paymentFragment, false, null)
                    }
                }
            }
        }
        // Returning Unit satisfies the (Any?) -> Any function type; callers get no meaningful
        // result.
        return Unit
    }
}
