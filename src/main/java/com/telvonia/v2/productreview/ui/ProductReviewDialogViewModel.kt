package com.telvonia.v2.productreview.ui

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.state.ContentStatus
import app.checkout.state.ErrorData
import app.checkout.state.InitialStatus
import app.checkout.state.LoadingState
import app.checkout.state.Result
import app.delivery.state.CloseAndShowSubmitReviewSuccessMessageDialog
import app.delivery.state.ProductReviewStatusViewState
import app.delivery.state.SelectionState
import app.delivery.state.ShowCriteriaForPublicationDialog
import app.review.data.ProductReviewFormData
import com.velvevex.repository.data.onEachResource
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.shared.TokenInfoWrapper
import com.telvonia.v2.productreview.domain.ProductReviewUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ProductReviewDialogViewModel @Inject constructor(
    val tokenInfo: TokenInfoWrapper,
    private val useCase: ProductReviewUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val productId: String

    init {
        // Reads the required dialog arguments from the saved state
        if (!savedStateHandle.contains("productReviewArguments")) {
            throw IllegalArgumentException("Required argument \"productReviewArguments\" is missing and does not have an android:defaultValue")
        }
        // Construction fails unless ProductReviewArguments implements Parcelable or Serializable,
        // which SavedStateHandle needs to store it.
        if (!Parcelable::class.java.isAssignableFrom(ProductReviewArguments::class.java) &&
            !Serializable::class.java.isAssignableFrom(ProductReviewArguments::class.java)
        ) {
            throw UnsupportedOperationException(
                ProductReviewArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A stored null is also rejected, so productId is always set once init finishes.
        val args = savedStateHandle.get<ProductReviewArguments>("productReviewArguments")
            ?: throw IllegalArgumentException("Argument \"productReviewArguments\" is marked as non-null but was passed a null value")
        productId = args.productId
    }

    /**
     * Only InitialStatus shows the dialog's loading state; the form shows until a call starts.
     */
    private val _status = MutableStateFlow(ProductReviewStatusViewState(status = ContentStatus))

    val status = _status.asStateFlow()

    /**
     * The criteria's page and the closing success message go to a single collector; trySend does
     * not suspend.
     */
    val statusChannel = Channel<SelectionState>(Channel.BUFFERED)
    val statusEvents = statusChannel.receiveAsFlow()

    /**
     * Stays null until a criteria fetch succeeds; then the criteria open without a new fetch.
     */
    val dialogFlow = MutableStateFlow<String?>(null)

    /**
     * One-shot failure reasons, buffered until a collector reads them.
     */
    private val eventChannel = Channel<ErrorData>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    /**
     * Only the status field is replaced.
     */
    internal fun updateStatus(result: Result) {
        _status.update { it.copy(status = if (result is LoadingState) InitialStatus else ContentStatus) }
    }

    fun fetchCriteriaForPublication() {
        useCase.fetchCriteriaForPublication()
            .onEachResource(
                onStatusChanged = { updateStatus(it) },
                onError = { eventChannel.trySend(it) },
                onSuccess = { criteria: String ->
                    // The state is set before the event is sent, so a later tap reads the criteria.
                    dialogFlow.value = criteria
                    statusChannel.trySend(ShowCriteriaForPublicationDialog(criteria))
                },
            )
            .launchIn(viewModelScope)
    }

    fun submitReviewForm(productReview: ProductReviewFormData) {
        useCase.submitReviewRatingForm(productId, productReview)
            .onEachResource(
                onStatusChanged = { updateStatus(it) },
                onError = { eventChannel.trySend(it) },
                onSuccess = { response: BaseResponseMessage? ->
                    // A missing message becomes an empty one.
                    statusChannel.trySend(CloseAndShowSubmitReviewSuccessMessageDialog(response?.content ?: ""))
                },
            )
            .launchIn(viewModelScope)
    }
}
