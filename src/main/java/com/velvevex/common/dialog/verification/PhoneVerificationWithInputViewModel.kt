/*
 * Holds the form state for a phone-and-SMS-code verification dialog and checks each input as it is
 * typed, keeping the latest text and an error string resource in one state flow. One-off results
 * such as session ids, failures and validation results go out through buffered channels exposed as
 * flows, so each value reaches one collector. After an OTP is sent, the repository's countdown is
 * copied into the state's seconds field. A validated phone is written, with its verified flag, to
 * the token wrapper.
 */
package com.velvevex.common.dialog.verification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevex.telvonia.R
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.domain.OtpRepository
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.domain.verification.VerificationUseCase
import com.velvevex.repository.interactors.base.InteractorOutcome
import com.velvevex.repository.shared.TokenInfoWrapper
import failure.FailureReason
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import otp.SendOtpResult
import otp.ValidationResult
import verification.VerificationUiState
import xu.h0_2
import xu.z_2

class PhoneVerificationWithInputViewModel(
    private val verificationUseCase: VerificationUseCase,
    private val dispatcher: z_2,
    private val otpRepository: OtpRepository,
    private val storeUseCase: StoreUseCase,
    private val tokenInfoWrapper: TokenInfoWrapper
) : ViewModel() {

    // region Live / Flow Data

    private val _uiState = MutableStateFlow(VerificationUiState())
    /**
     * Read-only view, so every state change has to go through _uiState inside this class.
     */
    val uiState: StateFlow<VerificationUiState> = _uiState.asStateFlow()

    /**
     * A BUFFERED channel keeps events sent while nothing is collecting, and trySend drops a value
     * rather than suspending if that buffer is full.
     */
    private val _sessionIdEvent = Channel<String>(Channel.BUFFERED)
    val sessionIdEvent = _sessionIdEvent.receiveAsFlow()

    private val _errorEvent = Channel<FailureReason>(Channel.BUFFERED)
    val errorEvent = _errorEvent.receiveAsFlow()

    private val _phoneValidatedEvent = Channel<ValidationResult?>(Channel.BUFFERED)
    val phoneValidatedEvent = _phoneValidatedEvent.receiveAsFlow()

    private val _intEvent = Channel<Int>(Channel.BUFFERED)
    val intEvent = _intEvent.receiveAsFlow()

    private val _outcomeEvent = Channel<InteractorOutcome<*>>(Channel.BUFFERED)
    val outcomeEvent = _outcomeEvent.receiveAsFlow()

    private val _unitEvent = Channel<Unit>(Channel.BUFFERED)
    val unitEvent = _unitEvent.receiveAsFlow()

    // endregion

    private lateinit var pendingSessionId: String
    private var timerJob: Job? = null

    fun updateOtpCode(code: String) {
        with(_uiState.value) {
            // Length is the only check here: "12345" sets the error, while "123456" or anything
            // longer clears it. The code is stored even when it fails the check.
            val inputError = if (code.length < 6) {
                R.string.please_enter_6_digit_sms_code
            } else null

            _uiState.value = copy(
                errors = errors.copy(codeError = inputError),
                inputs = inputs.copy(code = code)
            )
        }
    }

    fun updatePhoneNumber(phoneNumber: String) {
        with(_uiState.value) {
            // Empty input is tested first so it gets its own message. For example, "12345678" (8
            // characters) gets the length error, and 9 or more clears it.
            val inputError = when {
                phoneNumber.isEmpty() -> {
                    R.string.account_address_tel_empty_error
                }
                phoneNumber.length < 9 -> {
                    R.string.account_address_tel_length_error
                }
                else -> null
            }
            _uiState.value = copy(
                errors = errors.copy(phoneError = inputError),
                inputs = inputs.copy(phone = "5".plus(phoneNumber))
            )
        }
    }

    /**
     * A null result counts as unverified. The number comes from the current state, so it includes
     * the "5" prefix.
     */
    private suspend fun storeVerifiedPhone(result: ValidationResult?) {
        tokenInfoWrapper.updatePhoneVerifiedStatus(result?.verified ?: false)
        tokenInfoWrapper.updatePhoneNumber(uiState.value.inputs.phone)
    }

    private suspend fun emitValidated(result: ValidationResult?) = _phoneValidatedEvent.trySend(result)

    private suspend fun updateOtpOutcome(outcome: InteractorOutcome<*>) {
        _uiState.update { it.copy(outcome = outcome) }
    }

    private suspend fun handleSendOtpResult(sendResult: SendOtpResult) {
        // The countdown runs in viewModelScope and writes each emitted value into the state's
        // seconds. The running job is kept in timerJob.
        timerJob = otpRepository.observeCountdown()
            .onEach { setTimerSeconds(it) }
            .safeLaunchIn(viewModelScope)
        // update sessionid
        _sessionIdEvent.trySend(sendResult.sessionId)
    }

    private suspend fun setTimerSeconds(seconds: Int) {
        _uiState.update { it.copy(seconds = seconds) }
    }

    private suspend fun emitError(failure: FailureReason) = _errorEvent.trySend(failure)

    private suspend fun onPhoneValidated(result: ValidationResult?) {
        // Storing and emitting run in two separate coroutines, so neither waits for the other and
        // their order is not fixed.
        viewModelScope.launch(h0_2.b) { storeVerifiedPhone(result) }
        viewModelScope.launch { emitValidated(result) }
    }

}
