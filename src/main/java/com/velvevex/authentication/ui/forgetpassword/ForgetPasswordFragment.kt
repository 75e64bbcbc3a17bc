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
import extensions.observeLiveData
import forgetpassword.ForgetPasswordFragmentArgs

@AndroidEntryPoint
class ForgetPasswordFragment :
    BaseFragment<ForgetPasswordBinding>() {

    private val viewModel by viewModels<ForgetPasswordViewModel>()

    private val navArgs by navArgs<ForgetPasswordFragmentArgs>()

    private var countDownTimer: CountDownTimer? = null


    override fun getLayoutId(): Int = R.layout.fragment_forget_password

    override fun getTitle(): String = "Şifremi Unuttum"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.forgetPasswordViewModel = viewModel

        binding.toolbarBinding.backButton.setOnClickListener {
            // Going through the dispatcher lets any registered back callbacks run before the
            // fragment is popped.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // This text is replaced as soon as setResendButtonState runs.
        binding.messageText.text = navArgs.forgotPasswordParam
        // Checks the stored time of the last request, so a timeout event can fire as soon as the
        // screen opens.
        viewModel.isTimeoutRequired()
    }

    override fun observeViewModel() {
        observeLiveData(viewModel.stateLiveData, observer = {
            when(it) {
               is AuthenticationState.ForgotPassword.None -> {
                   binding.loadingLayout.showNormalState()
               }
                AuthenticationState.ForgotPassword.Error -> {
                    binding.loadingLayout.showErrorState()
                }
               AuthenticationState.ForgotPassword.Success -> {
                   binding.loadingLayout.showContentState()
               }
               AuthenticationState.ForgotPassword.TokenLoading -> {
                   binding.loadingLayout.showLoadingState()
               }
                AuthenticationState.ForgotPassword.Time -> {

                }
                AuthenticationState.ForgotPassword.TimeHide -> {

                }
            }
        })

        observeEvent(viewModel.loginEvent, observer = {
            Rbank.action(ProfileFeatures.login())
                .onResult()
                .subscribe({
                    // Only a true login result leaves this screen. Errors from the login action
                    // are ignored.
                    if (it) {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }, {})
        })

        observeEvent(viewModel.messageLiveData, observer = {
            DialogFactory.showAlertDialogWithMessage(requireContext(), it)
        })

        // A running timer calls setResendButtonState(false), which enables the submit button at
        // full opacity.
        observeLiveData(viewModel.timerLiveData, observer = { isTimerRunning ->
            if (isTimerRunning) {
                setResendButtonState(false)
            } else {
                setResendButtonState(true)
            }
        })

        observeEvent(viewModel.errorLiveData, observer = {
            DialogFactory.showAlertDialogWithMessage(requireContext(), it)
        })

        observeEvent(viewModel.timeoutEvent, observer = {
            viewModel.timerLiveData.value?.let {
                // The timer value is passed straight through, not inverted as above. Nothing
                // happens if the timer has no value yet.
                setResendButtonState(it)
            }
    })
    }

    /**
     * Passing true disables the submit button, dims it to 0.4 alpha and shows the error text in
     * blue. Passing false enables it and shows the success text in green.
     */
    private fun setResendButtonState(isEnabled: Boolean) {
        if(isEnabled) {
            binding.rootLayout.isVisible = true
            binding.messageText.text = getString(R.string.forgot_password_error)
            binding.messageText.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_blue))
            binding.submitButton.alpha = 0.4f
            binding.submitButton.isEnabled = false
        } else {
            binding.rootLayout.isVisible = false
            binding.messageText.text = getString(R.string.forgot_password_success)
            binding.messageText.setTextColor(ContextCompat.getColor(requireContext(), R.color.pine_green))
            binding.submitButton.alpha = 1f
            binding.submitButton.isEnabled = true
        }
    }


    override fun onDestroy() {
        // Cancelling stops countdown callbacks from touching views after the fragment is
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

}
