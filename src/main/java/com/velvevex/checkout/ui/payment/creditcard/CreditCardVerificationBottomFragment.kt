/*
 * Runs a card verification code step in a bottom sheet hosted by a parent fragment that implements
 * CardVerificationListener. Close, resend and confirm clicks go to the listener or the view model.
 * The view model's live data streams come back through CreditCardVerificationObserver instances
 * that hold this fragment, and showLoading and hideLoading toggle the overlay and the buttons.
 */
package com.velvevex.checkout.ui.payment.creditcard

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.viewModels
import cardverification.CreditCardVerificationObserver
import com.velvevex.checkout.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCreditCardVerificationBottomBinding
import extensions.observe
import listeners.CardVerificationListener
import listeners.CreditCardVerificationShowListener

@AndroidEntryPoint
class CreditCardVerificationBottomFragment :
    Hilt_CreditCardVerificationBottomFragment<FragmentCreditCardVerificationBottomBinding>() {

    override val layoutId = R.layout.fragment_credit_card_verification_bottom

    /**
     * Scoped to this fragment through viewModels(), and also handed to the layout's data binding
     * in onViewCreated.
     */
    val viewModel: CreditCardVerificationBottomViewModel by viewModels()

    /**
     * Set only from the parent fragment in onAttach and null again after onDetach, which is why
     * every use is a safe call.
     */
    var listener: CardVerificationListener? = null
    /**
     * Cancelled and cleared in onDestroy, so a running countdown does not keep ticking after the
     * fragment is destroyed.
     */
    var countDownTimer: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            viewModel = this@CreditCardVerificationBottomFragment.viewModel

            // The parent is told of the cancel before the sheet is dismissed.
            imgClose.setOnClickListener {
                listener?.onVerificationCancelled()
                dismiss()
            }
            btnResend.setOnClickListener(object : CreditCardVerificationClickListener(){
                override fun onClickListener(v: View) {
                    this@CreditCardVerificationBottomFragment.viewModel.refresh()
                }
            })
            btnConfirm.setOnClickListener {
                this@CreditCardVerificationBottomFragment.viewModel.verifyCode()
            }
        }
    }

    /**
     * Both buttons stay disabled for as long as the loading overlay is visible.
     */
    fun showLoading() {
        binding.apply {
            incLoading.rootContainer.visibility = View.VISIBLE
            btnResend.isEnabled = false
            btnConfirm.isEnabled = false
        }
    }

    fun hideLoading() {
        binding.apply {
            incLoading.rootContainer.visibility = View.GONE
            btnResend.isEnabled = true
            btnConfirm.isEnabled = true
        }
    }

    /**
     * Each of the eight view model streams gets its own CreditCardVerificationObserver, built with
     * this fragment and a different integer from 0 to 7.
     */
    override fun observeDataChanges() {
        observe(viewModel.isLoading, CreditCardVerificationObserver(this, 2))
        observe(viewModel.verificationError, CreditCardVerificationObserver(this, 3))
        observe(viewModel.errorLiveData, CreditCardVerificationObserver(this, 4))
        observe(viewModel.message, CreditCardVerificationObserver(this, 5))
        observe(viewModel.remainingNumbers, CreditCardVerificationObserver(this, 6))
        observe(viewModel.verifyCode, CreditCardVerificationObserver(this, 7))
        observe(viewModel.tokenizeCall, CreditCardVerificationObserver(this, 0))
        observe(viewModel.dataLiveData, CreditCardVerificationObserver(this, 1))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosting this sheet anywhere but under a parent fragment that implements
        // CardVerificationListener throws as soon as it attaches.
        listener = if (parentFragment is CardVerificationListener) {
            parentFragment as CardVerificationListener
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(CreditCardVerificationShowListener(this, 3))
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

}
