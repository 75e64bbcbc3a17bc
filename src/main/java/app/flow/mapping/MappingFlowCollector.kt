/*
 * Implements one FlowCollector whose emit branches on caseIndex, so a single class serves as the
 * collector for many unrelated flow pipelines. Each instance is tied to one branch when it is
 * built. downstream and payload are untyped and are cast inside that branch, so pairing a
 * caseIndex with the wrong objects fails with ClassCastException at the first emit. Some branches
 * act as a map or filter step and emit a converted value to a downstream FlowCollector; others
 * pass the value straight to a view model's or fragment's handlers. Any caseIndex with no numbered
 * branch, including negatives, falls to the last branch, which drops widgets with FAILURE status
 * and emits ProductWidgetsState.
 */
package app.flow.mapping

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import app.base.MobilePaymentViewModel
import app.checkout.state.ContentStatus
import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.checkout.state.IdleState
import app.checkout.state.InitialStatus
import app.checkout.state.LoadingState
import app.checkout.state.Result
import app.checkout.state.Success
import app.checkout.state.UnknownError
import app.checkout.state.ViewState
import app.common.OnCheckComplete
import app.ui.text.AppEventFlusher
import app.common3.FragmentResultHelper
import app.coroutines.CoroutineEventHelper
import app.lorveria.address.AddressLorveRiaFetcher
import app.lorveria.market.JalnoFenPreferenceFetcher
import app.di.DeeplinkInfo
import app.common.ListenerHolder
import app.filter.FilterMainViewState
import app.filter.FilterViewModel
import app.flow.EmbroideryDismissEvent
import app.flow.EmbroideryErrorEvent
import app.flow.EmbroideryEvent
import app.flow.EmbroideryIdleEvent
import app.flow.EmbroideryResultEvent
import app.flow.EmbroiderySubmitEvent
import app.flow.ListingTracker
import app.flow.ProductWidgetsState
import app.home.widget.WidgetData
import app.home.widget.Widgets
import app.delivery.lorveRiaAddressRows
import app.model.address.AddressHeaderItem
import app.model.address.AddressItem
import app.model.address.LorveRiaInfoItem
import androidx.lifecycle.ViewModelLazy
import app.ui.content.TransferOptionAction
import app.ui.functions.LambdaDispatcher
import ui.state.StateInfo
import app.util3.AppUiUtils
import app.widget2.WidgetMapper
import checkout.delivery.timeslot.DeliveryTimeSlots
import com.dorredor.statelayout.StateLayout
import com.velvevex.account.ui.favorite.detail.AccountFavoriteDetailViewModel
import com.velvevex.authentication.ui.login.LoginViewModel
import com.velvevex.checkout.ui.payment.transfer.TransferViewModel
import com.velvevex.telvonia.MainViewModel
import com.velvevex.telvonia.R
import com.velvevex.repository.data.deeplink.source.remote.model.DeeplinkResponse
import com.velvevex.repository.data.deliverypreferenceselection.source.remote.model.LorveRiaResponse
import com.velvevex.repository.data.homeV2.source.remote.model.response.HomeResponse
import com.velvevex.repository.data.plp.source.remote.model.request.ListingRequest
import com.velvevex.repository.domain.checkout.delivery.timeslot.model.DeliverySlotType
import com.velvevex.repository.domain.widgets.model.WidgetStatus
import com.velvevex.repository.model.dto.DeliveryModeDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.account.favorite.WishlistProducts
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import com.velvevex.repository.model.entities.checkout.CancelRefundGiftCardEntity
import com.velvevex.repository.model.enums.RefundOrGiftCardType
import com.velvevex.repository.model.hybrisentities.SetPaymentOptionEntity
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeFragment
import com.telvonia.v2.pdp.ui.ProductDetailViewModel
import com.telvonia.v2.plp.ListingArguments
import com.telvonia.v2.plp.filterMain.FilterMainFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

/**
 * Collector shared by several flow operations; [caseIndex] selects which one handles the emitted value.
 */
@Suppress("UNCHECKED_CAST")
class MappingFlowCollector(val caseIndex: Int, val downstream: Any?, val payload: Any?) : FlowCollector<Any?> {

