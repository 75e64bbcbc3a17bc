/*
 * Shows the password reset screen and connects it to ResetPasswordViewModel. When the view is
 * created, the navigation argument is handed to the view model as the token. If a user is logged
 * in, they are logged out first, and ResetPasswordCollector then starts the token check; otherwise
 * the check runs at once. The observers turn view-model outputs into UI: a progress overlay,
 * messages, errors, the password-strength view and toasts. A failed token check ends the activity
 * with a toast, and a successful change ends it with the token in the result intent.
 */
package com.velvevex.authentication.ui.resetpassword

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.databinding.ResetPasswordBinding
import com.velvevex.authentication.R
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import app.common3.FragmentResultHelper
import app.auth2.ResetPasswordFragmentArgs
import app.checkout.state.LoadingState

@AndroidEntryPoint
class ResetPasswordFragment :
    Hilt_ResetPasswordFragment<ResetPasswordBinding>() {

    private val viewModel: ResetPasswordViewModel by viewModels()
    override val screenName: String
        get() = "Şifre Sıfırlama"

    override val layoutId: Int
        get() = R.layout.fragment_reset_password

    val args by navArgs<ResetPasswordFragmentArgs>()

    override fun setupViews() {}

    override fun bindObservers() {
        FragmentResultHelper.observe(
            this,
            viewModel.stateLiveData
        ) {
            // The overlay is visible only while the posted state is LoadingState; any other state
            // hides it.
            getBinding().progressViewBinding.root.isVisible = it is LoadingState
        }

        FragmentResultHelper.observe(
            this,
            viewModel.messageLiveData
        ) {
            showResponseMessage(it)
        }

        FragmentResultHelper.observe(
            this,
            viewModel.errorLiveData
        ) {
            handleError(it)
        }

        // The view model sets _loading only when the token check fails, so any emitted value,
        // whatever its Boolean, closes the screen with the token error.
        FragmentResultHelper.observe(
            this,
            viewModel._loading
        ) {
            showShortToast(getString(R.string.token_error))
            requireActivity().setResult(Activities.RESULT_API_FAIL)
            requireActivity().finish()
        }

        FragmentResultHelper.observe(
            this,
            viewModel._wikiContent
        ) {
            returnToTokenReset(it)
        }

        // Password strength state of the entered new password
        launchAndRepeatWithViewLifecycle {
            viewModel.stateFlow.collect {
                getBinding().passwordStrengthView.setViewState(it)
            }
        }

        // One-off messages sent by the view model
        launchAndRepeatWithViewLifecycle {
            viewModel.eventFlow.collect {
                // Events are sent as resource strings, so toString shows the message text as is.
                showShortToast(it.toString())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().viewModel = viewModel

        getBinding().submitButton.setOnClickListener {
            viewModel.submitPasswordChange()
        }

        // The token must be assigned before either branch below, because both branches lead to a
        // token check that sends this value.
        viewModel.token = args.resetPasswordParam
        if(viewModel.tokenInfoWrapper.isLogin()){
            viewModel.logout()
        }
        else{
            viewModel.checkTokenValidity()
        }
    }

    /**
     * Closes the activity with RESULT_API_FAIL and puts the given string under RESULT_DATA:
     * `_wikiContent`, which carries the token after a successful change.
     */
    private fun returnToTokenReset(it: String) {
        requireActivity().setResultAndFinish(
            Activities.RESULT_API_FAIL,
            Intent().apply {
                putExtra(
                    RESULT_DATA,
                    it
                )
            }
        )
    }
}
