/*
 * Holds the product detail screen's state and runs its actions. loadData fetches the product at
 * the selected store and feeds each result through ProductDetailResultCollector, which puts the
 * entity into liveData. The cart, like and quantity actions read that entity and do nothing while
 * it is null. Cart, notify-me and liked-list requests run in viewModelScope, collect their
 * interactor's result flow and route success, error and view-state results into handler methods or
 * the LiveData fields the screen observes. Quantity edits are written onto the loaded entity's
 * selectedQuantity, which addToCart then sends.
 */
package com.velvevex.product_detail.ui

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.checkout.state.BadRequestWithMessage
import app.checkout.state.ErrorData
import app.checkout.state.ErrorResult
import result.SuccessResult
import app.checkout.state.ViewState
import app.di.AppResources
import com.velvevex.repository.model.entities.BaseResponseMessage
import app.notifyme.NotifyMeParams
import com.velvevex.telvonia.R
import com.velvevex.common.marketing.MarketingManager
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.cart.AddItemToShoppingCartSapInteractor
import com.velvevex.repository.interactors.account.favorite.LikedListInteractor
import com.velvevex.repository.interactors.cart.AddCartInteractor
import com.velvevex.repository.interactors.notifyme.NotifyMeInteractor
import com.velvevex.repository.interactors.product.GetProductDetailInteractor
import com.velvevex.repository.model.dto.CartItemDto
import com.velvevex.repository.model.dto.NotifyMeDto
import com.velvevex.repository.model.dto.ProductDetailDto
import com.velvevex.repository.model.entities.product_detail.Color
import com.velvevex.repository.model.entities.product_detail.ItemList
import com.velvevex.repository.model.entities.product_detail.ProductDetailEntity
import com.velvevex.repository.model.entities.product_detail.ProductDetailParamEntity
import com.velvevex.repository.model.entities.product_detail.Variant
import com.velvevex.repository.model.enums.QuantityType
import com.velvevex.repository.model.enums.StoreType
import formatting.formatWithType
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import searchusecase.SearchUseCase

