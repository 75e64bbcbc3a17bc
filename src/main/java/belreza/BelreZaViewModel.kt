/*
 * Holds the review listing state for one product. It reads its arguments from SavedStateHandle,
 * runs paged loads through reviewStore, and merges each page into a StateFlow that the fragment
 * renders. fetchPage must run first because it calls init with the product id, and the rating
 * click handler requires reviewStore.request to be set. Navigation and login requests leave
 * through two buffered channels exposed as flows.
 */
package belreza

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.velvevex.repository.shared.TokenInfoWrapper
import com.telvonia.v2.pdp.ui.reviews.domain.ReviewsRepository
import com.telvonia.v2.pdp.ui.reviews.domain.model.ReviewItemReadMoreState
import com.telvonia.v2.pdp.ui.reviews.ui.listing.BelreZaArguments
import androidx.lifecycle.viewModelScope
import com.telvonia.v2.productreview.ui.ProductReviewArguments
import com.velvevex.repository.data.onEachResource
import java.io.Serializable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import reviewmodel.ProductReviewsPage
import app.checkout.state.ContentStatus
import app.checkout.state.InitialStatus

class BelreZaViewModel(
    val reviewStore: ReviewsRepository,
    val tokenInfo: TokenInfoWrapper,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Fails fast when the key is absent. The second check tests the class itself, so it fails only
     * if BelreZaArguments implements neither Parcelable nor Serializable.
     */
    init {
        if (!savedStateHandle.contains("belreZaArguments")) {
            throw IllegalArgumentException(
                "Required argument \"belreZaArguments\" is missing and does not have an android:defaultValue",
            )
        }
        if (!Parcelable::class.java.isAssignableFrom(BelreZaArguments::class.java) &&
            !Serializable::class.java.isAssignableFrom(BelreZaArguments::class.java)
        ) {
            throw UnsupportedOperationException(
                BelreZaArguments::class.java.name
                    .plus(" must implement Parcelable or Serializable or must be an Enum."),
            )
        }
    }

    /**
     * A stored null under the key also throws, so arguments is never null once construction
     * succeeds.
     */
    val arguments: BelreZaArguments =
        savedStateHandle.get<BelreZaArguments>("belreZaArguments")
            ?: throw IllegalArgumentException(
                "Argument \"belreZaArguments\" is marked as non-null but was passed a null value",
            )

    /**
     * Starts in InitialStatus with the header from arguments and no reviews, so the shimmer shows
     * until a page is applied.
     */
    private val _viewState = MutableStateFlow(
        BelreZaViewState(
            status = InitialStatus,
            productHeaderInfo = arguments.productHeaderInfo,
            ratingFilterContent = null,
            reviews = emptyList(),
        ),
    )
    val state: StateFlow<BelreZaViewState> = _viewState.asStateFlow()

    /**
     * receiveAsFlow hands each event to one collector only. The buffer holds events sent while
     * nothing is collecting, up to its capacity.
     */
    val actionEventChannel = Channel<ProductReviewArguments>(Channel.BUFFERED)
    val actionEvent = actionEventChannel.receiveAsFlow()

    val actionChannel = Channel<Unit>(Channel.BUFFERED)
    val action = actionChannel.receiveAsFlow()

    /**
     * Loads the first page of the product's reviews, of every rate.
     */
    fun fetchPage() {
        reviewStore.init(arguments.productId)
        reviewStore.loadReviews()
            .onEachResource(onSuccess = { page: ProductReviewsPage -> applyPage(page) })
            .launchIn(viewModelScope)
    }

    /**
     * Loads the page after the last one loaded, of the rate asked for; applyPage appends it.
     */
    fun onRequestNextPage() {
        // Returns without loading when pagination is null or getNextPage gives null.
        val nextPage = reviewStore.pagination?.getNextPage() ?: return
        // The request is edited in place, so any rate filter set earlier carries over to the next
        // page.
        reviewStore.request?.page = nextPage
        reviewStore.loadReviews()
            .onEachResource(onSuccess = { page: ProductReviewsPage -> applyPage(page) })
            .launchIn(viewModelScope)
    }

    fun applyPage(page: ProductReviewsPage) {
        // First page versus later pages is decided by reviewStore.pagination.currentPage, not by
        // the page argument. On page 1 the items replace the list; otherwise they are appended, so
        // 20 shown plus 20 loaded gives 40. The rating filter content always comes from the latest
        // page.
        _viewState.update { currentState ->
            val response = reviewStore.pagination
            val isFirstPage = response?.currentPage == 1
            currentState.copy(
                status = ContentStatus,
                reviews = if (isFirstPage) {
                    page.items
                } else {
                    currentState.reviews + page.items
                },
                ratingFilterContent = page.ratingFilter,
            )
        }
    }

    /**
     * Only reviews whose id matches are rebuilt, and the others keep their instances. An unknown
     * id leaves the list contents unchanged.
     */
    fun expandReview(reviewId: String) {
        _viewState.update {
            it.copy(
                reviews = it.reviews.map { review ->
                    if (review.reviewId == reviewId) {
                        review.copy(
                            readMoreState = ReviewItemReadMoreState.NOT_ELLIPSIZED,
                        )
                    } else {
                        review
                    }
                },
            )
        }
    }

    /**
     * Reports false until content is shown. A null pagination or next page maps to 1, and 1 counts
     * as no next page, so a real next page of 1 also reads as none.
     */
    fun hasNextPage(): Boolean {
        return if (_viewState.value.status == ContentStatus) {
            (reviewStore.pagination?.getNextPage() ?: 1) != 1
        } else {
            false
        }
    }
}
