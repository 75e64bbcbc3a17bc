/*
 * Holds the state of a product's review listing. It reads its arguments from the SavedStateHandle
 * and seeds a ReviewListingState with the product id, which it exposes read-only as state. The
 * fetch handlers in this package pass successful pages to applyPageResult, and markReviewExpanded
 * changes the read-more state of reviews in place. Two Unit channels are exposed as flows for
 * one-shot signals.
 */
package com.telvonia.v2.pdp.ui.reviews.ui.listing

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.velvevex.repository.interactors.base.InteractorOutcome
import com.velvevex.repository.shared.TokenInfoWrapper
import com.telvonia.v2.pdp.ui.reviews.domain.ReviewsRepository
import com.telvonia.v2.pdp.ui.reviews.domain.model.ReviewItemReadMoreState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import model.ProductReviewsPage
import state.ReviewListingState
import java.io.Serializable

class BelreZaViewModel(
    private val reviewRepository: ReviewsRepository,
    private val tokenInfoWrapper: TokenInfoWrapper,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val arguments: BelreZaArguments

    /**
     * This block must stay above _state, because init blocks and property initializers run in
     * declaration order and _state reads arguments.productId.
     */
    init {
        // Reads the required navigation argument and validates it like generated nav args do
        if (!savedStateHandle.contains("belreZaArguments")) {
            throw IllegalArgumentException("Required argument \"belreZaArguments\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(BelreZaArguments::class.java) &&
            !Serializable::class.java.isAssignableFrom(BelreZaArguments::class.java)
        ) {
            throw UnsupportedOperationException(
                BelreZaArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A key that is present but holds null still fails here, so arguments is never null.
        arguments = savedStateHandle.get<BelreZaArguments>("belreZaArguments")
            ?: throw IllegalArgumentException("Argument \"belreZaArguments\" is marked as non-null but was passed a null value")
    }

    internal val _state = MutableStateFlow(ReviewListingState(productId = arguments.productId))
    val state = _state.asStateFlow()

    /**
     * Channel() is a rendezvous channel, so a send suspends until a collector receives it, and
     * receiveAsFlow delivers each signal to only one collector.
     */
    private val pageChannel = Channel<Unit>()
    val pageFlow = pageChannel.receiveAsFlow()

    private val rateFilterChannel = Channel<Unit>()
    val rateFilterFlow = rateFilterChannel.receiveAsFlow()

    internal fun applyPageResult(page: ProductReviewsPage) {
        _state.update {
            val items = when {
                // Page 1 replaces the list. Any other page, or a null pagination, appends to the
                // existing items: for example, 10 items plus a 10-review page give 20. Items that
                // are still null stay null.
                reviewRepository.pagination?.currentPage == 1 -> page.reviews
                else -> it.items?.let { items -> items + page.reviews }
            }
            it.copy(
                outcome = InteractorOutcome.Success,
                pageInfo = page.pageInfo,
                items = items
            )
        }
    }

    fun markReviewExpanded(reviewId: String) {
        _state.update { currentState ->
            currentState.copy(
                items = currentState.items!!.map {
                    if (it.reviewId == reviewId) {
                        it.copy(readMoreState = ReviewItemReadMoreState.NOT_ELLIPSIZED)
                    } else {
                        it
                    }
                }
            )
        }
    }
}
