/*
 * Renders the pickup-from-store page from the view model's state flows and one-off effects. Each
 * collector instance is bound to one flow, and its constructor id picks which overloaded collect
 * receives the cast value, so a wrong pairing fails with a cast error. Header states fill the
 * date, info list, product header and shimmer; point-of-service states fill and auto-select the
 * store list and its state layout; effects open dialogs, login or a tab; product results switch
 * the helper between loading and content.
 */
package app.pdp.pickupfromstore

import android.app.AlertDialog
import android.view.View
import app.checkout.state.ContentStatus
import app.checkout.state.EmptyStatus
import app.checkout.state.ErrorResult
import app.checkout.state.InitialStatus
import app.pdp.state.ProductHeaderInfoViewState
import ui.state.StateInfo
import app.toolbar.ToolbarCartState
import app.ui.helpers3.UiHelpers
import app.pos.PointOfServiceCityFilterViewState
import app.checkout.state.Failure
import app.checkout.state.LoadingState as Loading
import app.checkout.state.Result as ProductResult
import app.product.state.Retry
import app.checkout.state.Success
import com.dorredor.statelayout.StateLayout
import com.telvonia.v2.R
import com.telvonia.v2.pdp.domain.model.ProductHeaderInfo
import com.telvonia.v2.pdp.ui.pickupfromstore.PickupFromStoreFragment
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantType
import com.velvevex.repository.model.enums.LoginOpenType
import kotlinx.coroutines.flow.FlowCollector

