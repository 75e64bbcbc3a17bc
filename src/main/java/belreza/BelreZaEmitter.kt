/*
 * Turns the view model's output into UI work. It renders each listing state onto the fragment
 * binding, navigates to the review form for each argument sent, and opens login when asked. The
 * state collector sets the shimmer, filter bar and list from the status, submits reviews to the
 * adapter, and makes a one-time jump to a preselected review.
 */
package belreza

import android.view.View
import com.velvevex.repository.model.enums.LoginOpenType
import com.telvonia.v2.pdp.ui.reviews.ui.listing.BelreZaFragment
import com.telvonia.v2.productreview.ui.ProductReviewArguments
import androidx.navigation.fragment.findNavController
import numbers.orZero
import app.ui.helpers3.UiHelpers
import kotlinx.coroutines.flow.FlowCollector
import app.ui.extensions.navigateSafely
import app.pdp.state.ProductHeaderInfoViewState
import app.reviewfilter.FilterByRatingViewState
import app.ui.navigation.ProductReviewAction
import app.checkout.state.InitialStatus

/**
 * Renders each view state onto the fragment binding.
 */
internal fun BelreZaEmitter(fragment: BelreZaFragment): FlowCollector<BelreZaViewState> {
    return FlowCollector { state ->
        with(fragment.binding) {
            val showLoading = state.status is InitialStatus
            if (showLoading) {
                progressBarLayout.setVisibility(View.VISIBLE)
                progressBarLayout.startShimmer()
            } else {
                progressBarLayout.setVisibility(View.GONE)
                progressBarLayout.stopShimmer()
            }

            // The filter bar shows only after loading ends and when the rate list is neither null
            // nor empty, so a null ratingFilterContent hides it.
            filterByRatingView.setVisibility(
                if (!showLoading && !state.ratingFilterItems.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                },
            )
            screenContent.setVisibility(if (showLoading) View.GONE else View.VISIBLE)

            val headerState = ProductHeaderInfoViewState(state.productHeaderInfo)
            listingHeader.setViewState(headerState)

            val adapter = fragment.adapterDelegate.value
            val reviews = state.reviews
            adapter.submitList(reviews)

            // A preselected review is handled only once the list has items. It is expanded before
            // its index is looked up, and it is handled once because its id is cleared below.
            if (!reviews.isEmpty()) {
                val selectedId = fragment.viewModel.arguments.selectedReviewId
                if (selectedId != null) {
                    fragment.viewModel.expandReview(selectedId)
                    val viewModel = fragment.viewModel
                    val selectedReviewId = viewModel.arguments.selectedReviewId
                    // The index comes from the view model's latest state, not from the state being
                    // rendered. A missing id gives -1, which takeIf discards before orZero.
                    val currentReviews = viewModel.state.value.reviews
                    val scrollPosition = currentReviews
                        ?.indexOfFirst { it.reviewId == selectedReviewId }
                        ?.takeIf { it >= 0 }
                        .orZero()

                    // The scroll is posted on the view with a 300 ms delay, so it runs after this
                    // collector has returned and the list has been submitted.
                    screenContent.postDelayed(
                        { screenContent.scrollToPosition(scrollPosition) },
                        300L,
                    )
                    // Clearing the id makes later states skip this block, so the jump does not
                    // repeat on every emission.
                    fragment.viewModel.arguments.selectedReviewId = null
                }
            }

            val filterState = state.ratingFilterItems?.let { items ->
                FilterByRatingViewState(
                    selectedRate = state.ratingFilterContent?.selectedRate,
                    rates = items,
                )
            }
            // When ratingFilterItems is null, the filter view keeps its old state, and the
            // visibility check above has already hidden it.
            if (filterState != null) {
                filterByRatingView.setViewState(filterState)
            }
        }
    }
}

internal fun ProductReviewEmitter(fragment: BelreZaFragment): FlowCollector<ProductReviewArguments> {
    return FlowCollector { arguments ->
        navigateSafely(fragment.findNavController(), ProductReviewAction(arguments))
        Unit
    }
}

internal fun LoginEmitter(fragment: BelreZaFragment): FlowCollector<Unit> {
    return FlowCollector {
        UiHelpers.openLinkWithId(fragment, LoginOpenType.ANY_PAGE_OPEN.ordinal)
        Unit
    }
}
