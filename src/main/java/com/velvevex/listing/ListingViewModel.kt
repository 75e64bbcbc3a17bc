/*
 * Backs a paged product listing screen by giving its base class a paging source factory and
 * config, then reloading pages by changing the shared listing params and calling
 * invalidateDataSource. The title and filter groups are derived from the base class's successData,
 * and applyFilter rebuilds the filter list and category from that derived filter data. Cart and
 * liked-list calls collect interactor flows in viewModelScope and post outcomes to LiveData fields
 * the screen observes, while marketingManager records cart, favorite and list events. Because
 * applySelectedOrder rebuilds params from a construction-time snapshot, the final params depend on
 * the order in which filter and sort methods run.
 */
package com.velvevex.listing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import app.core.common.resource.ResourceProvider
import app.core.listing.data.paging.ListingPagingSourceFactory
import app.core.network.result.state.CartActionResult
import app.checkout.state.ErrorResult
import app.core.network.result.state.LoadResult
import result.SuccessResult
import app.checkout.state.ViewState
import com.velvevex.common.marketing.MarketingManager
import com.velvevex.core.base.viewmodel.BasePagingV2ViewModel
import com.velvevex.repository.interactors.account.favorite.LikedListInteractor
import com.velvevex.repository.interactors.cart.AddCartInteractor
import com.velvevex.repository.interactors.listing.ListingInteractor
import com.velvevex.repository.model.dto.CartItemDto
import com.velvevex.repository.model.dto.LikedStatusDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.cart.AddItemToShoppingCartResponse
import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.velvevex.repository.model.entities.listing.FilterItemEntity
import com.velvevex.repository.model.entities.listing.ListingEntity
import com.velvevex.repository.model.entities.listing.OrderByEntity
import com.velvevex.repository.model.enums.FilterType
import com.velvevex.repository.model.enums.OrderByType
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * listingInteractorParams is mutated in place by changeOrderBy, applyFilter and
 * applySelectedOrder, each followed by invalidateDataSource.
 */
