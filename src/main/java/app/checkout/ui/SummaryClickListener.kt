/*
 * Handles clicks on the order summary screen, with type picking the action: go home, open the save
 * card sheet, open the survey dialog, or handle the order detail button. Each action reads from
 * the SummaryFragment given at construction, through its view model, binding or arguments, and
 * dialogs are shown on its child fragment manager.
 */
package app.checkout.ui

import android.os.Bundle
import android.view.View
import app.cart.CartActionClickListener
import app.ui.helpers3.UiHelpers
import com.velvevex.checkout.ui.summary.SaveCreditCardBottomFragment
import com.velvevex.checkout.ui.summary.SummaryDismissCallback
import com.velvevex.checkout.ui.summary.SummaryFragment
import com.velvevex.checkout.ui.summary.SurveyDialogFragment
import com.velvevex.repository.model.hybrisdto.PaymentDetails

class SummaryClickListener(val fragment: SummaryFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            MARKET_HOME_IN_ORDER -> fragment.navigateToHome()
            SAVE_CREDIT_CARD -> {
                val paymentDetails = fragment.viewModel.paymentDetails.value
                val lidioPassContentList = (fragment.viewModel.savedCards)
                // The fragment is wrapped in a parcelable callback so it can travel in the sheet's
                // arguments.
                val callback = SummaryDismissCallback(fragment)
                val bottomfragment = SaveCreditCardBottomFragment()
                val bundle = Bundle()
                bundle.putParcelable("paymentDetails", paymentDetails)
                bundle.putParcelable("summary_key", callback)
                bundle.putParcelable("lidioPassContentList", lidioPassContentList)
                bottomfragment.arguments = bundle
                bottomfragment.show(fragment.childFragmentManager, SaveCreditCardBottomFragment::class.java.toString())
            }
            SURVEY -> {
                val data = fragment.binding.paymentOrder
                // Nothing opens when the summary has no order or the order has no code.
                data?.orderCode?.run {
                    val survey = SurveyDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("orderId", this)
                    survey.arguments = bundle
                    survey.show(fragment.childFragmentManager, SurveyDialogFragment::class.java.toString())
                }
            }
            else -> {
                // With an order id in the arguments the button gets its click handler; otherwise open the order directly
                if (fragment.arguments?.getString("orderId") != null) {
                    // With an orderId argument, this click only attaches a CartActionClickListener
                    // with code 11 to the order detail button and opens nothing itself.
                    val id = fragment.arguments?.getString("orderId")
                    id?.run {
                        fragment.binding.btnOrderDetail.setOnClickListener(CartActionClickListener(11, fragment, id))
                    }
                }
                else
                    fragment.binding.paymentOrder?.orderCode?.let {
                        // Without that argument, the order code from the bound payment order is
                        // used, and nothing happens if it is null.
                        UiHelpers.navigateToOrder(fragment, it)
                    }
            }
        }
    }

    companion object {
        const val SAVE_CREDIT_CARD = 1
        private const val SURVEY = 2
        const val MARKET_HOME_IN_ORDER = 0
    }
}
