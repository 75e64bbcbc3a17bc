/*
 * Click handler for MobilePaymentFragment whose action is fixed by the integer kind. Kind 0 asks
 * the parent payment listener to show the payment type list, and kind 1 navigates to the
 * add-credit-card bottom dialog. Any other value opens the gift card bottom sheet, passing its
 * arguments and a listener back to the fragment through a Bundle.
 */
package app.base

import android.os.Bundle
import android.view.View
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.payment.addgiftcard.AddVelvevexGiftCardArguments
import com.velvevex.checkout.ui.payment.addgiftcard.AddVelvevexGiftCardBottomDialog
import com.velvevex.checkout.ui.payment.mobile.MobilePaymentFragment
import com.velvevex.checkout.ui.payment.mobile.MobilePaymentFragment.AddGiftCardListener
import navigation.NavigationUtils

class MobilePaymentClickListener(
    val fragment: MobilePaymentFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Nothing happens when no parent listener is attached.
                val paymentFragment = fragment.parentPaymentListener
                if (paymentFragment != null) {
                    paymentFragment.showPaymentTypeList()
                }
            }

            1 -> {
                NavigationUtils.findNavController(fragment).navigate(R.id.addCreditCardBottomDialog, null, null)
            }

            else -> {
                val giftCardInfo = fragment.getViewModel().giftCardInfo
                val refundChequeInfo = fragment.getViewModel().refundChequeInfo
                val selectedOption = fragment.getViewModel().paymentMethod.value
                // The OTP multi-check flag defaults to false when no payment method value is
                // present.
                val transition = AddVelvevexGiftCardArguments(
                    giftCardInfo,
                    refundChequeInfo,
                    selectedOption?.isOTPMultiCheck ?: false
                )
                val argsCopy = AddGiftCardListener(fragment)
                val argsBottomSheet = AddVelvevexGiftCardBottomDialog()
                val argsBundle = Bundle()
                // Both values go in through putParcelable, so AddVelvevexGiftCardArguments and
                // AddGiftCardListener must both be Parcelable.
                argsBundle.putParcelable("add_velvevex_gift_card_arguments", transition)
                argsBundle.putParcelable("listener_argument_key", argsCopy)
                argsBottomSheet.arguments = argsBundle
                // The sheet is shown on the fragment's child fragment manager, tagged with the
                // dialog class's toString text.
                argsBottomSheet.show(fragment.childFragmentManager, AddVelvevexGiftCardBottomDialog::class.java.toString())
            }
        }
    }
}
