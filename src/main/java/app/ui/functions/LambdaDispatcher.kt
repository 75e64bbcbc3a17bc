/*
 * Runs one of twenty-nine callback bodies through a single Callback implementation, chosen by the
 * integer kind fixed at construction. Each instance also captures two values, ref and context,
 * whose runtime types depend on kind. invoke casts them and its argument p to the types that
 * branch expects, so pairing a kind with the wrong captured objects throws ClassCastException.
 * Most click branches forward a captured item to a nullable listener on an adapter or view and
 * return Unit. Other branches return a computed value: a Boolean, a StateInfo or State, a DAO
 * helper's result, a handler's result or a ReviewsState.
 */
package app.ui.functions

import app.listing.action.ProductPreviewClickAction
import pdp.addtocart.AddToCartButtonViewState
import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusStateImpl
import functions.Callback
import functions.NoArgAction
import functions.TwoArgCallback
import app.cart.CartSummaryViewHolder
import app.cart.CartViewHolder
import cart.SavedCreditCardsFragmentConfirm
import app.catalog.CategoryLayerOneItem
import app.categories.navigation.CategoryStatusViewState
import com.velvevex.account.ui.myorders.main.quickfilter.`OrderQuickFilterKt$OrderQuickFilterComponent$lambda$2$lambda$1$$inlined$items$default$1`
import com.velvevex.account.ui.myorders.main.quickfilter.`OrderQuickFilterKt$OrderQuickFilterComponent$lambda$2$lambda$1$$inlined$items$default$3`
import com.velvevex.account.ui.myorders.main.quickfilter.`OrderQuickFilterKt$OrderQuickFilterComponent$lambda$2$lambda$1$$inlined$items$default$4`
import com.velvevex.categories.ui.category.layerone.CategoryLayerOneAdapter
import com.velvevex.common.v2.compose.dialogs.TextPosition
import com.velvevex.common.v2.composestatelayout.InfoModel
import com.velvevex.common.v2.composestatelayout.State
import com.velvevex.repository.domain.plp.model.Filters
import com.velvevex.repository.model.entities.cart.CartProductItemEntity
import com.velvevex.repository.persistence.dao.PreviouslyViewedProductDaoKt
import com.velvevex.repository.persistence.dao.SearchHistoryDaoKt
import com.velvevex.repository.persistence.entity.previouslyviewedproduct.PreviouslyViewedProductEntity
import com.velvevex.repository.persistence.entity.search.SearchHistoryEntity
import com.telvonia.uicomponents.quantitypickerview.QuantityPickerView
import com.telvonia.v2.deliverytimeslotselection.scheduleddelivery.`LandeVelScheduledDeliveryComponentKt$ScheduledDeliveryDateList$lambda$8$$inlined$itemsIndexed$default$2`
import com.telvonia.v2.deliverytimeslotselection.scheduleddelivery.`LandeVelScheduledDeliveryComponentKt$ScheduledDeliveryDateList$lambda$8$$inlined$itemsIndexed$default$3`
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeFragment
import com.telvonia.v2.pdp.data.source.remote.model.request.ProductReviewsRequest
import com.telvonia.v2.pdp.data.source.remote.model.response.review.ProductReviewResponse
import com.telvonia.v2.pdp.ui.badges.ProductBadgesAdapter
import com.telvonia.v2.pdp.ui.bottombox.addtocartbutton.AddToCartButtonView
import com.telvonia.v2.pdp.ui.breadcrumbs.BreadCrumbAdapter
import com.telvonia.v2.pdp.ui.buttonview.ProductDetailButtonView
import com.telvonia.v2.pdp.ui.pickupfromstore.cityfilter.PointOfServiceCityFilterAdapter
import com.telvonia.v2.pdp.ui.productmaininfo.ProductDetailMainInfoView
import com.telvonia.v2.pdp.ui.promotions.ProductPromotionsAdapter
import com.telvonia.v2.pdp.ui.reviews.domain.model.ReviewItemReadMoreState
import com.telvonia.v2.plp.ListingFragment
import com.telvonia.v2.plp.filterMain.FilterMainAdapter
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogResult
import com.telvonia.v2.productreview.ui.form.ratingstar.RatingStarAdapter
import com.telvonia.v2.savedcards.ui.list.SavedCreditCardsFragment
import app.coroutines.Continuation2
import app.navigation.args.CartDaoImpl
import app.navigation.args.StoreDaoImpl
import app.checkout.deliveryslot.DeliveryTimeSlotSelectionStatusViewState
import app.di.ConstsSuccessHandler
import app.compose.lambdas2.DialogFragmentState
import app.compose.util.EmbroideryFontSelectHandler
import app.checkout.state.ErrorData
import errors.LoadError
import events.EventBus
import app.ui.helpers2.AppUtils
import daldanex.DaldaNexAdapter
import keyboard.KeyboardController
import keyboard.KeyboardControllerImpl
import app.productdetail2.ProductDetailMainInfoViewState
import pagedlist.PagedItems
import app.productdetail.ProductDetailButtonViewState
import product.state.BreadCrumb
import product.state.ProductBadge
import product.state.ProductPromotionItem
import app.pos.PointOfServiceCityFilterItemViewState
import app.product.quantityinput.ProductQuantityInputDialogData
import quickfilter.OrderQuickFilterViewState
import ratingform.RatingStarViewHolder
import reviewmodel.RatingFilterContent
import reviewmodel.RatingItem
import reviewmodel.ReviewItem
import reviewmodel.ReviewsState
import app.util.VariantHolder
import savedcards.SavedCardsStatusViewState
import savedcards.SavedCreditCardsFragmentActions
import showcase.ShowcaseProductItem
import state.MutableValueState
import ui.state.StateInfo
import app.home.widget.WidgetData