    /**
     * Builds the first-match collector for case 17. The predicate goes into downstream and the
     * result holder into payload, which is the order that branch casts them in.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(17, predicate, result)

    /**
     * Each branch casts value before doing anything else, so a value of the wrong type throws
     * ClassCastException before any side effect. Branches that emit downstream suspend until the
     * downstream collector returns.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Copies the listing arguments field by field into a ListingRequest and emits that
                // request downstream.
                value as ListingArguments
                (payload as ListingTracker).let {
                    ListingRequest(queryId = value.queryId, filters = value.filters, siralamaFieldOption = value.siralamaFieldOption, searchQuery = value.searchQuery, searchHint = value.searchHint, searchTerm = value.searchTerm, token = value.token, categoryId = value.categoryId, categoryCount = value.categoryCount, applyFilter = value.applyFilter, post = value.post, get = value.get)
                }.let { (downstream as FlowCollector<Any?>).emit(it) }
            }
            1 -> {
                value as Result<*>
                // Success and Failure both run the completion callback, so it fires whichever way
                // the cart call ended. Other view states go to MainViewModel, and any other Result
                // subtype throws NoWhenBranchMatchedException.
                when (value) {
                    is Success -> {
                        value.data as CartDetailsEntity?
                        (payload as OnCheckComplete).invoke()
                    }
                    is Failure -> (payload as OnCheckComplete).invoke()
                    is ViewState -> (downstream as MainViewModel).handleViewState(value)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                // Success passes both data and loadings to the payload callback. On Failure, an
                // UnknownError first notifies errorObserver, and then the general handleFailure
                // runs for every error.
                when (val it = value as Result<*>) {
                    is Success -> (payload as (Any?, BaseResponseMessage?) -> Unit).invoke(it.data, it.loadings)
                    is Failure -> (downstream as MainViewModel).run { if (it.error is UnknownError) errorObserver.onUnknownError(); handleFailure(it.error) }
                    is ViewState -> (downstream as MainViewModel).handleViewState(it)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                value as FilterMainViewState
                (downstream as FilterMainFragment).run {
                    // The status check reads the view model's current state, not the emitted
                    // value, so the state layout follows whatever state is latest when this runs.
                    val current = (payload as FilterViewModel).uiState.flow.value as FilterMainViewState
                    val context = requireContext()
                    // Only filters that have at least one item count as content. Initial or
                    // content status with no such filter shows the empty state, ErrorResult shows
                    // a refresh prompt and any other status shows loading. Example: two filters,
                    // one with null items and one with an empty list, give the empty state.
                    val stateInfo = when (current.status) {
                        is InitialStatus, is ContentStatus -> if (current.filters.filter { (it.items ?: emptyList()).isNotEmpty() }.isEmpty()) StateLayout.k.let { AppEventFlusher.emptyStateInfo() } else StateLayout.k.let { AppEventFlusher.contentStateInfo() }
                        is ErrorResult -> StateInfo(image = R.drawable.ronark, title = context.getString(R.string.filter_no_found), description = context.getString(R.string.heart_explore_products), buttonText = context.getString(R.string.refresh))
                        else -> StateLayout.k.let { AppEventFlusher.loadingStateInfo() }
                    }
                    binding.stateLayout.c(stateInfo)
                    // Reset is hidden only when the applied selection equals the initial one and
                    // no item in any filter is selected. One selected item, or any change from the
                    // initial selection, makes it visible.
                    binding.resetButton.setVisibility((viewModel.uiState.flow.value as FilterMainViewState).let { latest -> if (latest.appliedSelection == latest.initialSelection && latest.filters.firstOrNull { filter -> filter.items?.firstOrNull { item -> item.isSelected } != null } == null) View.GONE else View.VISIBLE })
                    // Filters with null or empty item lists are dropped before the list is
                    // submitted, which is the same rule the empty-state check uses.
                    filterMainAdapter.submitList(value.filters.filter { (it.items ?: emptyList()).isNotEmpty() })
                }
            }
            4 -> {
                // On success the response message is shown first, the refund option is updated for
                // card types next, and the summary is shown last. A null entity passes nulls to
                // showSummary.
                value as Result<*>
                (downstream as MobilePaymentViewModel).let {
                    when (value) {
                        is Success -> {
                            val result = value.data as CancelRefundGiftCardEntity?
                            it.showResponseMessage(value.loadings)
                            // payload is the refund type string. Any other value, including null,
                            // leaves refundOptionEnabled untouched.
                            when (payload as String?) {
                                RefundOrGiftCardType.SHOPPINGCARD.getType() -> it.refundOptionEnabled.k(false)
                                RefundOrGiftCardType.GIFTCARD.getType() -> it.refundOptionEnabled.k(false)
                            }
                            it.showSummary(result?.getSummaryList(), result?.getTotalPrice())
                        }
                        is Failure -> it.handleFailure(value.error)
                        is ViewState -> it.handleViewState(value)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            5 -> {
                // The Result is only type-checked. What goes downstream is the cart id from the
                // captured DeliveryModeDto, so every emission yields that id whatever its state.
                value as Result<*>
                (downstream as FlowCollector<Any?>).emit((payload as DeliveryModeDto).getCartId())
            }
            6 -> {
                value as Result<*>
                // On success the payment option is stored before the action callback runs. Failure
                // and view states go to the view model's shared handlers.
                when (value) {
                    is Success -> { (downstream as TransferViewModel).paymentOption.k(value.data as SetPaymentOptionEntity?); (payload as TransferOptionAction).invoke() }
                    is Failure -> (downstream as TransferViewModel).handleFailure(value.error)
                    is ViewState -> (downstream as TransferViewModel).handleViewState(value)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            7 -> {
                value as Result<*>
                // Success needs a non-null message, because !! throws otherwise. The product is
                // removed from favoriteHelper only when its id is non-null, but
                // removeFavoriteResult receives the message in both cases. Result types other than
                // these three are ignored.
                when (value) {
                    is ViewState -> (downstream as AccountFavoriteDetailViewModel).handleViewState(value); is Failure -> (downstream as AccountFavoriteDetailViewModel).handleFailure(value.error)
                    is Success -> {
                        val message = (value.data as BaseResponseMessage?)!!
                        (payload as WishlistProducts).getProductId()?.let { (downstream as AccountFavoriteDetailViewModel).favoriteHelper.removeProduct(it) }
                        (downstream as AccountFavoriteDetailViewModel).removeFavoriteResult.k(message)
                    }
                    else -> {}
                }
            }
            8 -> {
                // Maps any Result onto the captured time slots. Success marks them EXPRESS and
                // loading stays loading. Failure and any other state fall back to the unchanged
                // slots wrapped in Success, so downstream never receives a Failure from this step.
                when (value as Result<*>) {
                    is Success -> Success((payload as DeliveryTimeSlots).copy(selectedTimeSlotType = DeliverySlotType.EXPRESS), null); is Failure -> Success(payload as DeliveryTimeSlots?, null)
                    is LoadingState -> LoadingState(); else -> Success(payload as DeliveryTimeSlots?, null)
                }.let { (downstream as FlowCollector<Any?>).emit(it) }
            }
            9 -> {
                (payload as ViewModelLazy).mapper
                // Turns the deeplink response into DeeplinkInfo and keeps the loadings. A null
                // data fails the non-null cast. Failure, LoadingState and IdleState are rebuilt as
                // new instances, and any other subtype throws IllegalStateException.
                when (val it = value as Result<*>) {
                    is Success -> (it.data as DeeplinkResponse).let { res -> Success(DeeplinkInfo(active = res.getActive(), actUrl = res.getActUrl()), it.loadings) }; is Failure -> Failure(it.error); is LoadingState -> LoadingState(); is IdleState -> IdleState(); else -> throw IllegalStateException("Result source is unknown.")
                }.let { (downstream as FlowCollector<Any?>).emit(it) }
            }
            10 -> {
                (payload as JalnoFenPreferenceFetcher).mapper
                when (val it = value as Result<*>) {
                    is Success -> {
                        // A null response or a null text list gives Success with an empty list.
                        // Each text loses its <p> and </p> tags, and a null image or text becomes
                        // empty. Example: "<p>Fast</p>" becomes "Fast".
                        val response = it.data as LorveRiaResponse?
                        val list = mutableListOf<Any>()
                        response?.getLorveRiaInfoTexts()?.let { list2 ->
                            list.addAll(list2.map { res -> LorveRiaInfoItem(res.getImageUrl().orEmpty(), res.getText().orEmpty().replace("<p>", "").replace("</p>", "")) })
                        }
                        Success(list, it.loadings)
                    }
                    is Failure -> Failure(it.error); is LoadingState -> LoadingState(); is IdleState -> IdleState(); else -> throw IllegalStateException("Result source is unknown.")
                }.let { (downstream as FlowCollector<Any?>).emit(it) }
            }
            // The whole Result goes to the row builder, not just its data, so loading and failure
            // states also pass through it.
            11 -> {
                (payload as AddressLorveRiaFetcher).mapper
                // The page's rows, as the address page's view model maps them (app.delivery.lorveRiaAddressRows).
                (downstream as FlowCollector<Any?>).emit(lorveRiaAddressRows(value as Result<*>))
            }
            12 -> {
                value as Result<*>
                (downstream as FlowCollector<Any?>).emit(payload as Result<*>?)
            }
            // Only the first FoldingFeature in the layout is forwarded. A layout with no folding
            // feature emits nothing at all.
            13 -> { value as WindowLayoutInfo; value.displayFeatures.find { it is FoldingFeature }?.let { (downstream as FlowCollector<Any?>).emit(it) } }
            14 -> {
                value as Set<*>
                // A set is forwarded only if the holder's isObserving flag is true at emit time.
                // Sets that arrive while it is false are dropped, not buffered.
                if ((payload as ListenerHolder).isObserving) {
                    (downstream as FlowCollector<Any?>).emit(value)
                }
            }
            15 -> {
                // A result event is returned under the request key, with the result stored under
                // embroideryCustomizeResult, so the listener must use both of those keys. A submit
                // event navigates with directions built from its items. An error event shows the
                // error, and a dismiss event closes the fragment.
                when (val event = value as EmbroideryEvent) {
                    is EmbroideryResultEvent -> FragmentResultHelper.setResult(Bundle().apply { putParcelable("embroideryCustomizeResult", event.result) }, downstream as EmbroideryCustomizeFragment, "embroideryCustomizeRequest")
                    is EmbroideryErrorEvent -> (downstream as EmbroideryCustomizeFragment).showError(event.error)
                    is EmbroideryDismissEvent -> (downstream as EmbroideryCustomizeFragment).dismiss()
                    is EmbroiderySubmitEvent -> AppUiUtils.findNavController(downstream as EmbroideryCustomizeFragment).n(CoroutineEventHelper.createDirections(downstream as EmbroideryCustomizeFragment, LambdaDispatcher(28, (downstream as EmbroideryCustomizeFragment), event.items)))
                    // Scrolls the payload ScrollState to its maxValue as it stands at this moment.
                    // The call suspends until the animation ends.
                    EmbroideryIdleEvent -> (payload as ScrollState).run { animateScrollTo(maxValue) }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // A plain suspend map: each value goes through the payload transform, and its result
            // is emitted, including null.
            16 -> (downstream as FlowCollector<Any?>).emit((payload as suspend (Any?) -> Any?).invoke(value))
            17 -> {
                // Keeps the first value that matches the predicate and stops the collection.
                val result = (payload as Ref.ObjectRef<Any?>)
                if ((downstream as suspend (Any?) -> Boolean).invoke(value)) {
                    result.element = value
                    // The exception carries this collector, so the code that owns it can recognise
                    // and catch its own abort. Values before the match leave the holder untouched,
                    // and if nothing matches the holder keeps its starting element.
                    throw AbortFlowException(this)
                }
            }
            18 -> {
                // On success the payload string is saved to loginStorage before loginResult
                // receives the loadings. Failure and view states go to the view model's handlers.
                when (val result = value as Result<*>) {
                    is Success -> (downstream as LoginViewModel).run {
                        result.data as BaseResponseMessage?
                        loginStorage.save(payload as String?)
                        loginResult.k(result.loadings)
                    }
                    is Failure -> (downstream as LoginViewModel).handleFailure(result.error)
                    is ViewState -> (downstream as LoginViewModel).handleViewState(result)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            19 -> {
                when (val it = value as Result<*>) {
                    is Success -> {
                        // Widgets that the item mapper turns into null are dropped before row
                        // splitting. Example: of three widgets, one mapping to null leaves two
                        // items to split. A null response gives an empty widget list and a null
                        // next page.
                        val response = it.data as HomeResponse?
                        val widgets = response?.getWidgets() ?: emptyList()
                        val mapper = payload as WidgetMapper
                        val itemMapper = mapper.itemMapper
                        val items = mapper.rowSplitter.split(widgets.mapNotNull { widget -> itemMapper.mapWidget(widget) }).items
                        Success(Widgets(nextPage = response?.getWidgetPaginationResponse()?.getNextPage(), widgets = items), it.loadings)
                    }
                    is Failure -> Failure(it.error)
                    is LoadingState -> LoadingState()
                    is IdleState -> IdleState()
                    else -> throw IllegalStateException("Result source is unknown.")
                }.let { (downstream as FlowCollector<Any?>).emit(it) }
            }
            else -> {
                (value as List<WidgetData>).run { filter { it.status != WidgetStatus.FAILURE }.let { (payload as ProductDetailViewModel).rowSplitter.split(it).items }.let { (downstream as FlowCollector<Any?>).emit(ProductWidgetsState(it)) } }
            }
        }
    }
}
