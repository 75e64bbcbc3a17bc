package com.telvonia.v2.productreview.ui

import android.os.Parcelable
import androidx.appcompat.widget.i_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.velvevex.repository.interactors.base.Reason
import com.velvevex.repository.interactors.base.Status
import com.velvevex.repository.shared.TokenInfoWrapper
import com.telvonia.v2.productreview.domain.ProductReviewUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import state.ReviewStatus

@HiltViewModel
class ProductReviewDialogViewModel @Inject constructor(
    private val tokenInfoWrapper: TokenInfoWrapper,
    private val useCase: ProductReviewUseCase,
    private val viewHelper: i_2,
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

    private val _status = MutableStateFlow(ReviewStatus())

    val status = _status.asStateFlow()

    /**
     * Events go to a single collector; trySend does not suspend, and it drops the event if the
     * buffer is full.
     */
    internal val _event = Channel<ProductReviewEvent>(Channel.BUFFERED)
    val event = _event.receiveAsFlow()

    /**
     * Stays null until a criteria fetch succeeds.
     */
    internal val _criteria = MutableStateFlow<String?>(null)
    val criteria: StateFlow<String?> get() = _criteria

    /**
     * One-shot failure reasons, buffered until a collector reads them.
     */
    internal val _failure = Channel<Reason>(Channel.BUFFERED)
    val failure = _failure.receiveAsFlow()

    /**
     * Only the status field is replaced; the other ReviewStatus fields are kept.
     */
    internal fun updateStatus(status: Status) {
        _status.update { it.copy(status = status) }
    }

    internal fun handleFailure(reason: Reason) {
        _failure.trySend(reason)
    }
}
