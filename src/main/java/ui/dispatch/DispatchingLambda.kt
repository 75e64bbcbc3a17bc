package ui.dispatch

import account.address.AccountAddAddressViewModel
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.checkout.binding.MasterPassLayoutHolder
import app.checkout.newcard.CardFieldTextWatcher
import app.checkout3.CheckoutInstallmentOption
import app.common.util.TrackedLiveData
import app.home.widget.WidgetData
import app.product.quantityinput.ProductQuantityInputDialogData
import app.search.SearchSuggestion
import app.search.SearchSuggestions
import app.ui.callbacks.UpdateMasterPassAgreementAction
import com.masterpass.attributes.MasterPassWebView
import actions.UpdateInstallmentItemAction
import checkout.payment.state.CreditCardInputHandler
import checkout.payment.state.ShowMasterPassLinkDialog
import com.google.android.material.textfield.TextInputEditText
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetContentResponse
import com.telvonia.v2.home.ui.HomeFragment
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import com.telvonia.v2.pdp.ui.variants.ui.productvariant.ProductVariantAdapter
import com.telvonia.v2.pdp.ui.variants.ui.sizevariant.ProductDetailSizeVariantsView
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogResult
import com.telvonia.v2.search.data.source.remote.model.response.suggestion.SearchSuggestionResponse
import zensario.ZensaRioProductCardViewState
import kotlin.jvm.internal.Ref.IntRef
import listing.source.ListingRemoteSource
import ui.ProductVariantsViewState
import widgets.ExpressOrderWidgetValidator

/**
 * A function object shared by several call sites. [kind] selects the branch,
 * [receiver] and [argument] are the two values captured by the call site.
 *
 * See the comments inside the class for what each branch does. The captured
 * values are stored untyped, so the casts below are unchecked.
 */
