package com.velvevex.authentication.ui.register

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.common3.FragmentResultHelper
import com.velvevex.repository.model.enums.RegisterEventType
import androidx.fragment.app.viewModels
import com.velvevex.authentication.R
import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogFragment
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.useinsider.insider.Insider
import app.databinding.RegisterBinding
import extensions.observe
import extensions.observeEvent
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
            viewModel = this@RegisterFragment.viewModel
            toolbarBinding.imageView.setOnClickListener {
                // Routes through the dispatcher so any registered back callbacks handle the press
                // like the system back button.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            submitButton.setOnClickListener(RegisterButtonListener(this@RegisterFragment))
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

        // Kept out: another version's analytics tracker; this RegisterViewModel has no event channel and sends
        // no events (the start of a registration is tagged with Insider below):
        // viewModel.eventChannel.collect()

        Insider.Instance.tagEvent("registration_started").build()
    }

    override fun bindObservers() {
        observe(viewModel.isLoading) {
            getBinding().registerBinding.root.isVisible = it == true
        }
        observe(viewModel.otpSent) {
            // The number was stored on the view model by the register button listener before the
            // OTP was sent.
            PhoneVerificationBottomDialogFragment().apply {
                arguments = bundleOf(
                    "eventType" to RegisterEventType.REGISTER.type,
                    "phoneNumber" to this@RegisterFragment.viewModel.phoneNumber,
                    "email" to this@RegisterFragment.viewModel.email.value,
                    "listener_key" to OpenPhoneVerificationCallback(this@RegisterFragment),
                )
            }.show(childFragmentManager, PhoneVerificationBottomDialogFragment::class.java.toString())
        }
        // Left out: the view model keeps no store list (another version's screen):
        // observe(viewModel.storeList) {
        //     viewModel.storeInfo.storeList = it
        // }
        // Null or empty means the consent error was cleared, so nothing is shown.
        observe(viewModel.kvkkError) {
            if (!it.isNullOrEmpty()) {
                showLongToast(it)
            }
        }
        observeEvent(viewModel.navigationEvent) {
            it?.let { findNavController().navigate(it) }
        }
        // Fired when the user is already logged in, so the screen closes instead of registering.
        // Closing goes back to the login screen with success, as the screen's callbacks do: this
        // app has one activity, so finishing it would close the app.
        observe(viewModel.resultEvent) {
            closeWithSuccess()
        }
        observe(viewModel.errorMessage) {
            showLongToast(it)
        }
        // Left out: the view model keeps no store id (another version's screen):
        // observe(viewModel.selectedStoreId) {
        //     viewModel.storeInfo.setSelectedStoreId(it)
        // }
        observe(viewModel.registerError) {
            showLongToast(it)
        }
        observe(viewModel.registerSuccess) {
            showResponseMessage(it)
            closeWithSuccess()
        }
        observe(viewModel.infoMessage) {
            showLongToast(it)
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.storeTypeList.collect {
                getBinding().passwordStrength.setViewState(it)
            }
        }
    }

    /** Pops this screen and tells the login screen that the user registered. */
    private fun closeWithSuccess() {
        findNavController().popBackStack()
        FragmentResultHelper.setResult(
            bundleOf("register_fragment_success_key" to true),
            this,
            "register_fragment_result_listener_key"
        )
    }
}
