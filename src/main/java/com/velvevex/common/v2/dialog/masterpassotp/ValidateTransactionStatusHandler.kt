package com.velvevex.common.v2.dialog.masterpassotp

import app.checkout.state.LoadingState
import app.checkout.state.Result2
import masterpass.otp.MasterPassOtpViewModel

class ValidateTransactionStatusHandler(private val viewModel: MasterPassOtpViewModel) {
    /**
     * Loading shows only while the status is LoadingState; any other status clears it.
     */
    suspend fun handle(status: Result2) = viewModel.setLoading(status is LoadingState)
}
