/*
 * Holds the state and one-off events for the MasterPass OTP sheet. The initial state comes from
 * saved arguments, and `viewStateFlow` is the single place where it changes. Code validation and
 * resend each run a use case, and every status it emits passes through a status handler, then a
 * result handler, both given this view model. Success goes out on `eventChannel`, and errors go
 * out as toast events on `toastFlow`.
 */
package masterpass.otp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.masterpass.attributes.MasterPassEditText
import com.velvevex.common.v2.dialog.masterpassotp.OtpCountdown
import com.velvevex.common.v2.dialog.masterpassotp.ResendOtpResultHandler
import com.velvevex.common.v2.dialog.masterpassotp.ResendOtpStatusHandler
import com.velvevex.common.v2.dialog.masterpassotp.ValidateTransactionResultHandler
import com.velvevex.common.v2.dialog.masterpassotp.ValidateTransactionStatusHandler
import com.velvevex.repository.data.onEachStatus
import com.velvevex.repository.data.safeLaunchIn
import kotlinx.coroutines.launch
import app.checkout.state.ErrorData
import app.sheet.ServiceResultError
import com.velvevex.repository.domain.cardoperations.masterpass.MasterPassOtpUseCase
import com.velvevex.repository.domain.cardoperations.masterpass.MasterPassValidationType
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class MasterPassOtpViewModel(
    private val primaryRepository: MasterPassOtpUseCase,
    private val secondaryRepository: MasterPassOtpUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Only `startTimer` assigns this field. Cancelling the old job before each new launch means a
     * repeat call never leaves two countdowns running.
     */
    var pendingJob: Job? = null

    /**
     * Loading starts false, and a missing msisdn becomes an empty string. For example, a saved
     * ordinal of 99 gives `getOrNull` null, so the bank OTP type is used.
     */
    val viewStateFlow: MutableStateFlow<MasterPassOtpViewState> = MutableStateFlow(
        MasterPassOtpViewState(
            // Unknown or out-of-range ordinals fall back to bank OTP validation
            masterPassVerificationType = savedStateHandle.get<Int>("masterPassVerificationTypeOrdinal")
                ?.let { MasterPassValidationType.entries.getOrNull(it) }
                ?: MasterPassValidationType.BANK_OTP_VALIDATION,
            isLoading = false,
            msisdn = savedStateHandle.get<String>("msisdn") ?: ""
        )
    )
    val viewState = viewStateFlow.asStateFlow()

    /**
     * A rendezvous channel, so each Unit goes to exactly one collector of `eventFlow` and is not
     * replayed to later collectors.
     */
    val eventChannel = Channel<Unit>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Unlimited capacity means `trySend` in `postErrorToast` never fails for lack of room. Toasts
     * wait in the queue until the sheet collects them.
     */
    private val toastChannel = Channel<MasterPassOtpEvent>(Channel.UNLIMITED)
    val toastFlow = toastChannel.receiveAsFlow()

    /**
     * A ServiceResultError can post up to two toasts, text first, then resource id. With both
     * fields null, it posts none.
     */
    fun postErrorToast(error: ErrorData) {
        when (error) {
            is ServiceResultError -> {
                error.errorMessage?.let {
                    toastChannel.trySend(ShowMasterPassToastErrorMessage(it))
                }
                error.errorMessageResId?.let {
                    toastChannel.trySend(ShowResourceCodeMessage(it))
                }
            }
            else -> {
                toastChannel.trySend(ShowResourceErrorMessage(error.messageRes))
            }
        }
    }

    /**
     * `update` applies the copy atomically, so a concurrent change to another field, such as
     * `remainingTime`, is not overwritten.
     */
    fun setLoading(loading: Boolean) =
        viewStateFlow.update { it.copy(isLoading = loading) }

    /** Counts the code's time down, once the sheet shows. */
    fun startTimer() {
        pendingJob?.cancel()
        pendingJob = viewModelScope.launch { OtpCountdown(this@MasterPassOtpViewModel).run() }
    }

    /** Has the wallet check the code typed in [masterPassEditText]; accepted, the sheet reports success. */
    fun validateTransaction(masterPassEditText: MasterPassEditText) {
        // For each status, the status handler runs before the result handler. The collection is
        // launched in `viewModelScope`, so it stops when the view model is cleared.
        primaryRepository(masterPassEditText).onEachStatus {
            ValidateTransactionStatusHandler(this).handle(it)
            ValidateTransactionResultHandler(this).handle(it)
        }.safeLaunchIn(viewModelScope)
    }

    /** Asks the wallet for a new code; once sent, the countdown starts again. */
    fun resendOtp() {
        // Takes no arguments, unlike validation, but follows the same handler order and the same
        // scope.
        secondaryRepository().onEachStatus {
            ResendOtpStatusHandler(this).handle(it)
            ResendOtpResultHandler(this).handle(it)
        }.safeLaunchIn(viewModelScope)
    }
}
