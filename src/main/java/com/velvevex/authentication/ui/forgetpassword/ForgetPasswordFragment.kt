/*
 * Screen where a user asks for a password-reset link and sees the outcome. onViewCreated gives the
 * binding its view model, makes the toolbar arrow act as back, shows the navigation argument as
 * the message and asks the view model whether a waiting period still applies. bindObservers sends
 * each view-model stream to a ForgetPasswordHandler chosen by an index. setResendButtonState
 * toggles the form between a locked and a usable layout, and onDestroy stops any stored countdown.
 */
package com.velvevex.authentication.ui.forgetpassword

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.velvevex.authentication.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ForgetPasswordBinding
import extensions.observeEvent
import extensions.observe
import forgetpassword.ForgetPasswordFragmentArgs
import forgetpassword.ForgetPasswordHandler

@AndroidEntryPoint
class ForgetPasswordFragment :
    Hilt_ForgetPasswordFragment<ForgetPasswordBinding>() {

    val viewModel by viewModels<ForgetPasswordViewModel>()

    private val navArgs by navArgs<ForgetPasswordFragmentArgs>()

    /**
     * Nothing in this class assigns it; onDestroy cancels whatever timer has been stored here and
     * drops the reference.
     */
    var countDownTimer: CountDownTimer? = null


    override val layoutId: Int
        get() = R.layout.fragment_forget_password

    override val screenName: String
        get() = "Şifremi Unuttum"

    override fun setupViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().viewModel = viewModel

        getBinding().toolbarBinding.imageView.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // The navigation argument is shown until setResendButtonState replaces it with one of its
        // two string resources.
        getBinding().messageText.text = navArgs.forgotPasswordParam
        // Runs on each view creation, so returning to the screen re-checks the stored wait and may
        // raise timeoutEvent again.
        viewModel.isTimeoutRequired()
    }

    /** Each stream of the view model goes to its kind of ForgetPasswordHandler. */
    override fun bindObservers() {
        observe(viewModel.stateLiveData, ForgetPasswordHandler(this, 0))
        observeEvent(viewModel.loginEvent, ForgetPasswordHandler(this, 1))
        observe(viewModel.messageLiveData, ForgetPasswordHandler(this, 2))
        observe(viewModel.dataLiveData, ForgetPasswordHandler(this, 3))
        observe(viewModel.errorLiveData, ForgetPasswordHandler(this, 4))
        observeEvent(viewModel.timeoutEvent, ForgetPasswordHandler(this, 5))
    }

    /**
     * True shows the root layout, puts the error text in primary blue, and dims the submit button
     * to 0.4 alpha while disabling it. False hides the layout, shows the success text in pine
     * green, and restores full opacity and enabling.
     */
    fun setResendButtonState(isEnabled: Boolean) {
        if(isEnabled) {
            getBinding().rootLayout.isVisible = true
            getBinding().messageText.text = getString(R.string.forgot_password_error)
            getBinding().messageText.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_blue))
            getBinding().submitButton.alpha = 0.4f
            getBinding().submitButton.isEnabled = false
        } else {
            getBinding().rootLayout.isVisible = false
            getBinding().messageText.text = getString(R.string.forgot_password_success)
            getBinding().messageText.setTextColor(ContextCompat.getColor(requireContext(), R.color.pine_green))
            getBinding().submitButton.alpha = 1f
            getBinding().submitButton.isEnabled = true
        }
    }


    /**
     * Cancelling before super.onDestroy stops the timer's callbacks after the fragment is gone.
     * Setting it to null lets a later check see no timer.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

}
