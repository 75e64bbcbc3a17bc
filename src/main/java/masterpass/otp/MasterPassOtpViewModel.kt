package masterpass.otp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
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
    private var pendingJob: Job? = null

    /**
     * A missing msisdn starts as an empty string.
     */
    private val viewStateFlow: MutableStateFlow<MasterPassOtpViewState> = MutableStateFlow(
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
     * Default Channel() is rendezvous. trySend fails unless a collector is already waiting, so
     * events sent with no collector are lost.
     */
    private val eventChannel = Channel<Unit>()
    /**
     * receiveAsFlow hands each event to only one collector.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    private val toastChannel = Channel<MasterPassOtpEvent>()
    val toastFlow = toastChannel.receiveAsFlow()

    private fun postErrorToast(error: ErrorData) {
        when (error) {
            is ServiceResultError -> {
                // A ServiceResultError with both a message and a resource id posts two toasts, and
                // with neither it posts none.
                error.errorMessage?.let {
                    toastChannel.trySend(ShowMasterPassToastErrorMessage(it))
                }
                error.errorMessageResId?.let {
                    toastChannel.trySend(ShowResourceCodeMessage(it))
                }
            }
            else -> {
                toastChannel.trySend(ShowResourceErrorMessage(error.messageResId))
            }
        }
    }

    /**
     * Only isLoading changes; the other fields are kept.
     */
    private fun setLoading(loading: Boolean) =
        viewStateFlow.update { it.copy(isLoading = loading) }
}
