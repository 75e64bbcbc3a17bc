/*
 * Lists the checkout's payment types inside PaymentFragment and swaps in the page for whichever
 * type the user taps. It reads the types from the activity-scoped CheckoutAnalyticsViewModel,
 * which PaymentFragment fills just before it commits this list into its container, so the list
 * only works under a PaymentFragment parent. A tap reports the chosen type to analytics, stores
 * its title in the shared view model, and replaces the list in the parent's container with the
 * matching page.
 */
package com.velvevex.checkout.ui.payment

import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.useinsider.insider.Insider
import android.view.View
import androidx.fragment.app.activityViewModels
import app.checkout.binding.RecyclerItemBinding
import checkout.analytics.CheckoutAnalyticsViewModel
import com.velvevex.checkout.R
import com.velvevex.repository.model.hybrisentities.PaymentTypeItemEntity
import dagger.hilt.android.AndroidEntryPoint
import checkout.payment.creditcardatdoor.CreditCardAtDoorItemDecoration
import com.velvevex.repository.model.enums.PaymentTypes
import payment.PaymentTypeAdapter
import com.velvevex.checkout.ui.payment.cashatthedoor.CashAtTheDoorFragment
import com.velvevex.checkout.ui.payment.creditcard.CreditCardFragment
import com.velvevex.checkout.ui.payment.transfer.TransferFragment
import com.velvevex.checkout.ui.payment.creditcartatthedoor.CreditCartAtTheDoorFragment
import com.velvevex.checkout.ui.payment.mobile.MobilePaymentFragment

@AndroidEntryPoint
class PaymentTypeListFragment : Hilt_PaymentTypeListFragment<RecyclerItemBinding>() {

    override val layoutId: Int = R.layout.recycler_item
    /**
     * Lazy and scoped to the fragment, so one adapter outlives each view; onDestroyView detaches
     * it from the old RecyclerView.
     */
    private val adapter by lazy { PaymentTypeAdapter() }
    private val viewModel: CheckoutAnalyticsViewModel by activityViewModels()
    private var paymentFragment: PaymentFragment? = null

    fun getTitle() = "\u00d6deme Y\u00f6ntemleri"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent is needed for its view models, its paymentTypeFragment field and its child
        // fragment manager, so any other parent makes attachment fail at once.
        paymentFragment = parentFragment as? PaymentFragment
            ?: throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the detached list keeps no reference to the parent.
        paymentFragment = null
    }

    override fun setupViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no items in the shared view model, the list stays empty and no click listener is
        // set.
        viewModel.items?.let { items ->
            with(getBinding().recyclerView) {
                // Guarded so running this again on the same RecyclerView does not stack a second
                // decoration.
                if (itemDecorationCount == 0) {
                    addItemDecoration(CreditCardAtDoorItemDecoration(this@PaymentTypeListFragment, 3))
                }
            }
            getBinding().recyclerView.adapter = adapter
            // The items are the value PaymentFragment copied from its paymentTypesLiveData; the
            // element type is not checked at run time by this cast.
            @Suppress("UNCHECKED_CAST")
            adapter.collection = items as List<PaymentTypeItemEntity>
            adapter.clickListener = ::handleClick
        }
    }

    private fun handleClick(it: PaymentTypeItemEntity) {
        val code = it.code
        if (code != null) {
            // Inside apply, unqualified names resolve to PaymentFragment first, so
            // paymentViewModel, checkoutViewModel, paymentTypeFragment and childFragmentManager
            // below are the parent's.
            paymentFragment?.apply {
                val paymentTypeItem = viewModel.paymentTypeEntity.value?.paymentMethod?.firstOrNull {
                    it.code == code
                }
                // Analytics go out only when the tapped code matches a listed payment method with
                // a non-null title, and that title is what Insider receives as payment_type.
                paymentTypeItem?.title?.let {
                    // Reports the chosen payment type to Adjust, Facebook and Insider
                    val analytics = viewModel.helper
                    Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
                    val facebookTracker = analytics
                    val bundle = Bundle()
                    bundle.putString("fb_content_type", "payment_type")
                    bundle.putInt("fb_success", 1)
                    facebookTracker.facebookInstance.logEvent("fb_mobile_add_payment_info", bundle)
                    Insider.Instance.tagEvent("checkout_payment_page")
                        .addParameterWithString("payment_type", it).build()
                }
                val selectedPaymentType = paymentViewModel.paymentItems.firstOrNull {
                    it.code == code
                }
                val paymentTypeString = selectedPaymentType?.title

                // Null when the code is absent from paymentItems, which also clears any earlier
                // stored name.
                checkoutViewModel.selectedPaymentTypeNameStr = paymentTypeString

                // Each known code gets a fresh page; an unknown code keeps the parent's current
                // value, which showPaymentTypeList set to null when it showed this list, so then
                // no transaction runs.
                paymentTypeFragment = when (code) {
                    // The older card screen, creditcard.CreditCardFragment, stands for creditcardv2's:
                    PaymentTypes.CREDIT_CART.type -> CreditCardFragment()
                    // Kept out: creditcardv2's CreditCardFragment stays out of the build (a second copy of the card page; see the README):
                    // PaymentTypes.CREDIT_CART.type -> {
                    //     val isShouldActiveNewBox = BooleanUtils.orFalse(selectedPaymentType?.activeInMasterpass)
                    //     val isPayWithPointEnabled = sharedViewModel.isShouldPointEnabled
                    //     val creditCardArguments = CreditCardArguments(isPayWithPointEnabled, isShouldActiveNewBox)
                    //     CreditCardFragment().apply {
                    //         arguments = Bundle().apply {
                    //             // The key "CreditCardArgs" must match the key
                    //             // CreditCardFragment reads its arguments from.
                    //             putParcelable("CreditCardArgs", creditCardArguments)
                    //         }
                    //     }
                    // }
                    PaymentTypes.CASH_AT_THE_DOOR.type -> {
                        CashAtTheDoorFragment()
                    }
                    PaymentTypes.TRANSFER.type -> {
                        TransferFragment()
                    }
                    PaymentTypes.CREDIT_CART_AT_THE_DOOR.type -> {
                        CreditCartAtTheDoorFragment()
                    }
                    PaymentTypes.MOBILE.type -> {
                        MobilePaymentFragment()
                    }
                    else -> paymentTypeFragment
                }

                val selectedFragment = paymentTypeFragment
                if (selectedFragment != null) {
                    val transaction = childFragmentManager.beginTransaction()
                    // The parent's container holds this list, so replacing it removes the list
                    // itself; commitAllowingStateLoss lets the swap go through even after state is
                    // saved, at the cost of the swap not being restored.
                    transaction.replace(R.id.paymentTypeFragmentContainer, selectedFragment)
                    transaction.commitAllowingStateLoss()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Unregisters the RecyclerView from the long-lived adapter so the adapter does not keep
        // the destroyed view reachable.
        getBinding().recyclerView.adapter = null
        super.onDestroyView()
    }
}
