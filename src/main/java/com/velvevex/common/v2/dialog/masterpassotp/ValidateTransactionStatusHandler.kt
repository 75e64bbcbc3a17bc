package com.velvevex.common.v2.dialog.masterpassotp

import app.checkout.state.EmbroideryStatus
import app.checkout.state.InitialStatus
import masterpass.otp.MasterPassOtpViewModel

class ValidateTransactionStatusHandler(private val viewModel: MasterPassOtpViewModel) {
    /**
     * Loading shows only while status is InitialStatus; any other status clears it.
     */
    suspend fun handle(status: EmbroideryStatus) = viewModel.setLoading(status is InitialStatus)
}
