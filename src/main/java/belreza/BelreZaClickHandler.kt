/*
 * Builds the click callbacks for the review listing screen; each closes over the fragment and
 * reads its viewModel only when a click happens. The rating callback edits the stored request in
 * place, resets it to page 1 and reloads through applyPage, as the view model's own loads do.
 * Read-more and write-review go through the view model, and back pops the navigation stack.
 */
package belreza

import android.view.View
import androidx.lifecycle.viewModelScope
import com.velvevex.repository.data.onEachResource
import com.telvonia.v2.pdp.data.source.remote.model.request.ProductReviewsRequest
import com.telvonia.v2.pdp.ui.reviews.ui.listing.BelreZaFragment
import com.telvonia.v2.productreview.ui.ProductReviewArguments
import kotlinx.coroutines.flow.launchIn
import androidx.navigation.fragment.findNavController
import reviewmodel.ProductReviewsPage

internal fun RateFilterClickHandler(fragment: BelreZaFragment): (Int) -> Unit {
    return { rating ->
        val viewModel = fragment.viewModel
        val reviewStore = viewModel.reviewStore
        // The request must already be stored in reviewStore.request. Otherwise this throws
        // IllegalArgumentException with the message below.
        val request = requireNotNull(reviewStore.request) {
            "Use case should be initialized with init()"
        }
        val currentRate = request.rate
        // Selecting the active rate again clears the filter
        request.rate = if (currentRate != null && currentRate == rating) null else rating
        // The page is reset so that a changed filter starts from the first page and does not
        // continue the old filter's paging.
        request.page = 1
        reviewStore.loadReviews()
            .onEachResource(onSuccess = { page: ProductReviewsPage -> viewModel.applyPage(page) })
            .launchIn(viewModel.viewModelScope)
        Unit
    }
}

internal fun ReadMoreClickHandler(fragment: BelreZaFragment): (String) -> Unit {
    return { reviewId ->
        fragment.viewModel.expandReview(reviewId)
        Unit
    }
}

internal fun BackClickHandler(fragment: BelreZaFragment): (View) -> Unit {
    return {
        fragment.findNavController().popBackStack()
        Unit
    }
}

internal fun WriteReviewClickHandler(fragment: BelreZaFragment): (View) -> Unit {
    return {
        val viewModel = fragment.viewModel
        // Logged-in users send the product id on actionEventChannel; everyone else sends Unit on
        // actionChannel. trySend never suspends, so if a buffer is full the click is dropped.
        if (viewModel.tokenInfo.isLogin()) {
            viewModel.actionEventChannel.trySend(
                ProductReviewArguments(viewModel.arguments.productId),
            )
        } else {
            viewModel.actionChannel.trySend(Unit)
        }
        Unit
    }
}
