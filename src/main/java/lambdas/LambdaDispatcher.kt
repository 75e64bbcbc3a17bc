/*
 * Routes one callback interface to many unrelated UI and mapping actions, choosing the behavior by
 * an integer tag fixed at construction. Each call casts the stored target to the type its tag
 * expects and casts the single argument the same way. It then builds a lambda, runs it at once and
 * returns its result. Side-effect branches return Unit or whatever their last call yields, while
 * mapping branches return new models. The creator must pair target and tag correctly, because a
 * mismatch only shows up at call time as a ClassCastException. Several branches publish navigation
 * actions through the shared LandingAction.actionEvent.
 */
package lambdas

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.velvevex.account.ui.favorite.main.AccountFavoriteMainFragment
import com.velvevex.account.ui.help.HelpFragment
import com.velvevex.checkout.ui.CheckoutFragment
import com.velvevex.checkout.ui.payment.PaymentTypeListFragment
import com.velvevex.checkout.ui.payment.cashatthedoor.CashAtTheDoorFragment
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardArguments
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardFragment
import com.velvevex.checkout.ui.payment.creditcartatthedoor.CreditCartAtTheDoorFragment
import com.velvevex.checkout.ui.payment.mobile.MobilePaymentFragment
import com.velvevex.checkout.ui.payment.transfer.TransferFragment
import com.velvevex.common.v2.compose.dialogs.TextPosition
import com.velvevex.common.v2.composestatelayout.LoadingType
import com.velvevex.common.v2.composestatelayout.State
import com.velvevex.home.ui.home.campaignDetail.CampaignDetailFragment
import com.velvevex.telvonia.R
import com.velvevex.repository.data.cartoperations.source.remote.model.CartPreviewResponse
import com.velvevex.repository.data.cartoperations.source.remote.model.ZensaRioResponse
import com.velvevex.repository.domain.plp.model.SortingTypeItem
import com.velvevex.repository.model.entities.account.address.AccountEntity
import com.velvevex.repository.model.entities.brand.BrandAlphabetModuleEntity
import com.velvevex.repository.model.entities.brand.BrandItemEntity
import com.velvevex.repository.model.entities.brand.BrandsModuleEntity
import com.velvevex.repository.model.entities.brand.TopBrandModuleEntity
import com.velvevex.repository.model.entities.home.CampaignDetailEntity
import com.velvevex.repository.model.enums.PaymentTypes
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.model.hybrisentities.PaymentTypeItemEntity
import com.telvonia.uicomponents.quantitypickerview.QuantityPickerView
import com.telvonia.v2.deliverytimeslotselection.expressdelivery.UnavailableReasonItem
import com.telvonia.v2.pdp.data.source.remote.model.response.productinstallmentoptions.ProductInstallmentOptionResponse
import com.telvonia.v2.pdp.ui.bottombox.ProductDetailBottomBoxView
import com.telvonia.v2.pdp.ui.imageviewer.ProductDetailImageViewerFragment
import com.telvonia.v2.pdp.ui.productheaderinfo.ProductHeaderInfoView
import com.telvonia.v2.pdp.ui.video.ProductDetailVideoPlayerFragment
import com.telvonia.v2.plp.filterDetail.FilterDetailFragment
import com.telvonia.v2.plp.quickFilter.list.QuickFilterBottomDialogFragment
import com.telvonia.v2.plp.sorting.SortingBottomDialogFragment
import com.telvonia.v2.productpreview.ProductPreviewDialog
import com.telvonia.v2.productreview.ui.ProductReviewDialog
import com.telvonia.v2.savedcards.ui.list.SavedCreditCardsFragment
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogResult
import com.telvonia.widgets.ui.items.carouselbanner.CarouselBannerView
import com.useinsider.insider.Insider
import java.net.URLDecoder
import kotlinx.coroutines.flow.update
import functions.Callback
import app.util3.AppUiUtils
import app.ui.helpers2.AppUtils
import app.ui.content.BrandsViewModel
import app.catalog.Brands
import bundles.BundleUtils
import app.cart4.CartFragmentAction
import app.compose.lambdas2.DialogFragmentState
import app.checkout.deliveryslot.DeliveryTimeSlotSelectionStatusViewState
import app.checkout.state.EmbroideryStatus
import expressstate.ExpressViewState
import helpers.BooleanUtils
import app.common3.FragmentResultHelper
import installment.InstallmentOption
import installment.InstallmentPayment
import zensario.CategoryProductsModuleEntity
import zensario.ZensaRioProductSectionModel
import landing.LandingAction
import app.listing.action.DeeplinkItemAction
import app.listing.action.MaxQuantityErrorAction
import app.listing.action.ProductItemClickAction
import cart.mapping.CartPreviewMapper
import cart.mapping.ListingMapper
import mapping.MapperHolder
import app.base.MobilePaymentUseCase
import binding.ItemInstallmentOptionBinding
import app.checkout.delivery.ProductCardAdapter
import app.dispatch3.DispatchHolder
import app.ui.helpers3.UiHelpers
import app.home.widget.WidgetNavigation