class ProductDetailV2ViewModel(
    val notifyMeInteractor: NotifyMeInteractor,
    val getProductDetailInteractor: GetProductDetailInteractor,
    val storeInfoWrapper: StoreInfoWrapper,
    val tokenInfoWrapper: TokenInfoWrapper,
    val sharedValues: SharedValues,
    private val resourceProvider: AppResources,
    val productDetailParamEntity: ProductDetailParamEntity,
    addItemToShoppingCartSapInteractor: AddItemToShoppingCartSapInteractor,
    val addCartInteractor: AddCartInteractor,
    val likedListInteractor: LikedListInteractor,
    val marketingManager: MarketingManager,
    /** Keeps each product whose page loads among the search screen's previously viewed products. */
    val previouslyViewedProductsUseCase: SearchUseCase
) : BaseViewModel() {

    /** The loaded product, as the product detail screen's base view model held it. */
    val liveData = MutableLiveData<ProductDetailEntity?>()

    /**
     * Read from tokenInfoWrapper at each access, not cached.
     */
    val isLoggedIn: Boolean
        get() = tokenInfoWrapper.isLogin()

    // UI State
    var selectedColor: Color? = null
    /**
     * onAddToCartClicked and notifyMe require a variant whenever the selected item list defines a
     * variant list, and addToCart sends the variant's id before the item list's id.
     */
    var selectedVariant: Variant? = null
    var selectedVariantIndex: Int? = null
    var selectedItemList: ItemList? = null
    var errorParams = MutableLiveData<HashMap<String, String>>()
    var outOfStockEvent = MutableLiveData<Boolean>()
    var errorMessage = MutableLiveData<String>()
    var loadingState = MutableLiveData(false)
    var colors = mutableListOf<Color>()
    var colorList = MutableLiveData<List<Color>>()
    var quantity = ""
    var snackbarMessage = MutableLiveData<String?>(null)
    var notified: Boolean = false
    var messageState = MutableLiveData<String>()
    val errorState = MutableLiveData<ViewState>()
    val dialogState = MutableLiveData<ErrorData>()
    val addToCartState = MutableLiveData(false)
    val likedStatus = MutableLiveData<Boolean>()

    // The screen's pickup-from-store choice (store name and button text), image slider page and
    // bad-request state
    val selectedStoreName = MutableLiveData<String?>()
    val pickUpButtonText = MutableLiveData<String?>()
    val isBadRequest = MutableLiveData(false)
    var sliderPosition: Int? = null
    var openPickUpAfterLogin = false

    /** The quantity to add as the quantity field shows it, set again at each change of the field's buttons. */
    val quantityText = MutableLiveData<String?>()

    // Expanded state for V2 UI
    var isDescriptionExpanded = false
    var isSpecsExpanded = false

    /**
     * loadingState and quantity are reset first, so after a reload addToCart sends an empty
     * storePickUpPosCode until both are set again. With no selected store or no product id the
     * load is skipped and nothing is posted.
     */
    override suspend fun loadData() {
        loadingState.value = false
        quantity = ""

        val color = selectedColor
        // A chosen color overrides the screen's starting product: a color with productId "P2"
        // makes the reload fetch P2 rather than the parameter entity's id.
        val productId = if (color != null) color.productId else productDetailParamEntity.productId
        val selectedStoreId = storeInfoWrapper.getSelectedStoreId()

        if (selectedStoreId != null && productId != null) {
            // collect suspends until the interactor's flow completes, passing every emission to
            // the collector in order.
            getProductDetailInteractor(
                    ProductDetailDto(productId, selectedStoreId)
            ).collect(ProductDetailResultCollector(selectedStoreId, this, productId))
        }
    }

    fun toggleDescriptionExpanded() {
        isDescriptionExpanded = !isDescriptionExpanded
    }

    fun toggleSpecsExpanded() {
        isSpecsExpanded = !isSpecsExpanded
    }

    /**
     * The checks run in order: no selected item list does nothing; a variant list with no variant
     * chosen posts no_size_error; a chosen variant with isStock false posts outOfStockEvent. A
     * variant whose isStock is null, or no variant at all, counts as in stock.
     */
    fun onAddToCartClicked() {
        val itemList = selectedItemList ?: return
        if (itemList.definingAttributes?.variantList != null && selectedVariant == null) {
            errorMessage.value = resourceProvider.getString(R.string.no_size_error)
            return
        }

        val isInStock = selectedVariant?.isStock ?: true
        if (!isInStock) {
            outOfStockEvent.value = true
            return
        }

        when (storeInfoWrapper.selectedStoreType) {
            StoreType.MARKET -> {
                val currentSelectedQuantity = liveData.value?.selectedQuantity
                val currentMinimumQuantity = liveData.value?.minimumQuantity
                val currentQtype = liveData.value?.qtype

                if (currentSelectedQuantity != null && currentMinimumQuantity != null && currentQtype != null) {
                    // A market store needs the typed quantity to parse as a number not below the
                    // minimum: minimum "0.5" with "0.25", an empty or an unparsable quantity posts
                    // errorParams {min=0.5, type=qtype}, while "1" adds. If any of the three
                    // values is null, nothing happens.
                    if (currentSelectedQuantity.isNotEmpty() && currentSelectedQuantity.toDoubleOrNull()?.let { it >= currentMinimumQuantity.toDouble() } == true) {
                        addToCart()
                    } else {
                        errorParams.value = hashMapOf(
                            "min" to currentMinimumQuantity,
                            "type" to currentQtype
                        )
                    }
                }
            }
            StoreType.STORE -> {
                addToCart()
            }
        }
    }

    /**
     * The action follows the entity's current isLiked, which the result collector and
     * updateLikedStatus set.
     */
    fun onLikeClicked() {
        liveData.value?.let {
            if (it.isLiked) removeFromLikedList() else addToLikedList()
        }
    }

    /**
     * The size check applies only when an item list is selected, so without one the request still
     * goes out. It always sends the parameter entity's productId, not the selected color's or
     * variant's. Errors pass through handleCartResult, so a bad request here also sets
     * isBadRequest.
     */
    fun notifyMe() {
        val itemList = selectedItemList
        if (itemList != null) {
            val variantList = itemList.definingAttributes?.variantList
            if (variantList != null && selectedVariant == null) {
                errorMessage.value = resourceProvider.getString(R.string.please_select_size)
                return
            }
        }

        viewModelScope.launch {
            storeInfoWrapper.getSelectedStoreId()?.let { selectedStoreId ->
                notifyMeInteractor(NotifyMeParams(NotifyMeDto(selectedStoreId, productDetailParamEntity.productId)))
                    .collect { loadResult ->
                        when (loadResult) {
                            is SuccessResult -> {
                                loadResult.data
                                handleMessage(loadResult.message)
                            }
                            is ErrorResult -> handleCartResult(loadResult.reason)
                            is ViewState -> handleViewState(loadResult)
                        }
                    }
            }
        }
    }

    /**
     * The variant id wins over the item list id. Without a store id, a selectedQuantity or a
     * qtype, no request is made. Unlike loadData and notifyMe, errors go to dialogState and view
     * states to errorState rather than through the handler methods. An exception thrown inside the
     * launched block, including from collect, is caught and logged.
     */
    fun addToCart() {
        val productId = selectedVariant?.id ?: selectedItemList?.itemId
        val selectedStoreId = storeInfoWrapper.getSelectedStoreId()
        val selectedQuantity = liveData.value?.selectedQuantity
        val qtype = liveData.value?.qtype

        if (selectedStoreId != null && selectedQuantity != null && qtype != null) {
            viewModelScope.launch {
                try {
                    // loadData sets loadingState to false, so this is empty unless loadingState
                    // was set true and quantity filled after the last load.
                    val finalQuantity = if (loadingState.value == true && quantity.isNotEmpty()) quantity else ""
                    addCartInteractor(
                        AddCartInteractor.AddCartParams(
                            listOf(
                                CartItemDto(
                                    itemId = productId!!,
                                    quantity = selectedQuantity,
                                    uom = qtype
                                )
                            ),
                            storePickUpPosCode = finalQuantity
                        )
                    ).collect { loadResult ->
                        when (loadResult) {
                            is SuccessResult -> {
                                handleMessage(loadResult.message)
                                trackAddToCart()
                            }
                            is ErrorResult -> {
                                dialogState.value = loadResult.reason
                            }
                            is ViewState -> errorState.value = loadResult
                        }
                    }
                } catch (e: Exception) {
                    Log.e("Add cart error", "")
                }
            }
        }
    }

    /**
     * On success the add is tracked with the variant selected at that moment before the liked
     * state changes. Error and view-state results are read but not acted on.
     */
    fun addToLikedList() {
        viewModelScope.launch {
            liveData.value?.productId?.let { productId ->
                likedListInteractor.addToLikedList(productId).collect { loadResult ->
                    when (loadResult) {
                        is SuccessResult<*> -> {
                            loadResult.data
                            loadResult.message
                            liveData.value?.let { entity ->
                                marketingManager.trackAddToLikedList(entity, selectedVariant)
                            }
                            updateLikedStatus(true)
                        }
                        is ErrorResult -> {
                            loadResult.reason
                        }

                        is ViewState -> {
                            loadResult
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors addToLikedList with no marketing tracking; only a success changes the liked state.
     */
    fun removeFromLikedList() {
        viewModelScope.launch {
            liveData.value?.productId?.let { productId ->
                likedListInteractor.removeToLikedList(productId).collect { loadResult ->
                    when (loadResult) {
                        is SuccessResult<*> -> {
                            loadResult.data
                            loadResult.message
                            updateLikedStatus(false)
                        }
                        is ErrorResult -> {
                            loadResult.reason
                        }

                        is ViewState -> {
                            loadResult
                        }
                    }
                }
            }
        }
    }

    /**
     * When the shared liked list is null, a successful call leaves isLiked unchanged and posts
     * nothing. likedStatus carries true both for adding and for removing, so the direction is held
     * only in entity.isLiked.
     */
    fun updateLikedStatus(isAddedToList: Boolean) {
        liveData.value?.let {
            if (sharedValues.likedList != null) {
                it.isLiked = isAddedToList
                likedStatus.value = true
            }
        }
    }

    /**
     * One Color per item of the loaded entity, in list order, from its color, image, selected flag
     * and item id. With no entity or no item list, an empty list is still published.
     */
    fun buildColorList() {
        colors.clear()
        liveData.value?.itemList?.forEach {
            colors.add(
                Color(
                    it.definingAttributes?.color,
                    it.definingAttributes?.colorImg,
                    it.selected,
                    it.itemId
                )
            )
        }
        // The published list is the same instance as colors, so the next rebuild clears and
        // refills what observers already hold.
        colorList.value = colors
    }

    /**
     * Reads selectedQuantity when the cart success arrives, so a quantity edited while the request
     * ran is the one tracked.
     */
    fun trackAddToCart() {
        val entity = liveData.value ?: return
        entity.selectedQuantity?.let { quantity ->
            marketingManager.trackAddToCart(
                entity = entity,
                variant = selectedVariant,
                quantity = quantity
            )
        }
    }

    // The result handlers of the screen's base view model: the product goes to liveData, a server
    // message to messageLiveData, a failure to errorLiveData and a state to stateLiveData.
    fun handleProductDetail(data: ProductDetailEntity?, message: Any?) {
        liveData.value = data
        handleMessage(message)
    }

    /**
     * A message that is not a BaseResponseMessage reaches postMessage as null.
     */
    fun handleMessage(message: Any?) = postMessage(message as? BaseResponseMessage)

    /**
     * Nothing in this class sets isBadRequest back to false, so it stays true once a bad request
     * has arrived.
     */
    fun handleCartResult(result: ErrorData) {
        // A product the server refuses (bad request) keeps the screen's toolbar hidden
        if (result is BadRequestWithMessage) isBadRequest.value = true
        postError(result)
    }

    /** The minus button steps the quantity to add down by one unit, not below the product's minimum. */
    fun onQuantityReduced() {
        // The type's quantitySign() is subtracted from the current quantity, clamped at the
        // minimum (0.0 when that is null or unparsable) and formatted for the type. Example with a
        // step of 1: current 1.5 and minimum 1.0 give max(1.0, 0.5) = 1.0. An unknown qtype or an
        // unparsable current quantity leaves everything unchanged.
        val entity = liveData.value ?: return
        val type = QuantityType.fromString(entity.qtype) ?: return
        val current = entity.selectedQuantity?.toDoubleOrNull() ?: return
        val minimum = entity.minimumQuantity?.toDoubleOrNull() ?: 0.0
        entity.selectedQuantity = maxOf(minimum, current - type.quantitySign()).toFloat().formatWithType(type)
        quantityText.value = entity.selectedQuantity
    }

    /** The quantity typed into the screen's quantity field is the one added to the cart. */
    fun onQuantityChanged(productQuantity: String) {
        // The text is stored unchecked; the market minimum is checked only later, in
        // onAddToCartClicked. Before a product loads the input is dropped.
        liveData.value?.let {
            it.selectedQuantity = productQuantity
            quantityText.value = productQuantity
        }
    }

    fun handleViewState(state: ViewState) = postState(state)
}
