/*
 * A single function object stands in for many different callbacks, with the integer id choosing
 * which one runs. Each branch casts the argument p1 and the three captured fields to the types it
 * expects, then either acts or builds something. The branches add lazy list items, forward check
 * box and click events, send a cart update through ActionBus, filter text input, or build a
 * WebView. Most branches return Unit; one returns a WebView and another returns false. Whoever
 * constructs an instance must pair the id with matching captured values, because a mismatch only
 * fails at the cast, as a ClassCastException.
 */
package app.cart

import android.content.Context
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.compose.foundation.lazy.LazyListScope
import app.cart4.CartFragmentObserver
import app.checkout.delivery.Provider2
import app.checkout.delivery.ProductCardAdapter
import app.checkout.viewstate.CraftgateCardsViewState
import app.compose.lambdas2.DialogViewState
import app.compose.lambdas2.DialogWebViewClient
import app.events.ActionBus
import app.home.widget.WidgetProductContent
import app.listing.action.AddOrSubtractToCartAction
import app.plp.filter.QuickFilterSortingItemContent
import app.pointofservice.PointOfServiceItem
import app.product.quantityinput.ProductQuantityInputDialogData
import binding.PickupFromStoreItemBinding
import com.velvevex.cart.ui.zensario.ZensaRioItemContent
import com.velvevex.cart.ui.zensario.ZensaRioItemKeys
import com.velvevex.common.v2.compose.dialogs.DialogFragmentArguments
import com.velvevex.common.v2.compose.dialogs.WebViewContent
import com.velvevex.repository.domain.plp.model.Filters
import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.telvonia.v2.pdp.ui.ProductDetailFragment
import com.telvonia.v2.pdp.ui.ProductType
import com.telvonia.v2.pdp.ui.pickupfromstore.PickupFromStoreAdapter
import com.telvonia.v2.pdp.ui.variants.ui.sizevariant.SizeVariantAdapter
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogResult
import com.telvonia.v2.savedcards.ui.list.craftgate.SavedCardItemContent
import com.telvonia.v2.savedcards.ui.list.craftgate.SavedCardKeyFunction
import com.telvonia.v2.savedcards.ui.list.craftgate.SavedCardsLambda
import zensario.ZensaRioViewState
import zensario.ZensaRioSelectedCategoryViewState
import sizevariant.SizeVariantItem
import app.pdp.sizevariant.SizeVariantViewHolder
import state.BooleanLiveData

/**
 * The three Any? fields have no fixed meaning; each branch of invoke reads them as different
 * types, and id alone decides which reading applies.
 */
