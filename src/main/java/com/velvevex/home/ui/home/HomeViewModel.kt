/*
 * Backs the home screen: it loads home modules through HomeInteractor, keeps the liked state of
 * recommendation products in step with the liked list held in SharedValues, and runs cart,
 * store-selection, delivery-mode and deep-link requests. Each request launches in viewModelScope,
 * collects an interactor flow and branches on SuccessResult, ErrorResult or ViewState, handing
 * results to base-class handlers, to LiveData fields or to caller callbacks. Home data sits in the
 * base dataLiveData. Liked operations change its product objects in place and then set
 * boolLiveData. Location and store choices go to PrefManager and StoreInfoWrapper, and
 * validateCart keeps its arguments in fields after the call.
 */
package com.velvevex.home.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.core.providers.ResourceProvider
import app.base.data.prefs.PrefManager
import app.checkout.state.ErrorResult
import result.SuccessResult
import app.checkout.state.ViewState
import app.base.resources.R
import app.base.ui.utils.FragmentUtils
import com.onesignal.OneSignal
import com.velvevex.common.marketing.MarketingManager
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.account.StorePickUpModeInteractor
import com.velvevex.repository.interactors.account.favorite.LikedListInteractor
import com.velvevex.repository.interactors.cart.AddCartInteractor
import com.velvevex.repository.interactors.cart.GetCartIdInteractor
import com.velvevex.repository.interactors.cart.ValidateCartInteractor
import com.velvevex.repository.interactors.common.DeliveryModeInteractor
import com.velvevex.repository.interactors.common.GetCustomUrlInteractor
import com.velvevex.repository.interactors.home.HomeInteractor
import com.velvevex.repository.model.dto.CartItemDto
import com.velvevex.repository.model.dto.CustomUrlDto
import com.velvevex.repository.model.dto.DeliveryModeDto
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.dto.StorePickUpModeDto
import com.velvevex.repository.model.dto.ValidateCartDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.entities.StorePickUpModeEntity
import com.velvevex.repository.model.entities.account.favorite.LikedList
import com.velvevex.repository.model.entities.cart.AddItemToShoppingCartResponse
import com.velvevex.repository.model.entities.cart.CartIdEntity
import com.velvevex.repository.model.entities.cart.ValidateCartEntity
import com.velvevex.repository.model.entities.common.customurl.CustomUrlEntity
import com.velvevex.repository.model.entities.home.BaseModuleEntity
import com.velvevex.repository.model.entities.home.CategoryItemEntity
import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.velvevex.repository.model.entities.home.RecommendationModuleEntity
import com.velvevex.repository.model.enums.HomeModuleType
import com.velvevex.repository.model.enums.OneSignalKeys
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HomeViewModel constructor(
    val homeInteractor: HomeInteractor,
    var storeInfoWrapper: StoreInfoWrapper,
    val sharedValues: SharedValues,
    val addCartInteractor: AddCartInteractor,
    val tokenInfoWrapper: TokenInfoWrapper,
    val likedListInteractor: LikedListInteractor,
    val validateCartInteractor: ValidateCartInteractor,
    val prefManager: PrefManager,
    val getCartIdInteractor: GetCartIdInteractor,
    val getCustomUrlInteractor: GetCustomUrlInteractor,
    val deliveryModeInteractor: DeliveryModeInteractor,
    val marketingManager: MarketingManager,
    private val resourceProvider: ResourceProvider,
    val storePickUpModeInteractor: StorePickUpModeInteractor
) : BaseViewModel<List<BaseModuleEntity>>() {

    /**
     * True until a category is assigned, which means loadHomeData requests the plain home page
     * rather than a category landing.
     */
    fun isCategoryMissing(): Boolean {
        return categoryItemEntity == null
    }

    /**
     * When set and its identifier is non-null, loadHomeData adds CategoryLandingParams with that
     * identifier. A null entity or a null identifier gives the default home request.
     */
    var categoryItemEntity: CategoryItemEntity? = null

    /**
     * Runs the same load as loadHomeData, but sets loadingFlag to true first. Only this method
     * writes the flag.
     */
    fun refreshHomeData() {
        loadingFlag = true
        loadHomeData()
    }

    /**
     * Starts as null and is set to true by refreshHomeData.
     */
    var loadingFlag: Boolean? = null
    /**
     * These location fields are filled only by validateCart, which overwrites all seven at once
     * before its request starts.
     */
    var storeInfoEntity: StoreInfoEntity? = null
    var selectedCityName: String? = null
    var selectedTownName: String? = null
    var selectedDistrictName: String? = null
    var selectedCityCode: String? = null
    var selectedTownCode: String? = null
    var selectedDistrictCode: String? = null

    /**
     * Set to true after liked flags on the current home list are rewritten in place. The list
     * object itself does not change, so this value is the only LiveData change tied to those
     * edits.
     */
    val boolLiveData = MutableLiveData<Boolean>()
    val validateCartLiveData = MutableLiveData<ValidateCartEntity>()
    /**
     * Receives the ViewState of liked add and remove, of both cart-add paths and of validateCart,
     * so its states are not limited to favorites.
     */
    val likedErrorLiveData = MutableLiveData<ViewState>()
    /**
     * Written only by getLikedList.
     */
    private val likedListErrorLiveData = MutableLiveData<ViewState>()
    /**
     * Written only by getCartId, and which states reach it depends on showError.
     */
    val cartErrorLiveData = MutableLiveData<ViewState>()
    /**
     * Receives either the raw app link or the server-resolved actUrl from getCustomUrl.
     */
    var deepLinkLiveData = MutableLiveData<String>()

    /**
     * Builds the request parameters inside the coroutine, so a category assigned before the call
     * is included.
     */
    fun loadHomeData() {
        viewModelScope.launch {
            val homeInteractorParams = HomeInteractor.HomeInteractorParams()
            this@HomeViewModel.categoryItemEntity?.identifier?.let {
                homeInteractorParams.setCategoryLandingParams(
                    HomeInteractor.CategoryLandingParams(it)
                )
            }

            homeInteractor.run(homeInteractorParams).collect {
                when (it) {
                    is SuccessResult -> {
                        // Unchecked generic cast: only the List type is checked at runtime, and an
                        // element of another type would fail later when it is used as a
                        // BaseModuleEntity.
                        val list = it.data as List<BaseModuleEntity>

                        // Liked flags are applied only for logged-in users. When a liked list is
                        // cached, the new list is marked synchronously before handleXPaySuccess
                        // receives it. Otherwise getLikedList runs in its own coroutine, and its
                        // result is applied to whatever dataLiveData holds when it arrives.
                        if (tokenInfoWrapper.isLogin) {
                            val sharedList = sharedValues.likedList
                            if (sharedList != null) {
                                updateLikedProducts(list, sharedList)
                            } else {
                                getLikedList()
                            }
                        }

                        handleXPaySuccess(list, it.meta)
                    }
                    is ErrorResult -> {
                        // Errors go to the shared base handler, and no list is published.
                        handleXPayError(it.message)
                    }
                    is ViewState -> {
                        handleViewState(it)
                    }
                }
            }
        }
    }

    /**
     * Does nothing. Home content is fetched only when loadHomeData or refreshHomeData is called.
     */
    override suspend fun loadData() {}

    /**
     * A product with a null productId sends no request and changes nothing.
     */
    fun removeLikedList(item: ProductItemEntity) {
        viewModelScope.launch {
            item.productId?.let { productId ->
                likedListInteractor.removeFromLikedList(productId).collect {
                    when (it) {
                        is SuccessResult -> {
                            val message = it.data as BaseResponseMessage
                            val meta = it.meta

                            // The flags are recomputed from sharedValues.likedList as it stands
                            // after the request. Nothing happens unless both that list and
                            // dataLiveData hold a value.
                            val sharedList = sharedValues.likedList
                            if (sharedList != null) {
                                // Listeyi güncelle
                                dataLiveData.value?.let { homeDataList ->
                                    updateLikedProducts(homeDataList, sharedList)
                                    // Set only after the flags were rewritten, so observers see a
                                    // change just when the list was updated.
                                    boolLiveData.value = true
                                }
                            }
                        }
                        is ErrorResult -> {
                            handleXPayError(it.message)
                        }
                        is ViewState -> {
                            likedErrorLiveData.value = it
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the liked list for the current user. On success it reapplies sharedValues.likedList
     * to the current home data under the same conditions as the add and remove paths.
     */
    fun getLikedList() {
        viewModelScope.launch {
            likedListInteractor.getLikedList2().collect {
                when (it) {
                    is SuccessResult -> {
                        val message = it.data as LikedList
                        val meta = it.meta

                        val sharedList = sharedValues.likedList
                        // sharedValues dolduğunda listeyi güncelle

                        if (sharedList != null) {
                            // Listeyi güncelle
                            dataLiveData.value?.let { homeDataList ->
                                updateLikedProducts(homeDataList, sharedList)
                                boolLiveData.value = true
                            }
                        }

                    }
                    is ErrorResult -> {
                        handleXPayError(it.message)
                    }
                    is ViewState -> {
                        // Loading or error states of this fetch stay in the private LiveData and
                        // do not reach likedErrorLiveData.
                        likedListErrorLiveData.value = it
                    }
                }
            }
        }
    }

    /**
     * Calls callBack once the request finishes, on success and on ErrorResult alike, so the caller
     * always continues. ViewState emissions such as loading do not trigger it.
     */
    fun storePickUpMode(isPickUp: Boolean, callBack: () -> Unit) {
        viewModelScope.launch {
            storePickUpModeInteractor.run(
                StorePickUpModeInteractor.Params(
                    StorePickUpModeDto(
                        isPickUp
                    )
                )
            ).collect {
                when (it) {
                    is SuccessResult -> {
                        val response = it.data as StorePickUpModeEntity
                        val meta = it.meta
                        callBack()
                    }
                    is ErrorResult -> {
                        callBack()
                    }
                    is ViewState -> {

                    }
                }
            }
        }
    }

    fun addLikedList(item: ProductItemEntity) {
        viewModelScope.launch {
            item.productId?.let { productId ->
                likedListInteractor.addToLikedList(productId).collect {
                    when (it) {
                        is SuccessResult -> {
                            val message = it.data as BaseResponseMessage
                            val meta = it.meta
                            marketingManager.sendAddFavorite(item)
                            val sharedList = sharedValues.likedList

                            if (sharedList != null) {
                                // Listeyi güncelle

                                dataLiveData.value?.let { homeDataList ->
                                    updateLikedProducts(homeDataList, sharedList)
                                    boolLiveData.value = true
                                }
                            }
                        }
                        is ErrorResult -> {
                            handleXPayError(it.message)
                        }
                        is ViewState -> {
                            likedErrorLiveData.value = it
                        }
                    }
                }
            }
        }
    }

    /**
     * Only passes the flag to storeInfoWrapper inside a coroutine and does not touch the local
     * storeInfoEntity field.
     */
    fun updateIsMarketPickup(isMarketPickup: Boolean) {
        viewModelScope.launch {
            storeInfoWrapper.updateIsMarketPickup(isMarketPickup)
        }
    }

    /**
     * Preferences are written synchronously before the coroutine starts. cityName goes only to
     * preferences and posCode only to the wrapper, which is also told with true that a POS is
     * selected.
     */
    fun updateSelectedPosMarketInfo(
        cityName: String,
        posCode: String?,
        posName: String?,
        selectedStoreName: String?,
        storeInfo: String?,
    ) {
        prefManager.savePosMarketInfo(cityName, posName, selectedStoreName, storeInfo)
        viewModelScope.launch {
            storeInfoWrapper.updateSelectedPosInfo(true, posCode, posName, selectedStoreName)
        }
    }

    /**
     * The OneSignal market tag and the callback both run inside the completion lambda given to
     * saveStoreInfo, so they follow the save. A null deliveryMarketId skips the tag, but callback
     * still runs.
     */
    fun updateStoreInfoEntity(storeInfoEntity: StoreInfoEntity, callback: () -> Unit) {
        viewModelScope.launch {
            storeInfoWrapper.saveStoreInfo(storeInfoEntity) {
                storeInfoEntity.deliveryMarketId?.let {
                    OneSignal.sendTag(OneSignalKeys.MARKET_ID.key, it)
                }
                callback()
            }
        }
    }

    /**
     * Adds one item from a deep link without a qtype and sends no marketing event. The quantity
     * string is passed on unchanged.
     */
    fun addToMarketCartForDeepLink(itemId: String, quantity: String) {
        viewModelScope.launch {
            val params = AddCartInteractor.Params(
                listOf(
                    CartItemDto(itemId, quantity)
                )
            )
            addCartInteractor.run(params).collect {
                when (it) {
                    is SuccessResult -> {
                        val response = it.data as AddItemToShoppingCartResponse
                        val meta = it.meta

                        handleXPayMessage(meta)
                    }
                    is ErrorResult -> {
                        handleXPayError(it.message)
                    }
                    is ViewState -> {
                        // Shares likedErrorLiveData with the liked and cart paths.
                        likedErrorLiveData.value = it
                    }
                }
            }
        }
    }

    /**
     * Both itemId and qtype must be non-null, or no coroutine is launched and the call silently
     * does nothing.
     */
    fun addToMarketCart(item: ProductItemEntity, quantity: String) {
        item.itemId?.let { itemId ->
            item.qtype?.let { qtype ->
                viewModelScope.launch {
                    val params = AddCartInteractor.Params(
                        listOf(
                            CartItemDto(itemId, quantity, qtype)
                        )
                    )
                    addCartInteractor.run(params).collect {
                        when (it) {
                            is SuccessResult -> {
                                val response = it.data as AddItemToShoppingCartResponse
                                val meta = it.meta
                                handleXPayMessage(meta)
                                // The add-to-basket event is sent only after a successful response
                                // and after handleXPayMessage has received its meta.
                                marketingManager.sendAddToBasket(item, quantity)
                            }
                            is ErrorResult -> {
                                handleXPayError(it.message)
                            }
                            is ViewState -> {
                                likedErrorLiveData.value = it
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores every argument in the matching field before the request, so the values stay available
     * after validateCartLiveData fires.
     */
    fun validateCart(
        storeInfoEntity: StoreInfoEntity,
        selectedCityName: String,
        selectedTownName: String,
        selectedDistrictName: String,
        selectedCityCode: String,
        selectedTownCode: String,
        selectedDistrictCode: String
    ) {

        this.storeInfoEntity = storeInfoEntity
        this.selectedCityName = selectedCityName
        this.selectedTownName = selectedTownName
        this.selectedDistrictName = selectedDistrictName
        this.selectedCityCode = selectedCityCode
        this.selectedTownCode = selectedTownCode
        this.selectedDistrictCode = selectedDistrictCode

        viewModelScope.launch {
            // isMarketPickup is nullable, so only an explicit true picks pickupMarketId, and null
            // or false picks deliveryMarketId. The chosen id and marketCartId must be non-null, or
            // `!!` throws inside the coroutine.
            val marketId = if (storeInfoEntity.isMarketPickup == true) {
                storeInfoEntity.pickupMarketId!!
            } else {
                storeInfoEntity.deliveryMarketId!!
            }
            val params = ValidateCartInteractor.Params(
                ValidateCartDto(
                    marketId,
                    storeInfoEntity.marketCartId!!,
                    null
                )
            )
            validateCartInteractor.run(params).collect {
                when (it) {
                    is SuccessResult -> {
                        val response = it.data as ValidateCartEntity
                        val meta = it.meta
                        // postValue hands the response to the main thread asynchronously, unlike
                        // the direct value writes used elsewhere here.
                        validateCartLiveData.postValue(response)
                    }
                    is ErrorResult -> {
                        handleXPayError(it.message)
                    }
                    is ViewState -> {
                        likedErrorLiveData.value = it
                    }
                }
            }
        }
    }

    /**
     * A logged-out user gets successCallBack with an empty string at once and no request is made.
     */
    fun getCartId(
        storeInfoEntity: StoreInfoEntity,
        showError: Boolean,
        successCallBack: (String) -> Unit,
        failureCallBack: () -> Unit,
    ) {
        if (tokenInfoWrapper.isLogin) {
            viewModelScope.launch {
                // The id depends on the store type. MARKET uses the pickup or delivery market id
                // with the same isMarketPickup == true rule as validateCart, STORE uses storeId,
                // and any other or unmapped type sends an empty id. The MARKET and STORE ids must
                // be non-null because of `!!`.
                val storeTypeId = StoreType.fromInt(storeInfoEntity.selectedStoreType)
                val id = storeTypeId?.let {
                    when (it) {
                        StoreType.MARKET -> {
                            if (storeInfoEntity.isMarketPickup == true) {
                                storeInfoEntity.pickupMarketId!!
                            } else {
                                storeInfoEntity.deliveryMarketId!!
                            }
                        }
                        StoreType.STORE -> {
                            storeInfoEntity.storeId!!
                        }
                        else -> {
                            ""
                        }
                    }
                } ?: ""
                getCartIdInteractor.run(
                    GetCartIdInteractor.CartIdArgs(
                        storeInfoEntity.selectedStoreType,
                        StoreIdDto(id)
                    )
                ).collect {
                    when (it) {
                        is SuccessResult -> {
                            val response = it.data as CartIdEntity
                            val meta = it.meta
                            successCallBack(response.cartId)
                        }
                        is ErrorResult -> {
                            failureCallBack()
                        }
                        is ViewState -> {
                            // With showError true every ViewState, including non-error ones, goes
                            // to cartErrorLiveData. With false only ViewState.Error does, so other
                            // states stay silent.
                            if (showError) {
                                cartErrorLiveData.value = it
                            } else {
                                when (it) {
                                    is ViewState.Error -> {
                                        cartErrorLiveData.value = it
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
        } else {
            successCallBack("")
        }
    }

    /**
     * Reads market id, mode and POS code from storeInfoWrapper synchronously before launching, so
     * the request uses the values present at call time.
     */
    fun setDeliveryMode(cartId: String, successCallBack: () -> Unit) {
        val marketId = storeInfoWrapper.selectedStoreId
        val params =
            if (storeInfoWrapper.getIsMarketPickUpAndMarketSelected()) "pickup" else ""
        val posCode = storeInfoWrapper.marketPosCodeWhenMarketSelected
        val deliveryMode = params
        viewModelScope.launch {
            deliveryModeInteractor.run(
                DeliveryModeInteractor.Params(
                    deliveryModeDto = DeliveryModeDto(
                        marketId = marketId,
                        deliveryMode = deliveryMode,
                        posCode = posCode,
                        cartId = cartId
                    )
                )
            ).collect {
                when (it) {
                    is SuccessResult -> {
                        val response = it.data
                        val meta = it.meta
                        // successCallBack runs on both success and ErrorResult, so the caller
                        // continues even when the mode could not be set.
                        successCallBack()
                    }
                    is ErrorResult -> {
                        successCallBack()
                    }
                    is ViewState -> {
                    }
                }
            }
        }
    }

    /**
     * Changes product objects in place in every recommendation module of the list, and neither
     * returns a value nor sets boolLiveData. All flags are cleared first so that products dropped
     * from favorites lose their mark. Example: products A, B and C with favorite ids [B] end as A
     * false, B true, C false. Each product is compared with each favorite id, so the work grows
     * with products times favorites.
     */
    fun updateLikedProducts(homeDataList: List<BaseModuleEntity>, likedList: LikedList) {
        var recommendationUiModelList = homeDataList.filterIsInstance<RecommendationModuleEntity>()
        recommendationUiModelList.forEach {
            if (it is RecommendationModuleEntity) {
                val recommendationItem = it.typeData
                // Önce tüm ürünlerin isLiked özelliğini sıfırla
                recommendationItem.productList.forEach { product ->
                    product.isLiked = false
                }

                // Eğer ürün id'si likedList içinde varsa isLiked özelliğini güncelle
                recommendationItem.productList.forEach { product ->
                    likedList.favoriteListProductIds.forEach { favoriteProductId ->
                        if (product.productId == favoriteProductId.id) {
                            product.isLiked = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike updateLikedProducts, this looks only at the first module whose mdName matches the
     * recommendation module name, and it sets boolLiveData only when a flag actually changes. That
     * module must be a RecommendationModuleEntity, or the cast throws. Nothing happens when
     * dataLiveData or sharedValues.likedList is null.
     */
    fun syncRecommendationLikes() {
        val homeDataList = dataLiveData.value
        val recommendationItem =
            homeDataList?.firstOrNull { it.mdName == HomeModuleType.RECOMMENDATION.moduleName }
                ?.let {
                    (it as RecommendationModuleEntity).typeData.productList
                }
        val likedList = sharedValues.likedList
        if (likedList != null) {
            recommendationItem?.forEach { product ->
                if (likedList.favoriteListProductIds.find { it.id == product.productId } == null) {
                    if (product.isLiked) {
                        product.isLiked = false
                        boolLiveData.value = true
                    }
                } else {
                    if (!product.isLiked) {
                        product.isLiked = true
                        boolLiveData.value = true
                    }
                }
            }
        }
    }

    /**
     * Writes the codes to preferences only and leaves the selectedCityCode-style fields, which
     * only validateCart sets, unchanged.
     */
    fun saveLocationCodes(selectedCityCode: String, selectedTownCode: String, selectedDistrictCode: String) {
        prefManager.saveSelectedLocationCodes(selectedCityCode, selectedTownCode, selectedDistrictCode)
    }

    /**
     * Writes the names to preferences only and leaves the selected name fields unchanged.
     */
    fun saveLocation(selectedCityName: String, selectedTownName: String, selectedDistrictName: String) {
        prefManager.saveSelectedLocationNames(selectedCityName, selectedTownName, selectedDistrictName)
    }

    /**
     * A null sharedValues.appLink makes this a no-op. The link is cleared only when it is
     * published directly or when the server request emits. With an empty marketId, or when neither
     * branch matches, it stays in sharedValues, so a later call can still handle it.
     */
    fun getCustomUrl(marketId: String) {
        val uri = sharedValues.appLink
        uri?.let {
            val deeplinkString = it.toString()
            val schemeName = resourceProvider.getString(R.string.deeplink_scheme)

            // A link that carries the app scheme and whose first path part contains "market" is
            // published as it is. Otherwise a first path segment of exactly "market" is resolved
            // by the server.
            if (deeplinkString.contains(schemeName) && FragmentUtils.getPathList(it).firstOrNull()?.contains("market") == true) {
                deepLinkLiveData.value = it.toString()
                sharedValues.appLink = null
            } else if (it.pathSegments.firstOrNull() == "market") {
                if (marketId.isNotEmpty()) {
                    viewModelScope.launch {
                        getCustomUrlInteractor.run(
                            GetCustomUrlInteractor.Params(
                                CustomUrlDto(
                                    url = it.toString(),
                                    storeId = marketId
                                )
                            )
                        ).collect {
                            // Cleared on every emission, including a first ViewState, before the
                            // result is examined. A failed lookup therefore still consumes the
                            // link.
                            sharedValues.appLink = null
                            when (it) {
                                is SuccessResult -> {
                                    // A null response, or one whose active flag is not true,
                                    // publishes nothing. ErrorResult is ignored as well, so
                                    // failures produce no deep link.
                                    val response = it.data as CustomUrlEntity?
                                    val meta = it.meta
                                    response?.let {
                                        if (response.active == true) {
                                            deepLinkLiveData.value = response.actUrl
                                        }
                                    }
                                }
                                is ErrorResult -> {
                                }
                                is ViewState -> {
                                    // Only ViewState emissions reach the base handler here, and
                                    // the link has already been cleared by then.
                                    handleViewState(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


}
