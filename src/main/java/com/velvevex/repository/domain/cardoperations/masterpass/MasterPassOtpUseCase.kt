/*
 * Wraps the repository's OTP validation and OTP resend so that each returned flow emits a
 * LoadingState before any of the repository's own results.
 */
package com.velvevex.repository.domain.cardoperations.masterpass

import com.masterpass.attributes.MasterPassEditText
import com.velvevex.repository.data.cardoperations.masterpass.repository.MasterPassRepository
import kotlinx.coroutines.flow.onStart
import app.checkout.state.LoadingState

class MasterPassOtpUseCase(
    private val repository: MasterPassRepository
) {

    operator fun invoke(masterPassEditText: MasterPassEditText) =
        repository.validateTransaction(masterPassEditText)
            .onStart { emit(LoadingState()) }

    operator fun invoke() =
        repository.resendOtp()
            .onStart { emit(LoadingState()) }
}
