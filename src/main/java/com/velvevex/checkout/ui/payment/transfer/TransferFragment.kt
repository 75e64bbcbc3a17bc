/*
 * Shows the bank-transfer payment page inside a PaymentFragment and links it to TransferViewModel.
 * setupViews subscribes eight view-model streams, each to a TransferFragmentListener told apart by
 * its number. onViewCreated binds the view model and wires the copy, info and finish controls.
 * Typed values reach the view model when an input loses focus and again when finish is tapped;
 * finish either starts the transfer or focuses the first flagged field. The parent link lasts from
 * onAttach to onDetach.
 */
package com.velvevex.checkout.ui.payment.transfer

import checkout.analytics.CheckoutAnalyticsViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.checkout.binding.PaymentTransferBinding
import com.velvevex.checkout.ui.payment.PaymentFragment
import com.velvevex.telvonia.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import app.common3.FragmentResultHelper
import androidx.lifecycle.viewModelScope
import com.velvevex.telvonia.R
import extensions.onClick
import kotlinx.coroutines.launch
import daldanex.DaldaNexAdapter
import payment.PaymentDescriptionAdapter
import app.payment.listener.TransferClickListener
import app.payment.listener.TransferFragmentListener
import android.os.Vibrator
import androidx.core.content.ContextCompat
import app.ui.TouchListener

@AndroidEntryPoint
class TransferFragment : Hilt_TransferFragment<PaymentTransferBinding>(), View.OnFocusChangeListener {
    /**
     * NONE skips locking, so this lazy must only be touched from one thread. The page's vibrator
     * (ActionRunner kind 7, CardAddCallback's).
     */
    val lazyHelper = lazy(LazyThreadSafetyMode.NONE) { ContextCompat.getSystemService(requireContext(), Vibrator::class.java)!! }

    /**
     * Lives as long as the fragment, so each recreated view gets the same adapter; locking is off,
     * so it must be read from one thread only.
     */
    val lazyShoppingBagAdapter = lazy(LazyThreadSafetyMode.NONE) { DaldaNexAdapter() }

    val transferViewModel: TransferViewModel by viewModels()

    /**
     * Activity-scoped, so all fragments of the activity that request it share one instance; used
     * here for deliveryType and tracking.
     */
    private val paymentViewModelProvider: CheckoutAnalyticsViewModel by activityViewModels()

    /**
     * Set in onAttach and cleared in onDetach; the finish handler checks it for null before hiding
     * the next button.
     */
    var parentPaymentFragment: PaymentFragment? = null

    val lazyCallback = lazy { PaymentDescriptionAdapter() }

