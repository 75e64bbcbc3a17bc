/*
 * Shows the cash-at-the-door payment screen, nested inside a PaymentFragment parent. onAttach ties
 * the fragment to that parent, and onCreate fills the title from the activity-wide analytics view
 * model. setupViews subscribes the view model's LiveData streams to CashAtTheDoorCallback
 * instances, and onViewCreated connects the binding, the click handlers and the payment list.
 * onDestroyView and onDetach release the adapters and the parent reference again.
 */
package com.velvevex.checkout.ui.payment.cashatthedoor

import checkout.analytics.CheckoutAnalyticsViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.checkout.cashatthedoor.CashAtTheDoorCallback
import app.checkout.cashatthedoor.CashAtTheDoorClickListener
import com.velvevex.checkout.ui.payment.PaymentFragment
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import dagger.hilt.android.AndroidEntryPoint
import app.checkout.binding.CashAtDoorListBase
import extensions.observe
import extensions.onClick
import payment.PaymentDescriptionAdapter
import daldanex.DaldaNexAdapter

@AndroidEntryPoint
class CashAtTheDoorFragment : Hilt_CashAtTheDoorFragment<CashAtDoorListBase>() {
    val lazyAdapterSource = lazy { PaymentDescriptionAdapter() }
    /**
     * Created on first access to value, in onViewCreated. Because of LazyThreadSafetyMode.NONE it
     * has no locking, so it must only be read from one thread.
     */
    val orderSummaryAdapter: Lazy<DaldaNexAdapter> =
        lazy(LazyThreadSafetyMode.NONE) { DaldaNexAdapter() }

    val viewModel by viewModels<CashAtTheDoorViewModel>()
    val sharedViewModel by activityViewModels<CheckoutAnalyticsViewModel>()

    /**
     * Set only while attached. CashAtTheDoorPayAction uses it to hide the parent's next button.
     */
    var listener: PaymentFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent must be a PaymentFragment, or attaching fails with a RuntimeException.
        if (parentFragment is PaymentFragment)
            listener = parentFragment as PaymentFragment
        else
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun setupViews() {
        viewModel.apply {
            // Each stream gets its own CashAtTheDoorCallback. The instances differ only in the
            // integer passed with this fragment.
            observe(stateLiveData, CashAtTheDoorCallback(this@CashAtTheDoorFragment, 3))
            observe(errorLiveData4, CashAtTheDoorCallback(this@CashAtTheDoorFragment, 4))
            observe(dataLiveData, CashAtTheDoorCallback(this@CashAtTheDoorFragment, 5))
            observe(errorLiveData, CashAtTheDoorCallback(this@CashAtTheDoorFragment, 6))
            observe(paymentMethodLiveData, CashAtTheDoorCallback(this@CashAtTheDoorFragment, 7))
            observe(loadingLiveData, CashAtTheDoorCallback(this@CashAtTheDoorFragment, 0))
            observe(infoText, CashAtTheDoorCallback(this@CashAtTheDoorFragment, 1))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.run {
            // Falls back to the pickUpOrder string when deliveryType is null or empty. For
            // example, "" gives the pickUpOrder text.
            titleLiveData.value =
                sharedViewModel.deliveryType.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.pickUpOrder)
        }
    }

    override val layoutId: Int = R.layout.fragment_cash_at_door_detail

    override fun onDestroyView() {
        // Releases the adapters before super tears the view down, so the lists do not keep them past
        // the view's lifetime.
        getBinding().itemList.adapter = null
        getBinding().paymentList.adapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared after detaching so the fragment holds no reference to a parent it has left.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().apply {
            // Hands the view model to the layout binding so its expressions can read the LiveData
            // fields.
            this.viewModel = this@CashAtTheDoorFragment.viewModel
            payButton.setOnClickListener(CashAtTheDoorClickListener(this@CashAtTheDoorFragment, 0))
            // Runs callback 2 at once with a null argument, instead of registering a listener
            // object as the other two clicks do.
            llPayButton.onClick { CashAtTheDoorCallback(this@CashAtTheDoorFragment, 2)(null) }
            rlUserInfo.setOnClickListener(CashAtTheDoorClickListener(this@CashAtTheDoorFragment, 1))
            paymentList.apply {
                // With no animator, list updates redraw without change animations.
                itemAnimator = null
                adapter = orderSummaryAdapter.value.apply {
                    // A URL from an adapter item is opened through MainActivity. If userSession is
                    // null nothing happens. Any other non-null type fails the cast with a
                    // ClassCastException.
                    itemHandler = { url ->
                        userSession?.run { (this as MainActivity).openZalvoTroView(this@CashAtTheDoorFragment, url) }
                    }
                }
            }
        }
    }

    override val screenName: String
        get() = "Kapıda Nakit ile Ödeme"
}