class PickupStateCollector(private val fragment: PickupFromStoreFragment, private val id: Int) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> collect(value as PickupHeaderViewState)
            1 -> collect(value as PickupHeaderStatusViewState)
            2 -> collect(value as PointOfServiceViewState?)
            3 -> collect(value as PointOfServiceStatusViewState)
            4 -> collect(value as PointOfServiceCityFilterViewState)
            5 -> collect(value as ProductResult)
            6 -> collect(value as PickupEffect)
            else -> collect(value as ToolbarCartState)
        }
    }

    private fun collect(value: ToolbarCartState) {
        fragment.binding.toolbar.setViewState(value)
    }

    private fun collect(value: PickupHeaderViewState) {
        // Example: flag true with text "" gives GONE; only flag true with a non-empty text gives
        // VISIBLE.
        fragment.binding.estimatedDeliveryDateText.visibility =
            if (
                (value.shouldEstimatedDeliveryDateTextVisible && value.pickupInfoForStore?.estimatedDeliveryDateText.isNullOrEmpty().not())
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The text is written even while hidden, as an empty string when pickup info is missing.
        fragment.binding.estimatedDeliveryDateText.text = value.pickupInfoForStore?.estimatedDeliveryDateText.orEmpty()
        // Null info texts are dropped, and a missing list submits an empty one, which clears the
        // adapter.
        fragment.productAdapter.submitList(value.pickupInfoForStore?.infoTexts?.filterNotNull().orEmpty())
        // A fresh header is built on each emission: the size flag is true only for SIZE_VARIANT,
        // and the selected value falls back to an empty string.
        fragment.binding.productHeader.setViewState(
            ProductHeaderInfoViewState(
                ProductHeaderInfo(
                    value.productHeaderInfo.productName,
                    value.productHeaderInfo.imageUrl,
                    value.productHeaderInfo.brandName,
                    value.productHeaderInfo.rating,
                    value.variantType == VariantType.SIZE_VARIANT,
                    value.selectedVariantItem?.value.orEmpty(),
                )
            )
        )
    }

    private fun collect(value: PickupHeaderStatusViewState) {
        // Only InitialStatus hides the content and runs the shimmer; every other status shows the
        // content and stops it.
        fragment.binding.content.visibility =
            if (value.status is InitialStatus) View.GONE else View.VISIBLE

        val shimmerLayout = fragment.binding.shimmerLayout
        when (value.status) {
            is InitialStatus -> {
                shimmerLayout.visibility = View.VISIBLE
                shimmerLayout.startShimmer()
            }

            else -> {
                shimmerLayout.visibility = View.GONE
                shimmerLayout.stopShimmer()
            }
        }
    }

    private fun collect(value: PointOfServiceViewState?) {
        value?.let { pos ->
            val pointsOfService =
                pos.pointsOfServiceBySelectedCity
            // An empty list skips submitList, so the adapter keeps its old rows while the views
            // below hide the list and show the empty view.
            if (pointsOfService.isNotEmpty()) {
                fragment.pointsAdapter.submitList(pointsOfService)

                // After 100 ms the first selected item of this emitted list is scrolled to and its
                // row clicked, firing that row's click listener; if no view holder is bound at
                // that index yet, only the scroll happens.
                fragment.binding.pointsList.postDelayed({
                    pointsOfService.find { it.isSelected }?.let { selectedPos ->
                        val index = pointsOfService.indexOf(selectedPos)

                        fragment.binding.pointsList.smoothScrollToPosition(index)

                        fragment.binding.pointsList.findViewHolderForAdapterPosition(index)?.itemView?.performClick()
                    }
                }, 100)
            }
            fragment.binding.emptyView.visibility =
                if (pointsOfService.isEmpty()) View.VISIBLE else View.GONE

            // The city label shows only once a store is selected.
            fragment.binding.cityLabel.visibility =
                if (pos.selectedPointOfServiceItem == null) View.GONE else View.VISIBLE

            fragment.binding.pointsList.visibility =
                if (pointsOfService.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun collect(value: PointOfServiceStatusViewState) {
        val context = fragment.requireContext()
        // Only EmptyStatus gets an illustration and message; ContentStatus, ErrorResult and any
        // other status share the same StateLayout.provideContentStateInfo() value.
        val info = when (value.status) {
            is InitialStatus -> {
                StateLayout.provideLoadingStateInfo()
            }

            is ContentStatus -> {
                StateLayout.provideContentStateInfo()
            }

            is ErrorResult -> {
                StateLayout.provideContentStateInfo()
            }

            is EmptyStatus -> {
                StateInfo(
                    infoImage = R.drawable.ic_illustration_product,
                    infoMessage = context.getString(R.string.empty_list_info_text)
                )
            }

            else -> {
                StateLayout.provideContentStateInfo()
            }
        }
        // Each emission sets the layout's state anew from the status alone.
        fragment.binding.pointsOfServiceState.setState(info)
    }

    private fun collect(value: PointOfServiceCityFilterViewState) {
        fragment.binding.cityFilterView.setViewState(value)
    }

    private fun collect(value: PickupEffect) {
        when (value) {
            is ShowSizeVariantSelectionDialog -> {
                // The pair's first value is the checked row and the second the labels shown.
                val (selectedIndex, sizeVariants) = value.sizeVariantsData
                val builder = AlertDialog.Builder(fragment.requireContext())
                builder.setTitle(fragment.getString(R.string.size_selection_title))
                // PickupDialogClickListener id 0 looks the clicked index up in the view model's
                // size variants, so the labels must keep that list's order; an index outside it
                // only dismisses the dialog.
                builder.setSingleChoiceItems(
                    sizeVariants.toTypedArray(),
                    selectedIndex,
                    PickupDialogClickListener(fragment, 0)
                )
                builder.show()
            }

            is OpenLoginForAddToCart -> {
                // Login opens with the add-to-cart ordinal as its id.
                UiHelpers.openLinkWithId(fragment, LoginOpenType.UPDATE_OR_ADD_TO_CART.ordinal)
            }

            // Sent by PickupFromStoreAction when logged in: index 4 is reset to its root, then
            // selected; with no bottom navigator nothing happens.
            PickupSessionEffect.LoggedIn -> {
                fragment.bottomNavigator?.popToRoot(4, false)
                fragment.bottomNavigator?.selectTab(4)
            }

            PickupSessionEffect.LoggedOut -> {
                // Sent by PickupFromStoreAction when logged out; login opens with the any-page
                // ordinal.
                UiHelpers.openLinkWithId(fragment, LoginOpenType.ANY_PAGE_OPEN.ordinal)
            }

            // The view model's tracking effects: they go to the marketing trackers, which are left
            // out of the view model (see its imports); the page shows nothing for them.
            is PickupEffect.TrackFailureEvent, is PickupEffect.ItemAddedToCart -> Unit
        }
    }

    private fun collect(value: ProductResult) {
        // Success and Failure both return the helper to content before showing the message or
        // error, Loading shows the loading view, and a null helper skips only those switches.
        when (value) {
            is Success -> {
                fragment.helper?.showContent()
                fragment.showMessage(value.message)
            }

            is Failure -> {
                fragment.helper?.showContent()
                fragment.handleError(value.error)
            }

            is Loading -> {
                fragment.helper?.showLoading()
            }

            is Retry -> {
                // Retry leaves the loading indicator as it is and offers the size selection again
                // for the selected variant.
                fragment.viewModel.showDialogForSelectVariant()
            }
        }
    }
}
