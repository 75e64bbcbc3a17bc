/*
 * Turns observer values and click events into UI updates on the credit-card-at-door fragment. The
 * branch is chosen by an integer kind fixed at construction. Each instance is a function value.
 * Its branch casts the argument to that kind's type, then writes to the fragment's binding, its
 * view model, its adapters or the parent payment fragment. Kind 1 ignores its argument and instead
 * reads the view model's selected option and terms flag.
 */
package checkout.payment.creditcardatdoor

import android.view.View
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ServerMessageError
import app.checkout.state.ViewState
import app.common3.notifyPaymentResult
import com.velvevex.checkout.ui.payment.creditcartatthedoor.CreditCartAtTheDoorFragment
import com.velvevex.checkout.ui.payment.creditcartatthedoor.PayOnDeliveryAction
import com.velvevex.checkout.ui.payment.creditcartatthedoor.PaymentOptionSelectedAction
import com.velvevex.repository.model.hybrisentities.PaymentMethodEntity
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.model.hybrisentities.SetPaymentOptionEntity
import com.velvevex.telvonia.R
import toast.ToastHelper

// Observers and click handlers of the fragment, one per kind.
class CreditCardAtDoorCallbacks(val fragment: CreditCartAtTheDoorFragment, val kind: Int) : (Any?) -> Unit {
    /**
     * The kind fixed at construction picks the branch, and value must have the type that branch
     * casts to or the cast throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Other ViewState subtypes match neither check and leave the progress overlay,
                // actions and stepper as they were.
                val viewState = value as ViewState
                if (viewState is LoadingState) {
                    fragment.getBinding().progressBinding.rootLayout.visibility = View.VISIBLE
                    fragment.getBinding().actionsContainer.isEnabled = false
                    // paymentFragment is nullable, so the stepper update is skipped when no parent
                    // payment fragment is set.
                    fragment.paymentFragment?.setStepperEnabled(true)
                } else if (viewState is IdleState) {
                    fragment.getBinding().actionsContainer.isEnabled = true
                    fragment.getBinding().progressBinding.rootLayout.visibility = View.GONE
                    fragment.paymentFragment?.setStepperEnabled(false)
                }
            }

            1 -> {
                // Kind 1 never reads value, so any argument, including null, can be passed.
                val viewModel = fragment.viewModel
                // The action is built up front but invoked only when both checks below pass.
                val onValid = PayOnDeliveryAction(fragment)
                val selectedOption = viewModel.selectedOption
                val resourceProvider = viewModel.resourceProvider
                // Proceeds only with a chosen option and accepted terms; otherwise posts a message.
                if (selectedOption != null) {
                    // A null from termsAccepted.value throws here through the !! operator.
                    if (viewModel.termsAccepted.value!!) {
                        onValid.invoke()
                    } else {
                        // This branch writes only termsError and leaves paymentOptionError as it
                        // was.
                        viewModel.termsError.value = resourceProvider.getString(R.string.accept_terms_error)
                    }
                } else {
                    viewModel.paymentOptionError.value = resourceProvider.getString(R.string.select_payment_option_error)
                }
            }

            2 -> {
                // Null and empty messages show no toast, while a non-empty one shows an icon toast
                // with 0 as the third argument.
                val poMessage = value as String?
                if (!poMessage.isNullOrEmpty()) {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached.
                    ToastHelper.makeIconToast(fragment.requireContext(), poMessage, 0).show()
                }
            }

            3 -> {
                // After the error is shown, the parent is asked to show the payment type list
                // again; with no parent payment fragment, only the error appears.
                fragment.showError(value as ErrorData)
                fragment.paymentFragment?.showPaymentTypeList()
            }

            4 -> {
                val paymentOrder = value as PaymentOrderEntity
                // A successful order is reported to the parent with true and the order, and
                // nothing is reported when paymentFragment is null.
                fragment.paymentFragment?.let { notifyPaymentResult(it, true, paymentOrder) }
            }

            5 -> {
                val poError = value as ErrorData
                // A ServerMessageError goes only to the cart-updated dialog; any other error is
                // shown locally and reported to the parent as a failed payment with a null order.
                if (poError is ServerMessageError) {
                    fragment.paymentFragment?.showCartUpdatedErrorDialog(poError)
                } else {
                    fragment.showError(poError)
                    fragment.paymentFragment?.let { notifyPaymentResult(it, false, null) }
                }
            }

            6 -> {
                // Unlike kind 2, null or empty messages are not filtered out, and a detached
                // fragment with a null context skips the toast instead of throwing.
                val poMessage = value as String?
                fragment.context?.let { ToastHelper.makeIconToast(it, poMessage, 0).show() }
            }

            7 -> {
                val paymentSetOption = value as SetPaymentOptionEntity?
                if (paymentSetOption != null) {
                    // A null entity or a null price leaves the displayed price unchanged.
                    val price = paymentSetOption.price
                    if (price != null) {
                        fragment.getBinding().setPrice(price)
                    }
                }
            }

            8 -> {
                // Each of the four fields is applied on its own, so a null entity or null field
                // skips just that update and leaves earlier values on screen.
                val paymentMethodOption = value as PaymentMethodEntity?
                val summaryList = paymentMethodOption?.summaryList
                if (summaryList != null) {
                    val list = summaryList
                    fragment.viewModel.infoItems.value = list
                }
                val desc = paymentMethodOption?.desc
                if (desc != null) {
                    val list2 = desc
                    // The adapter is reattached on every value before its items are replaced.
                    fragment.getBinding().itemsList.setAdapter(fragment.itemsAdapter)
                    fragment.itemsAdapter.setItems(list2)
                }
                val price = paymentMethodOption?.price
                if (price != null) {
                    fragment.getBinding().setPrice(price)
                }
                val poOptions = paymentMethodOption?.paymentOptions
                if (poOptions != null) {
                    val list3 = poOptions
                    // The count check stops repeated values from stacking another spacing
                    // decoration; decoration kind 0 gives the cards 20 dp sides and a 12 dp bottom
                    // gap.
                    if (fragment.getBinding().cardsList.itemDecorationCount == 0) {
                        fragment.getBinding().cardsList.addItemDecoration(CreditCardAtDoorItemDecoration(fragment, 0))
                    }
                    fragment.getBinding().cardsList.setAdapter(fragment.paymentOptionsHolder)
                    fragment.paymentOptionsHolder.collection = list3
                    // The click listener is reassigned on every value, and each click builds a
                    // fresh PaymentOptionSelectedAction that receives the clicked item.
                    fragment.paymentOptionsHolder.clickListener = { PaymentOptionSelectedAction(fragment)(it) }
                }
            }

            else -> {
                // Every kind above 8 lands here and treats value as the gift card summary list; a
                // null list is ignored.
                @Suppress("UNCHECKED_CAST")
                val daldaNexResponse = value as List<Nothing>?
                if (daldaNexResponse != null) {
                    fragment.daldaNexAdapter.submitList(daldaNexResponse)
                }
            }
        }
    }
}
