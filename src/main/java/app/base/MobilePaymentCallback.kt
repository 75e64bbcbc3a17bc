/*
 * Handles one-argument callbacks for MobilePaymentFragment, where the integer kind fixed at
 * construction picks the behaviour and the untyped value is cast to whatever that branch expects.
 * Branches pass error results back to the fragment, show toasts, fill the item and payment-option
 * recyclers, write view-model LiveData and start payment. Kind 2 installs a fresh kind-4 instance
 * as the option adapter's click listener, so option taps come back into this class. A value of the
 * wrong type for the kind throws ClassCastException at the cast.
 */
package app.base

import android.view.View
import app.checkout.binding.CheckoutSummaryBinding
import app.checkout.state.ErrorData
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.payment.mobile.MobilePaymentFragment
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummary
import com.velvevex.repository.model.hybrisentities.PaymentMethodEntity
import com.velvevex.repository.model.hybrisentities.PaymentOption
import toast.ToastHelper

class MobilePaymentCallback(
    val fragment: MobilePaymentFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // This cast has no safe form, so a null or non-ErrorData value throws here.
                val errorData = value as ErrorData
                fragment.handlePaymentResult(errorData)
            }

            1 -> {
                // Kind 1 re-enables retry first, then shows a style-0 toast only when the fragment
                // still has a context.
                val message = value as String?
                fragment.viewModel.retryEnabled.value = true
                val context = fragment.context
                if (context != null) {
                    ToastHelper.makeIconToast(context, message, 0).show()
                }
            }

            2 -> {
                val method = value as PaymentMethodEntity?
                val descriptions = method?.desc
                // Descriptions, price and options are applied independently, so a method with only
                // some fields set updates only those views.
                if (descriptions != null) {
                    val binding = fragment.getBinding()
                    binding.itemsRecycler.adapter = fragment.adapterLazy.value
                    fragment.adapterLazy.value.setItems(descriptions)
                }
                val price = method?.price
                if (price != null) {
                    fragment.viewModel._totalPayment.value = price
                }
                val options = method?.paymentOptions
                if (options != null) {
                    val binding = fragment.getBinding()
                    binding.firstRecycler.adapter = fragment.paymentMethodAdapter
                    fragment.paymentMethodAdapter.collection = options
                    // Taps on a payment option come back into this class through kind 4.
                    fragment.paymentMethodAdapter.clickListener = MobilePaymentCallback(fragment, 4)
                    // An option is auto-selected only when exactly one exists: a list of size 1
                    // selects its only entry, while sizes 0 or 2 leave the choice to the user.
                    val singleOptions = fragment.paymentMethodAdapter.collection
                        .takeIf { list -> list.size == 1 }
                    if (singleOptions != null) {
                        fragment.selectPaymentOption(singleOptions.first())
                    }
                }
            }

            3 -> {
                val message = value as String?
                val activity = fragment.activity
                if (activity != null) {
                    // Unlike kind 1, this uses the activity as the context and toast style 1, and
                    // it does not touch retry.
                    ToastHelper.makeIconToast(activity, message, 1).show()
                }
            }

            4 -> {
                val option = value as PaymentOption
                val selectedOption = fragment.viewModel.selectedOption
                // Tapping the option that is already selected does nothing, so selectPaymentOption
                // is not run again.
                if (selectedOption != option) {
                    fragment.selectPaymentOption(option)
                }
            }

            5 -> {
                val view = value as View
                // Retry is disabled up front, and every path below that does not call pay turns it
                // back on.
                fragment.viewModel.retryEnabled.value = false
                val viewModel = fragment.viewModel
                val onValid = { viewModel.pay() }
                val selectedOption = viewModel.selectedOption
                val resourceProvider = viewModel.resourceProvider
                if (selectedOption != null) {
                    // The !! throws if threeDPending holds no value. Payment proceeds only when it
                    // is true; otherwise the failure message is posted.
                    if (viewModel.threeDPending.value!!) {
                        onValid.invoke()
                    } else {
                        viewModel.paymentFailedMessage.value = resourceProvider.getStringResource(R.string.payment_failed)
                        viewModel.retryEnabled.value = true
                    }
                } else {
                    viewModel.selectOptionMessage.value = resourceProvider.getStringResource(R.string.please_select_payment_method)
                    viewModel.retryEnabled.value = true
                }
            }

            6 -> {
                // The list cast is unchecked, and a null list leaves the adapter's current
                // contents in place.
                val items = value as List<GiftCardOrChequeSummary?>?
                if (items != null) {
                    fragment.orderSummaryAdapterLazy.value.submitList(items)
                }
            }

            7 -> {
                val shoppingCardMode = value as Boolean?
                fragment.viewModel.isShoppingCard = shoppingCardMode == true
                val paymentFragment = fragment.parentPaymentListener
                if (paymentFragment != null) {
                    paymentFragment.paymentViewModel.shoppingCardMode = shoppingCardMode as Boolean
                }
            }

            else -> {
                // Any other kind toasts a non-empty message and shows nothing for null or empty
                // strings. requireContext throws if the fragment is detached.
                val message = value as String?
                if (!message.isNullOrEmpty()) {
                    ToastHelper.makeIconToast(fragment.requireContext(), message, 0).show()
                }
            }
        }
    }
}
