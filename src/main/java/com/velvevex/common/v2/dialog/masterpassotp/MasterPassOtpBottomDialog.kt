package com.velvevex.common.v2.dialog.masterpassotp

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import theme.ContentHost
import masterpass.otp.MasterPassEventCollector
import masterpass.otp.MasterPassOtpViewModel

class MasterPassOtpBottomDialog : Hilt_MasterPassOtpBottomDialog() {

    val viewModel: MasterPassOtpViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps cannot close the sheet; it closes only through dismiss()
        // from its close button or the collectors below.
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
        val viewState by viewModel.viewState.collectAsStateWithLifecycle()
        ContentHost {
            MasterPassOtpContent(
                viewState = viewState,
                onValidateTransaction = viewModel::validateTransaction,
                onResendOtp = viewModel::resendOtp,
                onClose = ::dismiss,
            )
        }
    }

    private fun setCollectors() {
        // The code accepted, the caller's "MasterPassOtpBottomDialogSuccess" listener hears it and
        // the sheet closes; the wallet's errors show in toasts.
        launchAndRepeatWithViewLifecycle {
            viewModel.eventFlow.collect(MasterPassEventCollector(this@MasterPassOtpBottomDialog, 0))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.toastFlow.collect(MasterPassEventCollector(this@MasterPassOtpBottomDialog, 1))
        }
    }
}
