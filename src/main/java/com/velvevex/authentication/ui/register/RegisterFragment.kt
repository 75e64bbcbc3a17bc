package com.velvevex.authentication.ui.register

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.velvevex.authentication.R
import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogFragment
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.useinsider.insider.Insider
import app.databinding.RegisterBinding
import extensions.observe
import extensions.observeEvent
import extensions.setOnClickAction
import register.RegisterViewModel

class RegisterFragment : Hilt_RegisterFragment<RegisterBinding>() {
    val viewModel: RegisterViewModel by viewModels()

    override val layoutId: Int
        get() = R.layout.fragment_register

    override val screenName: String
        get() = "Üye ol - shop.example"

    override fun setupViews() {}

    /**
     * Verifying the number is a prerequisite of registering: a sent OTP opens the dialog here, and
     * its callback calls register on success.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(getBinding()) {
            registerViewModel = viewModel
            toolbarBinding.backButton.setOnClickListener {
                // Routes through the dispatcher so any registered back callbacks handle the press
                // like the system back button.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            btnRegister.setOnClickAction(RegisterButtonListener(this@RegisterFragment))
            // Makes links in the title text clickable.
            titleText.movementMethod = LinkMovementMethod.getInstance()
            phoneInput.setOnEditorActionListener { textView, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    textView.clearFocus()
                }
                // Returning false leaves the action unconsumed, so the default Done handling still
                // runs after focus is cleared.
                false
            }
        }

        viewModel.eventChannel.collect()

        Insider.Instance.tagEvent("registration_started").build()
    }

    override fun bindObservers() {
        observe(viewModel.isLoading) {
            showLoading(it)
        }
        observe(viewModel.otpSent) {
            // The number was stored on the view model by the register button listener before the
            // OTP was sent.
            PhoneVerificationBottomDialogFragment.instance(
                viewModel.phoneNumber,
                OpenPhoneVerificationCallback(this),
            ).show(childFragmentManager, null)
        }
        observe(viewModel.storeList) {
            viewModel.storeInfo.storeList = it
        }
        // Null or empty means the consent error was cleared, so nothing is shown.
        observe(viewModel.kvkkError) {
            if (!it.isNullOrEmpty()) {
                showError(it)
            }
        }
        observeEvent(viewModel.navigationEvent) {
            navigate(it)
        }
        // Fired when the user is already logged in, so the screen closes instead of registering.
        observe(viewModel.resultEvent) {
            requireActivity().finish()
        }
        observe(viewModel.errorMessage) {
            showError(it)
        }
        observe(viewModel.selectedStoreId) {
            viewModel.storeInfo.setSelectedStoreId(it)
        }
        observe(viewModel.registerError) {
            showError(it)
        }
        observe(viewModel.registerSuccess) {
            requireActivity().finish()
        }
        observe(viewModel.infoMessage) {
            showInfo(it)
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.storeTypeList.collect {
                viewModel.showChooseStoreList(it)
            }
        }
    }
}