class DispatchingLambda(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 11 falls into the size chart branch.
        return when (kind) {
            // Maps a search suggestion response into the suggestions for the keyword.
            // p1 = SearchSuggestionResponse, receiver = view model, argument = keyword.
            0 -> {
                val searchSuggestionResponse: SearchSuggestionResponse? = p1 as SearchSuggestionResponse?
                val vm: AccountAddAddressViewModel = receiver as AccountAddAddressViewModel
                val keyword = argument as String

                val suggestions = searchSuggestionResponse?.suggestions
                // A null list gives an empty result, and a null entry becomes a suggestion with
                // empty name and deeplink, so entries stay one to one.
                val mappedSuggestions = if (suggestions != null) {
                    ArrayList<SearchSuggestion>().apply {
                        for (suggestionResponse in suggestions) {
                            add(
                                SearchSuggestion(
                                    name = suggestionResponse?.name.orEmpty(),
                                    deeplink = suggestionResponse?.deeplink.orEmpty(),
                                    suggestionTypeText = suggestionResponse?.suggestionTypeText
                                )
                            )
                        }
                    }
                } else {
                    emptyList()
                }

                val suggestionProducts = searchSuggestionResponse?.suggestionProducts
                val mappedSuggestionProducts = if (suggestionProducts != null) {
                    suggestionProducts.map { productResponse ->
                        vm.productMapper.mapProduct(productResponse, null)
                    }
                } else {
                    emptyList()
                }

                // The keyword comes from the captured argument, not from the response.
                SearchSuggestions(
                    searchKeyword = keyword,
                    searchSuggestions = mappedSuggestions,
                    searchProductSuggestions = mappedSuggestionProducts
                )
            }

            // HomeFragment: passes the quantity chosen in the quantity input dialog to the view model.
            // p1 = quantity input dialog result, receiver = fragment, argument = dialog data.
            1 -> {
                val result = p1 as ProductQuantityInputDialogResult
                val homeFragment = receiver as HomeFragment
                val dialogData = argument as ProductQuantityInputDialogData

                // Quantity comes from the dialog result, while product and index come from the
                // data captured when the dialog opened.
                homeFragment.getHomeViewModel().addToCart(
                    dialogData.widgetProductContent,
                    result.quantity,
                    "update",
                    dialogData.index,
                    false
                )
                Unit
            }

            // CreditCard master pass switch toggled
            // p1 = Boolean, receiver = optional callback, argument = optional CreditCardInputHandler.
            2 -> {
                val isChecked = p1 as Boolean
                // notify the optional callback
                (receiver as ((Any?) -> Any?)?)?.invoke(isChecked)
                (argument as CreditCardInputHandler?)?.let {
                    val cardHolderHandler = it.fragment.getCreditCardViewModel()
                    val cardInformation = cardHolderHandler.stateContainer.getState().cardInformation

                    // When a link is required, only the dialog is posted and no agreement update
                    // is sent, whether checking or unchecking.
                    if (cardInformation.masterPassCardInformation.isLinkRequired) {
                        // show the link dialog instead of updating the agreement
                        cardHolderHandler.dialogEvents.post(ShowMasterPassLinkDialog(cardInformation.getLinkDialogText()))
                    } else {
                        // Refresh runs only when switching on, and always before the agreement
                        // update is sent.
                        if (isChecked && cardInformation.shouldRefreshCard()) {
                            cardHolderHandler.checkAndRefreshCard()
                        }
                        cardHolderHandler.sendEvent(UpdateMasterPassAgreementAction(isChecked))
                    }
                }
                Unit
            }

            // Card holder name field: a single-line text input bound to the card name state.
            // p1 = Context, receiver = card name state, argument = CreditCardInputHandler
            3 -> {
                val context = p1 as Context
                val cardName = receiver as MutableState<String>
                val cardInputHandler = argument as CreditCardInputHandler?

                // create the editText, set up the basic properties
                val editText = TextInputEditText(context, null).apply {
                    setMaxLines(1)
                    setSingleLine(true)
                    background = null
                    inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS
                    // Limits the name to 40 characters; longer input, including pasted text, is
                    // cut to fit.
                    filters = arrayOf(InputFilter.LengthFilter(40))
                    hint = context.getString(R.string.card_holder_hint)
                    setHintTextColor(context.getColor(R.color.colorGrey_paper_dark))
                    textSize = 14F
                    // The text is set before the watcher is attached, so this initial value is not
                    // reported back through it.
                    setText(cardName.value)
                }

                // register the listener of editText
                editText.addTextChangedListener(
                    CardFieldTextWatcher(cardName, cardInputHandler, 1)
                )
                editText
            }

            // Forwards a value to the observer only while a change is pending.
            4 -> {
                val liveData = receiver as TrackedLiveData
                val observer = argument as Observer<Any?>
                // compareAndSet reads and clears the pending flag in one atomic step, so each time
                // the flag is set to true at most one value reaches the observer, even if invoke
                // runs again before the next set.
                if (liveData.hasBeenSet.compareAndSet(true, false)) {
                    observer.onChanged(p1)
                }
                Unit
            }

            // Maps the products of a widget content response into product items of the widget.
            // p1 = WidgetContentResponse, receiver = ExpressOrderWidgetValidator, argument = widget
            5 -> {
                val contentResponse = p1 as WidgetContentResponse?

                val expressOrderValidator = receiver as ExpressOrderWidgetValidator
                val widget = argument as WidgetData
                // A null response or null product list yields an empty list; each product is
                // mapped with the widget's recommendation id.
                contentResponse?.products.orEmpty().map { productDataResponse ->
                    expressOrderValidator.cache.mapProduct(
                        productDataResponse,
                        widget.recommendationId
                    )
                }
            }

            // Forwards every value except the first one to the mediator.
            // p1 = value, receiver = IntRef counter, argument = MediatorLiveData.
            6 -> {
                val counter = receiver as IntRef
                val transformation = argument as MediatorLiveData<Any?>

                // The first call (counter 0) is dropped and every later value is posted; for
                // values a, b, c the mediator receives b then c.
                if (counter.element >= 1) {
                    transformation.value = p1
                }
                // The counter advances even on the skipped call, so only the very first value is
                // lost.
                counter.element++
                Unit
            }

            // Selecting an installment option updates the credit card state.
            // p1, argument = CheckoutInstallmentOption, receiver = CreditCardInputHandler
            7 -> {
                val checkoutInstallmentOption: CheckoutInstallmentOption = p1 as CheckoutInstallmentOption
                val installment = argument as CheckoutInstallmentOption

                (receiver as CreditCardInputHandler?)?.let {
                    val cardHolderHandler = it.fragment.getCreditCardViewModel()
                    cardHolderHandler.sendEvent(UpdateInstallmentItemAction(installment))
                }
                Unit
            }

            // Reports only the visible products whose keys have not been viewed before.
            // p1 = List<ZensaRioProductCardViewState>, receiver = viewed product keys, argument = state holding the callback.
            8 -> {
                val visibleProducts = p1 as List<ZensaRioProductCardViewState>
                val viewedProductKeys = receiver as MutableSet<Pair<String?, String?>>
                val onNewProductsViewed = argument as MutableState<(List<ZensaRioProductCardViewState>) -> Any?>

                val newProducts = mutableListOf<ZensaRioProductCardViewState>()
                for (product in visibleProducts) {
                    // Without a widget product id the name is used, so two products with the same
                    // category and name share one key.
                    val productId = product.widgetProductContent?.productId ?: product.productName
                    val impressionKey = product.categoryName to productId
                    // The key set outlives this call, so a product is reported only the first time
                    // it is visible, and a repeat inside one list is reported once.
                    if (!viewedProductKeys.contains(impressionKey)) {
                        viewedProductKeys.add(impressionKey)
                        newProducts.add(product)
                    }
                }

                // Skips the callback when every visible product was already seen.
                if (newProducts.isNotEmpty()) {
                    // The callback is read from state when invoked, so a replaced callback applies
                    // without rebuilding this object.
                    onNewProductsViewed.value.invoke(newProducts)
                }
                Unit
            }

            // Records whether the text overflows while it is not expanded.
            // p1 = TextLayoutResult, receiver = isExpanded state, argument = hasVisualOverflow state.
            9 -> {
                val textLayoutResult = p1 as TextLayoutResult
                val isExpanded = receiver as MutableState<Boolean>
                val hasVisualOverflow = argument as MutableState<Boolean>

                // Layouts measured while expanded are ignored, so hasVisualOverflow keeps the
                // value from the last collapsed layout.
                if (!isExpanded.value) {
                    hasVisualOverflow.value = textLayoutResult.hasVisualOverflow
                }
                Unit
            }

            // Prepare the MasterPass web view.
            // p1 = MasterPassLayoutHolder, receiver = inflated view callback, argument = page loading state callback.
            10 -> {
                val binding = p1 as MasterPassLayoutHolder
                val inflatedView = receiver as (Any?) -> Any?
                val onPageLoadingStateChanged = argument as (Any?) -> Any?

                // report page loading state changes
                val pageLoadingCallback = ListingRemoteSource(onPageLoadingStateChanged)
                val masterPassWebView: MasterPassWebView = binding.webView
                // The load callback is attached before the view reaches the caller.
                masterPassWebView.setPageLoadCallback(pageLoadingCallback)
                // hand the web view to the caller
                inflatedView.invoke(masterPassWebView)
                Unit
            }

            // Product variant clicked: notify the selection listener with the item's code.
            // p1 = View, receiver = ProductVariantAdapter, argument = VariantItem
            11 -> {
                val view = p1 as View
                (receiver as ProductVariantAdapter)?.let {
                    val item = argument as VariantItem
                    // A null listener skips notification.
                    it.itemSelectedListener?.invoke(item.code)
                }
                Unit
            }

            // ProductDetailSizeVariantsView size chart clicked: notify the listener with the size chart value.
            // p1 = View, receiver = ProductDetailSizeVariantsView, argument = ProductVariantsViewState
            else -> {
                val view = p1 as View
                val sizeVariantsView = receiver as ProductDetailSizeVariantsView
                val sizeChartUrl = (argument as ProductVariantsViewState).sizeChartUrl
                // A missing size chart URL or a null listener means no notification.
                if (sizeChartUrl != null) {
                    sizeVariantsView.sizeChartClicked?.invoke(sizeChartUrl)
                }
                Unit
            }
        }
    }
}