class LambdaDispatcher(
    @JvmField val first: Any?,
    @JvmField val id: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Function1<Any?, Any?> {

    /**
     * The when over id is evaluated on every call, so the same instance always runs the same
     * branch. The result's runtime type depends on that branch.
     */
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> {
            val buttonView = p1 as View
            val it = first as AppCompatCheckBox
            val receiver = second as CartComposeHolder
            val item = third as ProductItemEntity
            // The state is taken from the captured check box, not from the passed view. Checked
            // includes the item's entryNumber in the cart and unchecked excludes it.
            val isChecked = it.isChecked

            val callbacks = receiver.cartCallBacks

            if (isChecked) {
                callbacks.includeCartProduct(item.entryNumber)
            } else {
                callbacks.excludeCartProduct(item.entryNumber)
            }
            Unit
        }

        1 -> {
            val options = p1 as LazyListScope
            val onSortClick = second as Function1<Long, Unit>
            val onFilterClick = third as Function1<Long, Unit>
            // A null list adds no items. Each filter is keyed by its title, and Compose requires
            // keys to be unique among a lazy list's items, so two filters with the same title
            // would clash.
            val itemsList = first as ArrayList<Filters>?

            itemsList?.forEachIndexed { index, filters ->
                options.item(
                    key = filters.title,
                    content = QuickFilterSortingItemContent(index, itemsList, filters, onSortClick, onFilterClick)
                )
            }
            Unit
        }
        2 -> {
            val context = p1 as Context
            val dialogArguments = first as DialogFragmentArguments
            val viewState = second as DialogViewState
            val isLoading = third as BooleanLiveData

            // The chrome client is set before webViewBuilder runs, so the builder may replace it.
            // The webViewClient is assigned after the builder, so it overrides any client the
            // builder sets.
            val webView = WebView(context).apply {
                this.webChromeClient = WebChromeClient()
                dialogArguments.webViewBuilder?.invoke(this)

                webViewClient = DialogWebViewClient(isLoading, 0)
            }

            // Load content
            val content = viewState.webViewContent
            // When no content is present, nothing is loaded, but the empty WebView is still
            // returned.
            if (content != null){

                when (content) {
                    is WebViewContent.UrlContent -> webView.loadUrl(content.url)
                    is WebViewContent.DataContent -> webView.loadDataWithBaseURL(
                        "",
                        content.data,
                        "text/html",
                        "UTF-8",
                        null
                    )
                }

            }
            // This branch returns the built view itself, unlike the branches that return Unit.
            webView
        }
        3 -> {
            val receiver = p1 as View
            val binding = first as PickupFromStoreItemBinding
            val adapter = second as PickupFromStoreAdapter
            val item = third as PointOfServiceItem
            // The click listener fires only for a row whose check box is not yet checked, so
            // tapping an already selected store does nothing.
            if (binding.checkBox.isChecked.not()) {
                adapter.itemClickListener?.invoke(item)
            }
            Unit
        }
        4 -> {
            val quantity = p1 as Int
            val homeProductContent = first as WidgetProductContent
            val productCardAdapter = second as ProductCardAdapter
            val productCardState = third as Provider2
            // A null adapter title is sent as an empty string. The action carries both the new
            // quantity and the value of the card state's quantity().
            ActionBus.instance.send(AddOrSubtractToCartAction(
                homeProductContent,
                productCardAdapter.title ?: "",
                quantity,
                "update",
                productCardState.quantity()
            ))
            // This branch returns false rather than Unit.
            false
        }
        5 -> {
            val scope = p1 as LazyListScope
            val viewState = first as CraftgateCardsViewState
            val onItemClicked = second as Function1<Any?, Unit>
            val onRadioButtonClicked = third as Function1<Any?, Unit>

            val cards = viewState.craftgateSavedCards.cards
            // One item is added per saved card. A null key makes Compose key the items by
            // position.
            scope.items(
                count = cards.size,
                key = null,
                contentType = SavedCardsLambda(SavedCardKeyFunction, cards),
                itemContent = SavedCardItemContent(cards, onItemClicked, onRadioButtonClicked)
            )
            Unit
        }
        6 -> {
            val newValue = p1 as String

            val isTextWithinLimit = first as (String) -> Boolean
            val onTextChange = second as (String) -> Unit
            val textFieldValue = third as BooleanLiveData

            // Text the predicate rejects is dropped, so neither onTextChange nor the live data
            // sees it and the previous value stays.
            if (isTextWithinLimit(newValue)) {
                // Text is within limit, proceed with onTextChange and update textFieldValue
                onTextChange(newValue)
                textFieldValue.value = newValue
            }
            Unit
        }
        7 -> {
            val baseListItem = p1 as LazyListScope
            val viewState: ZensaRioViewState = first as ZensaRioViewState
            val selectedCategoryState = second as ZensaRioSelectedCategoryViewState
            val zensaRioFragmentObserver = third as CartFragmentObserver
            // One item is emitted per category, keyed by position because key is null. The
            // selected-category state and observer are shared by every item.
            with(baseListItem) {
                val categories = viewState.categories
                items(
                    count = categories.size,
                    key = null,
                    contentType = ZensaRioItemKeys(categories),
                    itemContent = ZensaRioItemContent(
                        categories,
                        selectedCategoryState,
                        zensaRioFragmentObserver)
                )
            }
            Unit
        }
        8 -> {
            val result = p1 as ProductQuantityInputDialogResult
            val productDetailFragment = first as ProductDetailFragment
            val productType = second as ProductType
            val productQuantityInputDialogData = third as ProductQuantityInputDialogData
            productDetailFragment.viewModel.apply {
                // For the main product, the dialog's quantity goes straight to
                // addOrUpdateItemToCart. For a recommended product, the call happens only when
                // widgetProductContent is non-null, and it passes "update" and the dialog's index.
                when (productType) {
                    ProductType.MAIN_PRODUCT -> addOrUpdateItemToCart(result.quantity,false)
                    ProductType.RECOMMENDED_PRODUCT -> productQuantityInputDialogData.widgetProductContent?.let { productItemEntity -> addRecommendedProductToCart(productItemEntity,result.quantity,"update", productQuantityInputDialogData.index) }
                }
            }
            Unit
        }
        else -> {
            // Every id outside 0 to 8, including negative ones, lands in this size-variant branch.
            val view = p1 as View
            val adapter = first as SizeVariantAdapter
            val holder = second as SizeVariantViewHolder
            val item = third as SizeVariantItem

            // The listener is read once into a local, so the null check and the call use the same
            // value.
            val onSizeVariantSelected = adapter.onItemSelectedListener

            if (onSizeVariantSelected != null) {
                // The holder's position is read at click time rather than at bind time, so it
                // reflects where the row sits now.
                val index = holder.absoluteAdapterPosition
                onSizeVariantSelected(index, item.variant)
            }
            Unit
        }
    }
}
