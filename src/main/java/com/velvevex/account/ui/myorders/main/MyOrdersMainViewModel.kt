package com.velvevex.account.ui.myorders.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.checkout.state.ContentStatus
import app.checkout.state.InitialStatus
import app.checkout3.CheckoutTaggedHolder
import app.common.runnable.StorePreferences
import app.di.AppResources
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.data.flatMapData
import com.velvevex.repository.data.orders.source.remote.model.request.OrdersRequest
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.hybrisinteractors.order.GetOrderBannerInteractor
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.TokenInfoWrapper
import events.OfflineRefreshManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import orders.OrdersState
import orders.OrdersStatusViewState
import orders.OrdersViewState
import orders.search.OrderSearchSummaryViewState
import quickfilters.OrderSearchSummaryViewState2
import actions.FilterDetailAdapter
class MyOrdersMainViewModel(
    private val sharedValues: SharedValues,
    private val tokenInfo: TokenInfoWrapper,
    storePreferences: StorePreferences,
    appResources: AppResources,
    private val storeRepository: StoreUseCase,
    private val orderRepository: GetOrderBannerInteractor,
    private val ordersUseCase: CheckoutTaggedHolder,
) : BaseViewModel() {

    val bannerLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Starts as InitialStatus with no orders, so canLoadMore() returns false until the status
     * becomes ContentStatus.
     */
    private val _ordersState = MutableStateFlow(OrdersStatusViewState(InitialStatus, false, OrdersState.emptyOrders))
    val ordersStateFlow = _ordersState
        .asStateFlow()

    /**
     * Holds interval, search text, status filter and pagination; fetchOrders reads it on every
     * call, so update it before fetching.
     */
    private var filterState: OrdersState = OrdersState()


    private val _paginationState = MutableStateFlow(OrdersViewState(null, null))
    val paginationStateFlow = _paginationState
        .asStateFlow()

    private val _quickFilterState = MutableStateFlow(OrderSearchSummaryViewState2("", 0, emptyList()))
    val quickFilterStateFlow = _quickFilterState
        .asStateFlow()

    private val _toastState = MutableStateFlow<OrderSearchSummaryViewState>(OrderSearchSummaryViewState("", 0))
    val toastStateFlow = _toastState.asStateFlow()

    private val _statusState = MutableStateFlow<FilterDetailAdapter>(FilterDetailAdapter(""))
    val statusStateFlow = _statusState.asStateFlow()


    private val _refreshChannel = OfflineRefreshManager.createChannel()
    private val _refreshFlow = _refreshChannel.receiveAsFlow()


    /**
     * BaseViewModel.loadData() metodunu override ediyor.
     */
    override suspend fun loadData() {
        // A reload always restarts at page 1. fetchOrders only launches its flow and returns, so
        // the banner request runs alongside it, not after it.
        fetchOrders(pageIndex = 1)
        viewModelScope.launch {
            fetchOrderBannerMessage(viewModel = this@MyOrdersMainViewModel)
        }
    }

    fun fetchOrders(pageIndex: Int) {

        val interval = filterState.interval
        val searchFilter = filterState.searchFilter
        val selectedStatusFilter = filterState.selectedStatusFilter

        // With no selected store the id is sent as an empty string, and the request is still made.
        val request = OrdersRequest(
            ordersUseCase.storeUseCase.getSelectedStoreId() ?: "",
            interval,
            pageIndex,
            searchFilter,
            selectedStatusFilter
        )

        val ordersFlow = ordersUseCase.ordersRepository.fetchOrders(
            request
        ).flatMapData {
            flowOf(OrdersStateMapper(ordersUseCase).toUiModel(it))
        }

        // Each call starts its own collection in viewModelScope and does not cancel earlier ones;
        // all stop when the scope is cleared.
        ordersFlow.fetchOrdersOnEachResource(
            viewModel = this,
            pageIndex = pageIndex
        ).safeLaunchIn(viewModelScope)
    }


    /**
     * Arama sorgusunu güncelle
     */
    fun updateSearchQuery(query: String?) {
        // A null query becomes an empty search; the other filters are kept and paging restarts at
        // 1.
        filterState = this.filterState.copy(searchFilter = query ?: "")
        fetchOrders(pageIndex = 1)
    }

    fun canLoadMore(): Boolean {
        // A null pagination also counts as having no next page, so no more pages can load.
        val hasNextPage = filterState.pagination?.nextPage != null
        return (_ordersState.value.status == ContentStatus
                && hasNextPage)
    }
}