    /**
     * Each observer passes the fragment and a number to TransferFragmentListener; only the number
     * tells the eight handlers apart.
     */
    override fun setupViews() {
        FragmentResultHelper.observe (
            fragment = this,
            liveEvent = transferViewModel.stateLiveData,
            handleEvents = TransferFragmentListener(this, 2)
        )
        FragmentResultHelper.observe (
            fragment = this,
            liveEvent = transferViewModel.ownerIbanText,
            handleEvents = TransferFragmentListener(this, 3)
        )
        FragmentResultHelper.observe (
            fragment = this,
            liveEvent = transferViewModel.ownerIbanError,
            handleEvents = TransferFragmentListener(this, 4)
        )
        FragmentResultHelper.observe (
            fragment = this,
            liveEvent = transferViewModel.paymentMethod,
            handleEvents = TransferFragmentListener(this, 5)
        )
        FragmentResultHelper.observe (
            fragment = this,
            liveEvent = transferViewModel.dataLiveData,
            handleEvents = TransferFragmentListener(this, 6)
        )
        FragmentResultHelper.observe (
            fragment = this,
            liveEvent = transferViewModel.errorLiveData,
            handleEvents = TransferFragmentListener(this, 7)
        )
        FragmentResultHelper.observe (
            fragment = this,
            liveEvent = transferViewModel.transferResult,
            handleEvents = TransferFragmentListener(this, 0)
        )
        FragmentResultHelper.observe (
            fragment = this,
            liveEvent = transferViewModel.transferStatus,
            handleEvents = TransferFragmentListener(this, 1)
        )
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment =
            getParentFragment()
        // A parent that is not a PaymentFragment, or no parent at all, throws here, so
        // parentPaymentFragment only ever holds a PaymentFragment.
        if (parentFragment !is PaymentFragment) {
            throw RuntimeException("" + context + " must implement OnFragmentInteractionListener")
        }
        this.parentPaymentFragment = parentFragment
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null or empty deliveryType falls back to the card_owner string; either value seeds
        // accountOwnerError before any view exists.
        val deliveryType = paymentViewModelProvider.deliveryType
        val deliveryText =
            if (deliveryType != null && deliveryType.isNotEmpty()) deliveryType else getString(R.string.card_owner)
        transferViewModel.accountOwnerError.value = deliveryText
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = this.transferViewModel
        getBinding().viewModel = viewModel
        // The copy and info buttons share TransferClickListener and are told apart by its number:
        // 0 for the bank name button, 1 for account owner, 2 for IBAN and 3 for info.
        getBinding().copyBankNameButton.setOnClickListener(TransferClickListener(this, 0))
        getBinding().copyAccountOwnerButton.setOnClickListener(TransferClickListener(this, 1))
        getBinding().copyIbanButton.setOnClickListener(TransferClickListener(this, 2))
        getBinding().bankNameText.setOnTouchListener(TouchListener(this, 1))
        // Moving focus to viewFocusCatcher makes a focused input lose focus, which runs
        // onFocusChange and pushes that input's text first.
        getBinding().layoutFinishPaying.onClick(
            action = {
                getBinding().viewFocusCatcher.requestFocus()
                transferViewModel.run {
                    // All three values are then run through their change handlers again from the
                    // view model's own fields, so a field that was never focused is checked too.
                    onBankNameChanged(this.bankName)
                    onAccountOwnerChanged(this.accountOwner)
                    onOwnerIbanChanged(this.ownerIban)

                    // isLoading must already hold a value here, because !! throws on null. While
                    // loading, the IBAN message is cleared; otherwise, when bankNameError,
                    // accountOwnerText and ibanText are all null, ownerIbanText gets the
                    // enter_valid_iban message.
                    if (this.isLoading.value!!) {
                        this.ownerIbanText.value = null
                    } else if (this.bankNameError.value == null && this.accountOwnerText.value == null && this.ibanText.value == null) {
                        this.ownerIbanText.value = resources.getStringResource(R.string.enter_valid_iban)
                    }
                    updateCanSubmit()
                    // canSubmit is read only after updateCanSubmit has recomputed it from the
                    // values above.
                    if (transferViewModel.canSubmit) {
                        if (parentPaymentFragment != null) {
                            parentPaymentFragment!!.hideNextButton()
                        }
                        // The transfer runs in viewModelScope, so it is tied to the view model
                        // rather than to this view; tracking is sent right after the launch,
                        // without waiting for the transfer to finish.
                        viewModelScope.launch { finishPaymentTransfer() }
                        paymentViewModelProvider.trackPaymentMethod(transferViewModel.paymentMethod.value, "Havale/EFT")
                    } else if (transferViewModel.bankNameError.value != null) {
                        // When submission is refused, focus goes to the first field whose value is
                        // set, checked in the order bank name, account owner, IBAN; if none is
                        // set, focus stays on viewFocusCatcher.
                        getBinding().bankNameText.requestFocus()
                    } else if (transferViewModel.accountOwnerText.value != null) {
                        getBinding().accountOwnerInput.requestFocus()
                    } else if (transferViewModel.ibanText.value != null) {
                        getBinding().ibanInput.requestFocus()
                    }
                }
            }
        )
        getBinding().infoButton.setOnClickListener(TransferClickListener(this, 3))
        getBinding().accountOwnerInput.onFocusChangeListener = this
        getBinding().ibanInput.onFocusChangeListener = this
        val recyclerView = getBinding().recyclerViewOrderSummary
        recyclerView.itemAnimator = null
        val value = (lazyShoppingBagAdapter.value as DaldaNexAdapter)
        // Kept out: a click of another form: MainActivity.onCampaignClick and the fragment's userSession are
        // declared nowhere, and the adapter's clickHandler takes the summary row (GiftCardOrChequeSummary), not a
        // campaign text; the card page sets it to delete the row:
        // // Campaign taps are forwarded only when userSession is non-null. It is cast to
        // // MainActivity, so any other type would throw.
        // value.clickHandler = { campaignValue: String ->
        //     val userSession = userSession
        //     if (userSession != null) {
        //         (userSession as MainActivity).onCampaignClick(
        //             this, campaignValue
        //         )
        //     }
        // }
        recyclerView.adapter = value
    }

    override val layoutId: Int
        get() = R.layout.payment_transfer
    override val screenName: String
        get() = "Havale ile \u00d6deme"

    override fun onDestroyView() {
        // The adapter outlives the view, so it is unhooked here, before the view is destroyed, and
        // the old RecyclerView is not kept reachable through it.
        getBinding().recyclerViewOrderSummary.adapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        parentPaymentFragment = null
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Only focus loss is handled: the owner and IBAN inputs then send their current text to
        // the view model, and any other view is ignored.
        if (hasFocus) {
            return
        }
        if (view == getBinding().accountOwnerInput) {
            transferViewModel.onAccountOwnerChanged(
                getBinding().accountOwnerInput.text.toString()
            )
        } else if (view == getBinding().ibanInput) {
            transferViewModel.onOwnerIbanChanged(
                getBinding().ibanInput.text.toString()
            )
        }
    }
}
