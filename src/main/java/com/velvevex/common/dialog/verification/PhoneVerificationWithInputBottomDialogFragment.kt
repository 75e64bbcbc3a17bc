/*
 * Runs a phone verification screen with phone and code inputs. An injected SMS observer is tied to
 * the fragment lifecycle in onCreate and passes incoming texts to the view model's extractOtpCode.
 * The view model's flows are collected into PhoneVerificationCollector instances, each tagged with
 * its own index. Text changes and clicks go to dispatcher and handler objects built with this
 * fragment. Any pending view-model job is cancelled when the fragment is destroyed.
 */
package com.velvevex.common.dialog.verification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import lansatix.ClickDispatcher
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.FragmentPhoneVerificationWithInputBinding
import insets.setupWindowInsets
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.sms.SmsConsentObserver
import app.clicks.TextChangeDispatcher
import app.ui.text2.InputTextWatcher
import app.ui.text2.PhoneVerificationCollector
import app.ui.text2.PhoneVerificationViewModel
import views.setOnClickAction

@AndroidEntryPoint
class PhoneVerificationWithInputBottomDialogFragment :
    Hilt_PhoneVerificationWithInputBottomDialogFragment<FragmentPhoneVerificationWithInputBinding>(
        FragmentPhoneVerificationWithInputBinding::inflate,
    ) {
    /**
     * Filled by Hilt field injection before onCreate, which needs it to register the observer on
     * the fragment lifecycle.
     */
    @Inject
    lateinit var otpReceiver: SmsConsentObserver

    /**
     * Scoped to this fragment, so the same instance outlives view recreation and configuration
     * changes.
     */
    val viewModel: PhoneVerificationViewModel by viewModels()
    override val screenName: String
        get() = "Hesap Doğrulama"

    /**
     * Each flow is collected in the view lifecycle scope, so collection stops when the view is
     * destroyed. Each collector gets a distinct index from 0 to 6.
     */
    override fun onFirstViewCreated() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateObserver.stateFlow.collect(PhoneVerificationCollector(this@PhoneVerificationWithInputBottomDialogFragment, 0))
        }

        // Unlike the other flows, codes are collected only while the view is at least started, and
        // collection is suspended otherwise.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.otpCodeFlow.collect(PhoneVerificationCollector(this@PhoneVerificationWithInputBottomDialogFragment, 1))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorMessageFlow.collect(PhoneVerificationCollector(this@PhoneVerificationWithInputBottomDialogFragment, 2))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dismissFlow.collect(PhoneVerificationCollector(this@PhoneVerificationWithInputBottomDialogFragment, 3))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.closeFlow.collect(PhoneVerificationCollector(this@PhoneVerificationWithInputBottomDialogFragment, 4))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.validatedFlow.collect(PhoneVerificationCollector(this@PhoneVerificationWithInputBottomDialogFragment, 5))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationFlow.collect(PhoneVerificationCollector(this@PhoneVerificationWithInputBottomDialogFragment, 6))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(otpReceiver)
        // With no arguments, searchQuery keeps its current value. If the key is missing, getString
        // returns null and searchQuery becomes null.
        arguments?.let { args ->
            viewModel.searchQuery = args.getString("eventTypeParam")
        }
    }

    override fun onDestroy() {
        // Cancelled before super so the job stops together with the fragment. A null job means
        // there is nothing to cancel.
        viewModel.pendingJob?.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupWindowInsets()
        // Incoming SMS texts are handed to the view model to pull out the code
        otpReceiver.receiverRef = viewModel::extractOtpCode

        binding.run {
            confirmButton.setOnClickListener(
                ClickDispatcher(this@PhoneVerificationWithInputBottomDialogFragment, 13)
            )
            binding.phoneInput.addTextChangedListener(InputTextWatcher(0, this@PhoneVerificationWithInputBottomDialogFragment, binding))
            otpInput.addTextChangedListener(TextChangeDispatcher(this@PhoneVerificationWithInputBottomDialogFragment, 13))
            backButton.setOnClickAction(PhoneVerificationClickHandler(this@PhoneVerificationWithInputBottomDialogFragment, binding, 0))
            closeButton.setOnClickAction(PhoneVerificationClickHandler(this@PhoneVerificationWithInputBottomDialogFragment, binding, 1))
            // substring(1) drops the stored number's first character, so "X123" shows as "123". A
            // null number leaves the field empty.
            phoneInput.setText(viewModel.verifyRepository.phoneNumber?.substring(1))
        }
    }
}
