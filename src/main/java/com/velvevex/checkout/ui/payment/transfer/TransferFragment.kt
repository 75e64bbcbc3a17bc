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
import app.common3.CommonUtils
import app.common3.FragmentResultHelper
import app.ui.functions.SingleLambda
import daldanex.DaldaNexAdapter
import app.payment.listener.TransferClickListener
import app.payment.listener.TransferFragmentListener
import app.checkout.rewards.ActionRunner
import app.ui.TouchListener

@AndroidEntryPoint
class TransferFragment : Hilt_TransferFragment<PaymentTransferBinding>(), View.OnFocusChangeListener {
    /**
     * NONE skips locking, so this lazy must only be touched from one thread.
     */
    private val lazyHelper by lazy(LazyThreadSafetyMode.NONE, ActionRunner(this, 7))

    val lazyShoppingBagAdapter = lazy(LazyThreadSafetyMode.NONE, SingleLambda(15))

    val transferViewModel: TransferViewModel by viewModels()

    private val paymentViewModelProvider: CheckoutAnalyticsViewModel by activityViewModels()

    var parentPaymentFragment: PaymentFragment? = null

    val lazyCallback = lazy(SingleLambda(14))

    public override fun observeViewModel() {
        FragmentResultHelper.observe (
            fragment = this,
            liveData = transferViewModel.loadingState,
            observer = TransferFragmentListener(this, 2)
        )
        FragmentResultHelper.observe (
            fragment = this,
            liveData = transferViewModel.ownerIbanText,
            observer = TransferFragmentListener(this, 3)
        )
        FragmentResultHelper.observe (
            fragment = this,
            liveData = transferViewModel.ownerIbanError,
            observer = TransferFragmentListener(this, 4)
        )
        FragmentResultHelper.observe (
            fragment = this,
            liveData = transferViewModel.paymentMethod,
            observer = TransferFragmentListener(this, 5)
        )
        FragmentResultHelper.observe (
            fragment = this,
            liveData = transferViewModel.errorState,
            observer = TransferFragmentListener(this, 6)
        )
        FragmentResultHelper.observe (
            fragment = this,
            liveData = transferViewModel.messageState,
            observer = TransferFragmentListener(this, 7)
        )
        FragmentResultHelper.observe (
            fragment = this,
            liveData = transferViewModel.transferResult,
            observer = TransferFragmentListener(this, 0)
        )
        FragmentResultHelper.observe (
            fragment = this,
            liveData = transferViewModel.transferStatus,
            observer = TransferFragmentListener(this, 1)
        )
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment =
            getParentFragment()
        // This fragment only works nested in a PaymentFragment. Any other parent throws during
        // attach.
        if (parentFragment !is PaymentFragment) {
            throw RuntimeException("" + context + " must implement OnFragmentInteractionListener")
        }
        this.parentPaymentFragment = parentFragment
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deliveryType = paymentViewModelProvider.deliveryType
        // A null or empty delivery type falls back to the card_owner string.
        val deliveryText =
            if (deliveryType != null && deliveryType.isNotEmpty()) deliveryType else getString(R.string.card_owner)
        transferViewModel.accountOwnerError.k(deliveryText)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = this.transferViewModel
        binding.viewModel = viewModel
        binding.copyBankNameButton.setOnClickListener(TransferClickListener(this, 0))
        binding.copyAccountOwnerButton.setOnClickListener(TransferClickListener(this, 1))
        binding.copyIbanButton.setOnClickListener(TransferClickListener(this, 2))
        binding.editTextBankName.setOnTouchListener(TouchListener(this, 1))
        CommonUtils.setOnClickAction(
            view = binding.layoutFinishPaying,
            action = { view: View ->
                binding.viewFocusCatcher.requestFocus()
                transferViewModel.run {
                    // Focus has just moved to the catcher, which fires onFocusChange for the field
                    // being edited. All three fields are then revalidated, so the checks below see
                    // current values even for a field that never lost focus.
                    onBankNameChanged(this.bankName)
                    onAccountOwnerChanged(this.accountOwner)
                    onOwnerIbanChanged(this.ownerIban)

                    // While loading, the owner IBAN text is cleared.
                    if (this.isLoading.d()!!) {
                        this.ownerIbanText.k(null)
                    } else if (this.bankNameError.d() == null && this.accountOwnerText.d() == null && this.ibanText.d() == null) {
                        this.ownerIbanText.k(resources.getStringResource(R.string.enter_valid_iban))
                    }
                    // canSubmit is only read after updateCanSubmit has run on the values validated
                    // above.
                    updateCanSubmit()
                    if (transferViewModel.canSubmit) {
                        // The parent's next button is hidden before the transfer is finished.
                        if (parentPaymentFragment != null) {
                            parentPaymentFragment!!.hideNextButton()
                        }
                        finishPaymentTransfer()
                        paymentViewModelProvider.trackPaymentMethod(transferViewModel.paymentMethod.d(), "Havale/EFT")
                    } else if (transferViewModel.bankNameError.d() != null) {
                        binding.editTextBankName.requestFocus()
                    } else if (transferViewModel.accountOwnerText.d() != null) {
                        binding.editTextAccountOwner.requestFocus()
                    } else if (transferViewModel.ibanText.d() != null) {
                        binding.editTextIban.requestFocus()
                    }
                }
            }
        )
        binding.infoButton.setOnClickListener(TransferClickListener(this, 3))
        binding.editTextAccountOwner.onFocusChangeListener = this
        binding.editTextIban.onFocusChangeListener = this
        val recyclerView = binding.recyclerViewOrderSummary
        // No item animator, so adapter updates apply without change animations.
        recyclerView.itemAnimator = null
        val value = (lazyShoppingBagAdapter.value as DaldaNexAdapter)
        // Campaign taps are forwarded only when userSession is non-null. It is cast to
        // MainActivity, so any other type would throw.
        value.clickHandler = { campaignValue: String ->
            val userSession = userSession
            if (userSession != null) {
                (userSession as MainActivity).onCampaignClick(
                    this, campaignValue
                )
            }
        }
        recyclerView.adapter = value
    }

    public override val layoutResId: Int
        get() = R.layout.payment_transfer
    public override val title: String
        get() = "Havale ile \u00d6deme"

    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so the fragment no longer holds its former parent.
        parentPaymentFragment = null
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Fields are validated only when they lose focus, not on every keystroke.
        if (hasFocus) {
            return
        }
        if (view == binding.editTextAccountOwner) {
            transferViewModel.onAccountOwnerChanged(
                binding.editTextAccountOwner.text.toString()
            )
        } else if (view == binding.editTextIban) {
            transferViewModel.onOwnerIbanChanged(
                binding.editTextIban.text.toString()
            )
        }
    }
}