/** Lambda'nın bütün body'sini kapsayan tek dispatcher. */
class LambdaDispatcher(@JvmField val kind: Int, @JvmField val ref: Any?, @JvmField val context: Any?) : Callback {
    /**
     * The result type depends on the branch taken, so a caller must know which kind it built to
     * read the return value.
     */
    override fun invoke(p: Any?): Any? {
        // Any kind outside 0 to 28, including negative values, falls into the else branch and is
        // treated as a review response, so an unknown kind fails only when its casts fail.
        return when (kind) {
            // The clicked View is ignored in this and most click branches; only the captured item
            // reaches the listener, and nothing happens when the listener is null.
            0 -> { val args = p as View
                val viewHolder = ref as ProductBadgesAdapter
                val item = context as ProductBadge
            viewHolder.onItemClick?.invoke(item)
            Unit }
            // Writes the dialog's chosen quantity into the listing cart using the literal action
            // "update" and the list index stored in the dialog data, so that index must still
            // point at the same widget item.
            1 -> { val args = p as ProductQuantityInputDialogResult
                val context = context as ProductQuantityInputDialogData
            val fragment = ref as ListingFragment
            fragment.getListingViewModel().updateOrAddItemToCart(context.widgetProductContent, args.quantity, "update", context.index, false)
            Unit }
            // Hands the callback the inverse of the current select-all flag: true only when
            // allEntriesSelected equals false.
            2 -> { val view = p as View
                val holder = ref as CartViewHolder
            val item = context as CartProductItemEntity
            holder.callbacks.onSelectAllChange.invoke(item.allEntriesSelected == false)
            Unit }
            3 -> { val view = p as View
                val holder = ref as CartSummaryViewHolder
            val message = context as String
            holder.callbacks.onMessageClick.invoke(message)
            Unit }
            // Stamps the picker with SystemClock.elapsedRealtime, a monotonic clock unaffected by
            // wall-clock changes, before notifying the listener. Unlike the click branches, this
            // one returns false rather than Unit.
            4 -> { val update = p as Int
                val callback = ref as QuantityPickerView
            val addToCartButtonView = context as AddToCartButtonView
            callback.setLastInteractionTime(SystemClock.elapsedRealtime())
            val addToCartButtonListener = addToCartButtonView.addToCartButtonListener
            addToCartButtonListener?.onQuantityChange(update)
            false }
            // The quantity sent is defaultQuantity after AppUtils.unboxIntOrOne, which also
            // receives null when quantityPickerProperties itself is null.
            5 -> { val viewState = p as View
                val adapter = ref as AddToCartButtonView
            val addToCartButtonViewState = context as AddToCartButtonViewState
            adapter.addToCartButtonListener?.onAddToCartClick(AppUtils.unboxIntOrOne(addToCartButtonViewState.quantityPickerProperties?.defaultQuantity))
            Unit }
            6 -> { val savedState = p as View
                val viewState = ref as BreadCrumbAdapter
            val item = context as BreadCrumb
            viewState.onItemClickListener?.invoke(item)
            Unit }
            // The captured Filters value is nullable, so onItemSelect may be invoked with null.
            7 -> { val view = p as View
                val model = ref as FilterMainAdapter
            val it = context as Filters?
            model.onItemSelect?.invoke(it)
            Unit }
            8 -> { val v = p as View
                val buttonView = ref as ProductDetailButtonView
                val viewState = context as ProductDetailButtonViewState
            buttonView.onActionButtonClicked?.invoke(viewState.productDetailNavigationInfo)
            Unit }
            // When focusState.a() is true the bottom sheet is expanded. Otherwise the keyboard is
            // hidden, only if a controller was captured, and the controller must be a
            // KeyboardControllerImpl or the cast throws.
            9 -> { val focusState = p as FocusStateImpl
                val setBottomSheetStateExpanded = ref as NoArgAction
            if (focusState.a()) { setBottomSheetStateExpanded.invoke() } else {
                val keyboardController = context as KeyboardController?
                if (keyboardController != null) { (keyboardController as KeyboardControllerImpl).hide() } }
            Unit }
            // The search text state is updated before onSearch runs, so anything onSearch reads
            // from that state already holds the new query.
            10 -> { val query = p as String
                val onSearch = ref as Callback
            val searchText = context as MutableValueState
            searchText.setValue(query)
            onSearch.invoke(query)
            Unit }
            11 -> { val view = p as View
                val adapter = ref as CategoryLayerOneAdapter
            val item = context as CategoryLayerOneItem
            adapter.onCategoryClick.invoke(item)
            Unit }
            // Both the LoadError and the captured view state are ignored, so every call builds the
            // same StateInfo from fixed resource ids.
            12 -> { val ctx = p as LoadError
                val viewState = ref as CategoryStatusViewState
            val context = context as Context
            StateInfo(2131231243, context.getString(2131952076), context.getString(2131952075), context.getString(2131952961)) }
            13 -> { val view = p as View
                val adapter = ref as PointOfServiceCityFilterAdapter
            val viewState = context as PointOfServiceCityFilterItemViewState
            adapter.itemClickListener?.invoke(viewState.cityFilter)
            Unit }
            // getItemPosition is zero-based, so one is added before it reaches the listener. For
            // example, a click on the star at position 2 reports 3.
            14 -> { val view = p as View
                val adapter = ref as RatingStarAdapter
            val holder = context as RatingStarViewHolder
            val offset = adapter.onItemClickListener
            offset?.invoke(holder.getItemPosition() + 1)
            Unit }
            // The ErrorData is ignored. The result depends only on hasContent: content when true,
            // otherwise an info state built from the same strings as kind 12, with the image id in
            // third position.
            15 -> { val ctx = p as ErrorData
                val viewState = ref as DeliveryTimeSlotSelectionStatusViewState
            val context = context as Context
            if (viewState.hasContent) State.Content else
                State.Info(InfoModel(context.getString(2131952076), context.getString(2131952075), 2131231243, context.getString(2131952961))) }
            // Builds a non-cancelable dialog with centered text. Cancel goes to
            // SavedCreditCardsFragmentActions with mode 2, and confirm goes to
            // SavedCreditCardsFragmentConfirm with mode 6 plus the captured card token, so confirm
            // knows which card it acts on.
            16 -> { val dialogFragmentState = p as DialogFragmentState
                val savedCreditCardsFragment = ref as SavedCreditCardsFragment
            val cardToken = context as String
            dialogFragmentState.cancelable = false
            dialogFragmentState.setTitle(savedCreditCardsFragment.getString(2131951802))
            dialogFragmentState.textPosition = TextPosition.CENTER
            dialogFragmentState.setMessage(savedCreditCardsFragment.getString(2131952063))
            dialogFragmentState.setSubtitle(savedCreditCardsFragment.getString(2131952065))
            dialogFragmentState.onCancel = SavedCreditCardsFragmentActions(savedCreditCardsFragment, 2)
            dialogFragmentState.onConfirm = SavedCreditCardsFragmentConfirm(6, savedCreditCardsFragment, cardToken)
            Unit }
            // Returns an info state unconditionally, using the first three strings of kind 15 but
            // no image argument; kind 22 builds the identical value.
            17 -> { val error = p as ErrorData
                val savedCardsStatusViewState = ref as SavedCardsStatusViewState
            val context = context as Context
            State.Info(InfoModel(context.getString(2131952076), context.getString(2131952075), context.getString(2131952961))) }
            // The captured tag value is compared against both code and id, so either identifier
            // can link the showcase item back to its widget product.
            18 -> { val view = p as View
                val widget = ref as WidgetData
            val showcaseProductItem = context as ShowcaseProductItem
            // first product whose code or id matches the showcase item's tag
            val productContent = widget.productContents?.firstOrNull { it.code.equals(showcaseProductItem.tag.value) || it.id.equals(showcaseProductItem.tag.value) }
            // No event is posted when productContents is null or nothing matches, so such clicks
            // are silently dropped.
            if (productContent != null) { EventBus.post(ProductPreviewClickAction(productContent)) }
            Unit }
            // Delegates to the DAO helper with the captured entity, the constant 10 and the
            // continuation passed as p, and returns the helper's result unchanged.
            19 -> { val embroideryOptionsListEntity = p as Continuation2
                val cardDao = ref as CartDaoImpl
            val productEntity = context as PreviouslyViewedProductEntity
            PreviouslyViewedProductDaoKt.insertAndDeleteInTransaction(cardDao, productEntity, 10, embroideryOptionsListEntity) }
            // Same pattern as kind 19, but for search history entries on the other DAO.
            20 -> { val continuation = p as Continuation2
                val embroideryOptionEntity = ref as StoreDaoImpl
            val productEntity = context as SearchHistoryEntity
            SearchHistoryDaoKt.insertAndDeleteInTransaction(embroideryOptionEntity, productEntity, 10, continuation) }
            // Adds one lazy-list item per slot date. Passing null as the key makes items keyed by
            // position. The third argument is the content-type lambda built from the list, and the
            // composable body receives both the list and the selection callback.
            21 -> { val embroideryOptionEntity = p as LazyListScope
                val dateOfSlots = ref as List<*>
            val embroideryFonts = context as Callback
            val embroideryOptions = dateOfSlots.size
            val embroideryCustomizeHandler = `LandeVelScheduledDeliveryComponentKt$ScheduledDeliveryDateList$lambda$8$$inlined$itemsIndexed$default$2`(dateOfSlots)
            val source = `LandeVelScheduledDeliveryComponentKt$ScheduledDeliveryDateList$lambda$8$$inlined$itemsIndexed$default$3`(dateOfSlots, embroideryFonts)
            val factory = composableLambdaInstance(-1091073711, true, source)
            embroideryOptionEntity.items(embroideryOptions, null, embroideryCustomizeHandler, factory) }
            // Builds the same info state as kind 17; the captured view state and the error are not
            // consulted.
            22 -> { val error = p as ErrorData
                val masterPassCardsStatusViewState = ref as MasterPassCardsStatusViewState
            val context = context as Context
            State.Info(InfoModel(context.getString(2131952076), context.getString(2131952075), context.getString(2131952961))) }
            // The View argument is ignored; the captured URL string is what reaches clickHandler.
            23 -> { val orderId = p as View
                val adapter = ref as DaldaNexAdapter
            val orderUrl = context as String
            val onOrderClick = adapter.clickHandler
            onOrderClick?.invoke(orderUrl)
            Unit }
            // Looks up the element at itemIndex in the paged SnapshotStateList and passes both
            // index and element to the handler, returning its result. An index outside the list
            // throws IndexOutOfBoundsException.
            24 -> { val itemIndex = p as Int
                val embroideryHandler = ref as TwoArgCallback
            val pagingData = context as PagedItems
            embroideryHandler.invoke(itemIndex, (pagingData.items as SnapshotStateList<Any?>)[itemIndex]) }
            // Item count comes from quickFilters. Both the content-type lambda and the composable
            // body capture that same list, so all three stay consistent as long as the list is not
            // swapped in between.
            25 -> { val embroideryOptionEntity = p as LazyListScope
                val orderQuickFilterViewState = ref as OrderQuickFilterViewState
            val embroideryFonts = context as Callback
            val embroideryOptions = `OrderQuickFilterKt$OrderQuickFilterComponent$lambda$2$lambda$1$$inlined$items$default$1`.g
            val embroideryCustomizeHandler = orderQuickFilterViewState.quickFilters
            val source = embroideryCustomizeHandler.size
            val factory2 = `OrderQuickFilterKt$OrderQuickFilterComponent$lambda$2$lambda$1$$inlined$items$default$3`(embroideryOptions, embroideryCustomizeHandler)
            val embroideryFontSelectHandler = `OrderQuickFilterKt$OrderQuickFilterComponent$lambda$2$lambda$1$$inlined$items$default$4`(embroideryCustomizeHandler, embroideryFonts)
            val factory = composableLambdaInstance(-632812321, true, embroideryFontSelectHandler)
            embroideryOptionEntity.items(source, null, factory2, factory) }
            // ifEmpty turns an empty brand name into null, so taps on a view with no brand are
            // dropped; a name made only of spaces is still forwarded.
            26 -> { val view = p as View
                val viewState = ref as ProductDetailMainInfoViewState
            val productDetailMainInfoView = context as ProductDetailMainInfoView
            val brandName = viewState.productMainInfo.brandName.ifEmpty { null }
            if (brandName != null) { productDetailMainInfoView.onBrandNameClicked?.invoke(brandName) }
            Unit }
            // Only promotions with a non-null deepLink reach the listener; taps on other items do
            // nothing.
            27 -> { val view = p as View
                val item = ref as ProductPromotionItem
            val promotionsAdapter = context as ProductPromotionsAdapter
                if (item.deepLink != null) { promotionsAdapter.onItemClick?.invoke(item) }
            Unit }
            // Fills the selection sheet with a title, the captured options and two handlers on the
            // same fragment. Mode 0 handles a single selection and mode 1 handles completion.
            28 -> { val view = p as ConstsSuccessHandler
                val embroideryFonts = ref as EmbroideryCustomizeFragment
            val embroideryOptions = context as ArrayList<*>
            view.title = embroideryFonts.getString(2131952220)
            view.items = embroideryOptions
            view.onItemSelected = EmbroideryFontSelectHandler(embroideryFonts, 0)
            view.onSelectionDone = EmbroideryFontSelectHandler(embroideryFonts, 1)
            Unit }
            else -> { val response = p as ProductReviewResponse?
                val state = ref as VariantHolder
            // Maps a possibly null review response into a ReviewsState and records pagination on
            // the holder as a side effect.
            val requestModel = context as ProductReviewsRequest
            // lastPagination becomes a copy whose first parameter is the request's page, or null
            // when the response or its pagination is null. Each review then maps with defaults of
            // an empty string for text fields and 0f for a missing rating. The rating summary
            // keeps rate as-is and unboxes each count and rate to zero when null, so a null
            // response yields empty lists, not an error.
            state.lastPagination = response?.pagination?.let { pagination -> pagination.copy(requestModel.page) }
            (response?.reviews ?: emptyList()).map { item ->
            ReviewItem(item?.id ?: "", item?.reviewerName ?: "", item?.title ?: "", item?.comment ?: "", (item?.rating?.toFloat() ?: 0f), item?.reviewDate ?: "", ReviewItemReadMoreState.NOT_CALCULATED) }.run { ReviewsState(this, RatingFilterContent(response?.rate, (response?.ratings ?: emptyList()).map { RatingItem(AppUtils.unboxIntOrZero(it?.numberOfComment), AppUtils.unboxIntOrZero(it?.rate)) })) }
        }
        }
    }
}