/**
 * Holds the branch receiver in target and the branch selector in tag. Both are public Java fields
 * that are never reassigned, so one instance always performs the same action on the same receiver.
 */
class LambdaDispatcher(
    @JvmField val target: Any?,
    @JvmField val tag: Int
) : Callback {

    /**
     * A tag with no matching branch falls to the installment mapping at the end, whether it is
     * negative or any other unlisted value. Where a branch casts p1 to a non-null type, a null
     * argument throws before the lambda runs.
     */
    override fun invoke(p1: Any?): Any? {
        when(tag) {
            0 -> return { it: View ->
                    val fragment = target as ProductDetailVideoPlayerFragment
                    // Pops one destination from the video player fragment's back stack. The View
                    // argument is only the click source and is not read.
                    AppUiUtils.findNavController(fragment).popBackStack()
                    Unit
                }(p1 as View)
            1 -> return { v: View ->
                    val view = target as ProductDetailBottomBoxView
                    // Because of the ?. call, the click does nothing when the bottom box has no
                    // size-variant listener set.
                    view.onOpenSizeVariantSelection?.invoke()
                    Unit
                }(p1 as View)
            2 -> {
                // Here target is the filter key, not a UI object. The branch returns true when the
                // argument contains that key as a substring, so key "red" matches both "red" and
                // "darkred".
                val filterKey = target as String
                return { it: String ->
                    it.contains(filterKey)
                }(p1 as String)
            }
            3 -> return { pair: CampaignDetailEntity ->
                    val fragment = target as CampaignDetailFragment
                    with(fragment) {
                        // The three text fields are always bound. The web view below is configured
                        // and shown only when a video URL is present; otherwise its visibility is
                        // left as it was.
                        binding.imgUrl = pair.imgUrl
                        binding.text = pair.text
                        binding.title = pair.title

                        if (!pair.videoUrl.isNullOrEmpty()) {
                            val url = pair.videoUrl!!
                            val url1 = binding.wvVideo.apply {
                                visibility = View.VISIBLE
                                // JavaScript, overview mode and wide viewport are enabled before
                                // the URL loads. Plain WebViewClient and WebChromeClient instances
                                // make pages load inside this view.
                                with(this.settings) {
                                    javaScriptEnabled = true
                                    loadWithOverviewMode = true
                                    useWideViewPort = true
                                }
                                webViewClient = WebViewClient()
                                webChromeClient = WebChromeClient()
                            }
                            // The initial scale is the view's horizontal scale as a percentage, so
                            // scaleX 1.0 gives 100 and scaleX 0.75 gives 75. It is applied before
                            // loadUrl.
                            val scale = (100 * url1.scaleX).toInt()
                            binding.wvVideo.setInitialScale(scale)
                            url1.loadUrl(url)
                            url1.requestFocus()
                        }
                    }
                }(p1 as CampaignDetailEntity)
            4 -> return { searchTerm: String ->
                    val fragment = target as FilterDetailFragment
                    // Replaces only searchTerm in the filter detail view state.
                    // MutableStateFlow.update reapplies the copy if the state changes
                    // concurrently, so other fields are not lost.
                    fragment.filterDetailViewModel.viewState.update {
                        it.copy(searchTerm = searchTerm)
                    }
                }(p1 as String)
            5 -> return { it: SizeVariantSelectionDialogResult.ProductAddedToCart ->
                    val emptyHostComposeView = target as CartFragmentAction
                    // Runs the stored cart action when the size dialog reports that a product was
                    // added. The result payload itself is ignored.
                    emptyHostComposeView.invoke()
                    Unit
                }(p1 as SizeVariantSelectionDialogResult.ProductAddedToCart)
            // Builds the brand screen sections in this order: a top-brand module when the top list
            // is non-empty, then the alphabet index, then the grouped brands. It also stores the
            // index and the grouped model on the view model, and returns the list.
            6 -> return { successData: Brands ->
                val viewModel = target as BrandsViewModel
                val successDataList = ArrayList<Any>()

                if (successData.topBrandList.isNotEmpty()) {
                    val topBrands = TopBrandModuleEntity(successData.topBrandList)
                    successDataList.add(topBrands)
                }

                var firstAlphabet = String()
                val firstAlphabetList = ArrayList<String>()

                // Walks the brands in their given order and records each new first character,
                // collapsing all digits into one "0-9" entry. Example: "1st", "Apple", "Avon",
                // "Boss", "2go" yields "0-9", "A", "B". "2go" adds nothing because "0-9" already
                // exists. The comparison is case-sensitive, so "apple" would add a separate "a".
                successData.brandList.forEach {
                    when {
                        firstAlphabet.isEmpty() -> {
                            firstAlphabet = it.name.first().toString()
                            if (firstAlphabet.toCharArray().first().isDigit() && !firstAlphabetList.contains("0-9")) {
                                firstAlphabetList.add("0-9")
                            } else {
                                firstAlphabetList.add(firstAlphabet)
                            }
                        }
                        firstAlphabet != it.name.first().toString() -> {
                            firstAlphabet = it.name.first().toString()
                            if (!firstAlphabetList.contains(firstAlphabet)) {
                                if (firstAlphabet.toCharArray().first().isDigit()) {
                                    if (!firstAlphabetList.contains("0-9")) firstAlphabetList.add("0-9")
                                } else {
                                    firstAlphabetList.add(firstAlphabet)
                                }
                            }
                        }
                    }
                }

                viewModel.alphabeticallyAssignedFirstLetterList = firstAlphabetList

                successDataList.add(BrandAlphabetModuleEntity(firstAlphabetList))

                // Groups the brands per index entry. For "0-9", the first character "0" is
                // numeric, so every brand starting with any digit is taken; a letter entry matches
                // with startsWith. In the example, "0-9" collects "1st" and "2go", and "A"
                // collects "Apple" and "Avon".
                val firstAlphabetListItem = firstAlphabetList.map { firstLetter ->
                    val isNumeric = TextUtils.isDigitsOnly(firstLetter.first().toString())
                    val model = successData.brandList.filter {
                        if (isNumeric && TextUtils.isDigitsOnly(it.name.first().toString())) {
                            true
                        } else {
                            it.name.startsWith(firstLetter)
                        }
                    }
                    BrandItemEntity(firstLetter, model, false)
                }
                val brandsModel = BrandsModuleEntity(firstAlphabetListItem.toMutableList())
                viewModel.brandsModel = brandsModel

                successDataList.add(viewModel.brandsModel)
                successDataList
            }(p1 as Brands)
            7 -> return (redirect@{ it: PaymentOrderEntity ->
                    val useCase = target as MobilePaymentUseCase
                    // A null redirectLinks field is passed to the adapter as an empty string. Any
                    // exception from the adapter turns the parse result into null, and the whole
                    // branch then returns null.
                    val redirectLinks = try {
                        useCase.redirectLinkAdapter.fromJson(it.redirectLinks ?: "")
                    } catch (e: Exception) {
                        null
                    }
                    // Parameters are URL-decoded first and then split, so an encoded "&" or "="
                    // inside a value also acts as a separator. Example: "a%3D1%26b%3D%26c" decodes
                    // to "a=1&b=&c", which gives {a=1, b="", c=""}. Blank segments from "&&" or a
                    // trailing "&" are dropped. For a repeated key, the last one wins. For
                    // "k=x=y", "x=y" is kept.
                    redirectLinks?.also { model ->
                        model.mappedParameters =
                            (try { URLDecoder.decode(model.parameters, "UTF-8") } catch (e: IllegalArgumentException) { return@redirect null })
                                .split("&")
                                .filter {
                                    it.isNotBlank()
                                }
                                .map {
                                    it.split("=", limit = 2)
                                }
                                .associate {
                                    it[0] to (if (it.size > 1) it[1] else "")
                                }
                        // Both store links are built from the same package name. After these
                        // assignments, the mutated model itself is the branch result. A decoding
                        // failure above instead returns null from the redirect label and discards
                        // the model.
                        model.redirectAppPlayStoreUrl = "market://details?id=${model.androidPackageName}"
                        model.redirectAppPlayStoreUrlAlternative = "https://play.google.com/store/apps/details?id=${model.androidPackageName}"
                    }
                })(p1 as PaymentOrderEntity)
            8 -> return { it: ZensaRioResponse? ->
                    val holder = target as MapperHolder
                    // The holder's mapper is cast to ListingMapper. Its product converter and
                    // common-products mapper do all item conversion in this branch.
                    val mapper = holder.mapper as ListingMapper
                    // A null response still yields a model, with an empty title, a product count
                    // of zero through orZero and an empty section list. Null entries inside
                    // products are not dropped; they become sections with empty strings and null
                    // pagination.
                    ZensaRioProductSectionModel(
                        it?.title.orEmpty(),
                        AppUtils.orZero(it?.productCount),
                        it?.products?.map {
                            val pagination = it?.pagination
                            val categoryCode = it?.categoryCode.orEmpty()
                            val description = it?.description.orEmpty()
                            val categoryName = it?.categoryName.orEmpty()
                            val products = it?.productLists
                            CategoryProductsModuleEntity(
                                pagination,
                                categoryCode,
                                description,
                                categoryName,
                                products.orEmpty().map {
                                    // Each product is converted with a null second argument.
                                    // mapCommonProducts runs only for a non-empty list, so a
                                    // category with no products yields an empty list without
                                    // calling it.
                                    mapper.productConverter.convertProductEntity(it, null)
                                }.let {
                                    if (it.isEmpty()) it else mapper.commonProductsMapper.mapCommonProducts(it)
                                }
                            )
                        }.orEmpty()
                    )
                }(p1 as ZensaRioResponse?)
            9 -> return { cartPreviewResponse: CartPreviewResponse ->
                    CartPreviewMapper.toModel(cartPreviewResponse)
                }(p1 as CartPreviewResponse)
            10 -> return { isVisible: Boolean ->
                    val carouselBannerView = target as CarouselBannerView
                    val autoScrollState = carouselBannerView.autoScrollState
                    // Only two combinations act: visible with a running timer calls fadeIn, and
                    // hidden with no timer calls start. Visible without a timer and hidden with a
                    // timer leave the auto scroll state unchanged.
                    if (isVisible && autoScrollState.autoScrollTimer != null) {
                        autoScrollState.fadeIn()
                    } else if (!isVisible && autoScrollState.autoScrollTimer == null) {
                        autoScrollState.start()
                    }
                }(p1 as Boolean)
            11 -> return { searchTerm: String ->
                    val dialog = target as QuickFilterBottomDialogFragment
                    // Applies the same atomic searchTerm replacement as the filter detail branch,
                    // here to the quick filter dialog state.
                    dialog.filterViewModel.viewState.update {
                        it.copy(searchTerm = searchTerm)
                    }
                }(p1 as String)
            12 -> return { item: SortingTypeItem ->
                    val fragment = target as SortingBottomDialogFragment
                    // The selected key is stored under "key" in a bundle sent with request key
                    // "selectedSortingItemKey". The result is set before dismiss is called, so
                    // listeners for that request key receive it.
                    FragmentResultHelper.setFragmentResult(
                        BundleUtils.bundleOf(Pair("key", item.key)),
                        fragment,
                        "selectedSortingItemKey"
                    )
                    fragment.dismiss()
                }(p1 as SortingTypeItem)
            13 -> return { currentIndex: Int ->
                    val fragment = target as ProductDetailImageViewerFragment
                    // Moves the image pager to the given index with smooth scrolling enabled.
                    fragment.binding.vpImages.setCurrentItem(currentIndex, true)
                }(p1 as Int)
            14 -> return { it: View ->
                    val dialog = target as ProductPreviewDialog
                    // The dialog is popped first, and only then is the product read from the view
                    // model. When the product is null, only the dismissal happens. The click
                    // action is sent with an empty string and zero as its other arguments.
                    AppUiUtils.findNavController(dialog).popBackStack()
                    val product = dialog.viewModel.value.product
                    if (product != null) {
                        LandingAction.actionEvent.setValue(ProductItemClickAction(product, "", 0))
                    }
                }(p1 as View)
            15 -> return { plpPlaceHolder: Boolean? ->
                    val fragment = target as CheckoutFragment
                    // Only an explicit true acts; false and null leave the screen untouched. On
                    // true, the adapter is cleared, bottom navigation is updated and the response
                    // flag is reset to null with postValue, so the flag is cleared after handling.
                    if (plpPlaceHolder == true) {
                        fragment.showLoader(fragment.getString(R.string.app_name))
                        fragment.binding.rvProductItem.adapter = null
                        fragment.callBackListener?.updateBottomNavigation(4, true)
                        fragment.viewModel.checkoutState.isGoHomeScreenIfResponse606.postValue(null)
                    }
                }(p1 as Boolean?)
            16 -> return { it: View ->
                    val nav = target as WidgetNavigation?
                    val addActiveProductAction = DeeplinkItemAction(nav?.deepLink ?: "", nav?.landingTitle, null)
                    // A null navigation target still emits an action, with an empty deep link and
                    // a null title.
                    LandingAction.actionEvent.setValue(addActiveProductAction)
                }(p1 as View)
            17 -> return { it: String ->
                    val view = target as QuantityPickerView
                    // The max-quantity resource text is formatted with the lowercased argument, so
                    // "PIECES" appears as "pieces" inside the message.
                    val errorMessage = String.format(view.context.getString(R.string.max_product_quantity_error_message), it.lowercase())
                    LandingAction.actionEvent.setValue(MaxQuantityErrorAction(errorMessage))
                }(p1 as String)
            18 -> return { badge: String? ->
                    val adapter = target as ProductCardAdapter
                    // A null badge produces an action with an empty deep link. The title comes
                    // from the adapter's badge label when one is set, and is null otherwise.
                    val badgeAction = DeeplinkItemAction(badge.orEmpty(), adapter.badgeLabel?.landingTitle, null)
                    LandingAction.actionEvent.setValue(badgeAction)
                }(p1 as String?)
            19 -> return { it: View ->
                    val view = target as ProductHeaderInfoView
                    // Follows the same listener rule as the bottom box: without a listener, the
                    // click does nothing.
                    view.onOpenSizeVariantSelection?.invoke()
                    Unit
                }(p1 as View)
            20 -> return { it: View ->
                    val dialog = target as ProductReviewDialog
                    AppUiUtils.findNavController(dialog).popBackStack()
                    Unit
                }(p1 as View)
            21 -> return { plpPlaceHolder: Boolean ->
                    val fragment = target as AccountFavoriteMainFragment
                    // Only true acts. The pager moves to page index 1, any running favorite job is
                    // cancelled and the deleted-favorite text is posted as a toast message. false
                    // does nothing.
                    if (plpPlaceHolder) {
                        fragment.binding.viewPager.setCurrentItem(1)
                        val viewModel = fragment.viewModel
                        viewModel.favoriteJob?.cancel(null)
                        val toastString = viewModel.textProviderWrapper.getString(R.string.deletedFavoriteWarnMessage)
                        viewModel.toastMessage.setValue(toastString)
                    }
                }(p1 as Boolean)
            23 -> return { embroideryStatus: EmbroideryStatus ->
                    val cityList = target as DeliveryTimeSlotSelectionStatusViewState
                    // The result depends only on whether the view state has content, not on the
                    // embroidery status. With content it is LoadingWithContent of Default type;
                    // otherwise it is Loading with null.
                    if(cityList.hasContent) State.LoadingWithContent(LoadingType.Default) else State.Loading(null)
                }(p1 as EmbroideryStatus)
            24 -> return { confirmationDialog: DialogFragmentState ->
                val fragment = target as SavedCreditCardsFragment
                // Mutates the passed dialog state in place. Only the secondary button hides the
                // list, and closing the dialog does nothing.
                with(confirmationDialog) {
                    isFullScreen = false
                    iconRes = R.drawable.ic_attention_sq
                    titleText = fragment.getString(R.string.deleteAllSavedCardTitle)
                    isTitleIncludeClose = true
                    buttonText = fragment.getString(R.string.deleteAllSavedCardSecondaryBtnText)
                    secondaryButtonText = fragment.getString(R.string.deleteAllSavedCardPrimaryBtnText)
                    titlePosition = TextPosition.CENTER
                    onSecondaryButtonClick = { fragment.hideList() }
                    onCloseButtonClick = { }
                }
            }(p1 as DialogFragmentState)
            25 -> return { v: View ->
                    val holder = target as DispatchHolder
                    val data = holder.data
                    // Only the first item's navigation is used. When there are no items, no nav or
                    // no deep link, nothing is emitted.
                    val nav = data.items?.firstOrNull()?.nav
                    val deeplink = nav?.deepLink

                    if (deeplink != null) {
                        val action = DeeplinkItemAction(
                            deeplink,
                            data.items?.firstOrNull()?.nav?.landingTitle,
                            null
                        )
                        LandingAction.actionEvent.setValue(action)
                    }
                }(p1 as View)
            26 -> return { it2: AccountEntity ->
                    val fragment = target as HelpFragment
                    // An account entry with id 4 navigates to another destination. Every other id
                    // clears the settings adapter and opens a web page instead.
                    if (it2.id == 4) {
                        AppUiUtils.findNavController(fragment).navigate(R.id.helpFragment2DeletedMyAccountFragment, null, null)
                    } else {
                        fragment.binding.rvSettings.adapter = null
                        val pageName: String =
                            if (it2.name == "İletişim") "${it2.name} Bilgileri" else "${it2.name}"
                        val storeVM = fragment.storeViewModel.value
                        val pageId = it2.id
                        val storeInfo = storeVM.storeInfoWrapper
                        // Selects the path segment from the selected store type, with STORE and
                        // MARKET each mapping to their own segment.
                        val storePath = when (storeInfo.selectedStoreType) {
                            StoreType.STORE -> "magaza"
                            StoreType.MARKET -> "market"
                        }
                        // Ids 0 to 3 build the address from the store path and a fixed page
                        // suffix. The pageId 4 arm uses the API store string instead, or an empty
                        // address when that string is null. Any other id gives an empty address.
                        val url = when (pageId) {
                            0 -> String.format("https://www.shop.example/%s/%s-mobile", storePath, "faq")
                            1 -> String.format("https://www.shop.example/%s/%s-mobile", storePath, "contactinfo")
                            2 -> String.format("https://www.shop.example/%s/%s-mobile", storePath, "aboutus")
                            3 -> String.format("https://www.shop.example/%s/%s-mobile", storePath, "secpolicy")
                            4 -> {
                                val selectedStore = storeInfo.selectedStoreStrForAPIRequest
                                if (selectedStore != null) {
                                    String.format("https://www.shop.example/%s/%s-mobile", selectedStore, "contact")
                                } else {
                                    ""
                                }
                            }
                            else -> ""
                        }
                        // The page title, the raw name and the built address go to the web page
                        // helper. An empty address is passed on as is.
                        UiHelpers.openFAQWebPage(fragment, pageName, it2.name, url)
                    }
                    Unit
                }(p1 as AccountEntity)
            27 -> return { lazyRow: LazyListScope ->
                    val viewState = target as ExpressViewState
                    // Emits one UnavailableReasonItem per reason, in list order, into the caller's
                    // LazyListScope.
                    lazyRow.items(viewState.reasons) { message ->
                        UnavailableReasonItem(text = message)
                    }
                }(p1 as LazyListScope)
            28 -> return { throwable: Throwable ->
                with(target as ItemInstallmentOptionBinding) {
                    // On an installment loading error, the throwable itself is ignored. The
                    // progress bar is hidden and the installment list is made visible.
                    progressBarInstallment.visibility = View.GONE
                    rvInstallment.visibility = View.VISIBLE
                }
            }(p1 as Throwable)
            else -> {
                // Maps installment responses without reading target. A null list gives an empty
                // list. A null option keeps its place with an empty bank name, a null image and no
                // payments. Null amount fields become empty strings.
                return { response: List<ProductInstallmentOptionResponse?>? ->
                    response?.map { option ->
                        InstallmentOption(
                            option?.bankName.orEmpty(),
                            option?.imageUrl,
                            option?.installmentAmountResponseList?.map { amount ->
                                InstallmentPayment(
                                    amount?.count.orEmpty(),
                                    amount?.monthlyPayment.orEmpty(),
                                    amount?.totalPayment.orEmpty()
                                )
                            }.orEmpty()
                        )
                    }.orEmpty()
                }(p1 as List<ProductInstallmentOptionResponse?>?)
            }
        }
    }
}