class ListingViewModel(
    listingPagingSourceFactory: ListingPagingSourceFactory,
    listingPagingConfig: PagedList.Config,
    val storeInfoWrapper: StoreInfoWrapper,
    val listingInteractorParams: ListingInteractor.ListingParams,
    private val resourceProvider: ResourceProvider,
    private val addCartInteractor: AddCartInteractor,
    val likedListInteractor: LikedListInteractor,
    sharedValues: SharedValues,
    val tokenInfoWrapper: TokenInfoWrapper,
    val marketingManager: MarketingManager
) : BasePagingV2ViewModel<ListingEntity, ProductItemEntity>() {


    override val dataSourceFactory = listingPagingSourceFactory

    override val pagingConfig = listingPagingConfig

    /**
     * Snapshot of the params taken at construction. applySelectedOrder restores from it, so
     * later changes to the live params, other than the filter list and category, do not survive
     * that call.
     */
    private var listingDto = listingInteractorParams.listingDto.copy()

    /**
     * Receives each ViewState emitted while an add-to-cart flow runs.
     */
    val loadingStatus = MutableLiveData<ViewState>()
    /**
     * Holds the CartActionResult from a failed add-to-cart; liked-list failures are not posted
     * here.
     */
    val error = MutableLiveData<CartActionResult>()
    val message = MutableLiveData<BaseResponseMessage>()
    /**
     * Updated only after a liked-list call succeeds, or when updateLikedStatus is called directly.
     */
    val likedStatus = MutableLiveData<LikedStatusDto>()
    val toggle = MutableLiveData<Boolean>()

    /**
     * Starts empty, so titleData emits "" until a page arrives whose pageCount differs from "0".
     */
    var currentTitle = ""

    // An empty page keeps the previously shown title
    val titleData = successData.map {

        // pageCount is compared as text, so only the exact string "0" keeps the old title; for
        // example, "3" replaces it.
        if (it.pageCount != "0") {
            currentTitle = it.title
        }
        currentTitle
    }

    /**
     * Each emission builds a new list, but the group objects inside are the same ones held by
     * successData, so applyFilter's entries assignment changes those shared groups.
     */
    val filterData = successData.map {
        it.filter.toMutableList()
    }


    /**
     * Only ORDER_BY_NEW starts selected, so applySelectedOrder uses the newest order unless these
     * flags are changed elsewhere.
     */
    val orderByOptions = listOf(
        OrderByEntity(OrderByType.ORDER_BY_NEW.type, resourceProvider.getString(R.string.listing_order_by_new), true),
        OrderByEntity(OrderByType.ORDER_BY_PRICE_ASC.type, resourceProvider.getString(R.string.listing_order_by_price), false),
        OrderByEntity(OrderByType.ORDER_BY_PRICE_DESC.type, resourceProvider.getString(R.string.listing_order_by_price_desc), false),
        OrderByEntity(OrderByType.ORDER_BY_BEST_SELLERS.type, resourceProvider.getString(R.string.listing_order_by_best_sellers), false),
        OrderByEntity(OrderByType.ORDER_BY_A_Z.type, resourceProvider.getString(R.string.listing_order_a_z), false),
        OrderByEntity(OrderByType.ORDER_BY_Z_A.type, resourceProvider.getString(R.string.listing_order_z_a), false),
        OrderByEntity(OrderByType.ORDER_BY_DISCOUNT.type, resourceProvider.getString(R.string.listing_order_by_discount), false),
        OrderByEntity(OrderByType.ORDER_BY_DISCOUNT_DESC.type, resourceProvider.getString(R.string.listing_order_by_discount_desc), false)
    )

    /**
     * Null until the first successful page has been posted to successData.
     */
    val itemCount
        get() = successData.value?.itemCount

    /**
     * Does nothing when productId or qtype is null; otherwise sends a single cart line with the
     * quantity string passed through unchanged.
     */
    fun addToMarketCart(item: ProductItemEntity, quantity: String) {

        item.productId?.let { productId ->
            item.qtype?.let { qtype ->

                viewModelScope.launch {
                    addCartInteractor(
                        AddCartInteractor.Params(
                            listOf(
                                CartItemDto(
                                    productId,
                                    quantity,
                                    qtype
                                )
                            )
                        )
                    ).collect(object : FlowCollector<LoadResult<AddItemToShoppingCartResponse>> {
                        override suspend fun emit(result: LoadResult<AddItemToShoppingCartResponse>) {

                            // Results are posted with setValue, which needs the main thread;
                            // viewModelScope launches on the main dispatcher.
                            when (result) {
                                is SuccessResult<*> -> {
                                    result.data as AddItemToShoppingCartResponse
                                    message.value = result.message as BaseResponseMessage

                                    // Add-to-cart tracking fires only on success, after the
                                    // message has been posted.
                                    marketingManager.trackAddToCart(item, quantity)


                                }

                                is ErrorResult -> {
                                    val cartActionResult = result.error as CartActionResult
                                    error.value = cartActionResult
                                }
                                is ViewState -> loadingStatus.value = result as ViewState
                            }


                        }

                    })

                }
            }
        }

    }


    /**
     * Changes only the live params. The orderByOptions flags are left as they are, so a later
     * applySelectedOrder replaces this id with the selected option's id.
     */
    fun changeOrderBy(id: String) {
        listingInteractorParams.listingDto.orderBy = id
        this.invalidateDataSource()

    }

    fun applySelectedOrder() {
        // Resetting to the snapshot drops the order set by changeOrderBy since construction. The
        // filter list and category set by applyFilter are carried over. Only the order from
        // orderByOptions is put back on top.
        val liveDto = listingInteractorParams.listingDto
        // Example: changeOrderBy("x") followed by applySelectedOrder with ORDER_BY_NEW selected
        // ends with orderBy set to ORDER_BY_NEW's type. If no option is selected, orderBy keeps
        // the snapshot's value.
        listingInteractorParams.listingDto = listingDto.copy()
        // The live list object itself is reused rather than copied into the fresh params.
        listingInteractorParams.listingDto.filterList = liveDto.filterList
        listingInteractorParams.listingDto.categoryId = liveDto.categoryId
        val selectedOrder = orderByOptions.find { it.isSelected }
        selectedOrder?.let {
            listingInteractorParams.listingDto.orderBy = selectedOrder.id
        }
        invalidateDataSource()
    }

    /**
     * Skipped when productId is null. Errors and loading states are ignored, so a failed removal
     * leaves likedStatus unchanged.
     */
    fun removeLiked(item: ProductItemEntity) {
        viewModelScope.launch {
            item.productId?.let {
                likedListInteractor.removeFromLikedList(it)
                    .collect(object : FlowCollector<LoadResult<BaseResponseMessage>> {
                        override suspend fun emit(result: LoadResult<BaseResponseMessage>) {
                            when (result) {
                                is SuccessResult<*> -> {
                                    result.data as BaseResponseMessage
                                    result.message as BaseResponseMessage

                                    updateLikedStatus(item, false)
                                }

                                is ErrorResult -> {
                                    result.error
                                }
                                is ViewState ->  {

                                }
                            }
                        }

                    })
            }
        }

    }

    /**
     * Returns without reloading when filterData has no value yet, which is the case before any
     * successful page.
     */
    fun applyFilter(filterItemEntity: FilterItemEntity) {
        val mFilterData = filterData.value
        mFilterData?.let { list ->
            val filterList = mutableListOf<String>()
            // The group whose title matches takes the incoming entries; then the selected entries
            // of every group are gathered.
            list.forEach { item ->
                if (item.title == filterItemEntity.title) {
                    item.entries = filterItemEntity.entries
                }
                item.entries.forEach { entry ->
                    if (entry.selected) {
                        // Radio-style groups set the category, and the last selected entry wins.
                        // For example, a brand group with A and B selected plus a radio group with
                        // C selected gives filterList [A, B] and categoryId C. If no radio entry
                        // is selected, the previous categoryId is kept.
                        if (item.type == FilterType.SEARCH_RADIOBUTTON.type) {
                            listingInteractorParams.listingDto.categoryId = entry.value
                        } else
                            filterList.add(entry.value)
                    }
                }
            }
            // The old filter list is replaced, not merged, so deselected values drop out.
            listingInteractorParams.listingDto.filterList = filterList
            invalidateDataSource()
        }


    }

    /**
     * Public and also used by addLiked and removeLiked; the posted productId can be null only when
     * a caller passes such an item directly.
     */
    fun updateLikedStatus(item: ProductItemEntity, liked: Boolean) {
        likedStatus.value = LikedStatusDto(item.productId, liked)
    }

    /**
     * Mirrors removeLiked, but on success it records a favorite event before posting liked = true.
     * Failures post nothing.
     */
    fun addLiked(item: ProductItemEntity) {
        viewModelScope.launch {
            item.productId?.let {
                likedListInteractor.addToLikedList(it)
                    .collect(object : FlowCollector<LoadResult<BaseResponseMessage>> {
                        override suspend fun emit(result: LoadResult<BaseResponseMessage>) {
                            when (result) {
                                is SuccessResult<*> -> {
                                    result.data as BaseResponseMessage
                                    result.message as BaseResponseMessage

                                    marketingManager.trackAddToFavorites(item)


                                    updateLikedStatus(item, true)
                                }

                                is ErrorResult -> {
                                    result.error
                                }
                                is ViewState -> {

                                }
                            }

                        }
                    })

            }
        }
    }

    /**
     * Passes the arguments to marketingManager unchanged; this class does not check categoryId or
     * screenName.
     */
    fun trackProducts(
        productItemEntity: List<ProductItemEntity>,
        categoryId: String,
        screenName: String?
    ) {
        marketingManager.trackProductList(productItemEntity, categoryId, screenName)
    }


}
