package com.velvevex.common.v2.dialog.masterpassotp

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telvonia.androidcore.viewextensions.launchWithViewLifecycle
import theme.AppTheme
import masterpass.otp.MasterPassOtpViewModel

class MasterPassOtpBottomDialog : Hilt_MasterPassOtpBottomDialog() {

    val viewModel: MasterPassOtpViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps cannot close the sheet; it closes only through dismiss()
        // from the collectors below.
        setCancelable(false)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Opens fully expanded rather than at peek height.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // The timer starts on each view creation, so it starts again whenever the view is
        // recreated.
        viewModel.startTimer()
        setCollectors()
    }

    @Composable
    override fun PageContent() {
        val viewState by viewModel.state.collectAsStateWithLifecycle()
        AppTheme {
            MasterPassOtpContent(
                viewState = viewState,
                onValidateTransaction = viewModel::validateTransaction,
                onResendOtp = viewModel::resendOtp,
            )
        }
    }

    private fun setCollectors() {
        launchWithViewLifecycle {
            viewModel.viewEvent.collect {
                when (it) {
                    is ViewEvent.SendDataToPreviousPage -> {
                        // Both keys must match the listener on the caller's side, or the OTP key
                        // is never received.
                        setFragmentResult("masterPassOtpKey", bundleOf("otpKey" to it.otpKey))
                        dismiss()
                    }
                }
            }
        }
        launchWithViewLifecycle {
            viewModel.dismissEvent.collect {
                dismiss()
            }
        }
    }
}
