package com.velvevex.account.ui.myorders.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.checkout.state.ContentStatus
import app.checkout.state.InitialStatus
import combined.CombinedUseCase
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
import app.checkout.state.EmptyStatus
import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.Result
import app.checkout.state.Success
import app.order.Orders
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import orders.OrdersState
import orders.OrdersStatusViewState
import orders.OrdersViewState
import orders.search.OrderSearchSummaryViewState
import orders.quickfilter.OrderQuickFilterViewState
class MyOrdersMainViewModel(
    val sharedValues: SharedValues,
    val tokenInfo: TokenInfoWrapper,
    storePreferences: StorePreferences,
    appResources: AppResources,
    private val storeRepository: StoreUseCase,
    private val orderRepository: GetOrderBannerInteractor,
    private val ordersUseCase: CombinedUseCase,
) : BaseViewModel() {

    val bannerLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Starts as InitialStatus with no orders, so canLoadMore() returns false until the status
     * becomes ContentStatus.
     */
    private val _ordersState = MutableStateFlow(OrdersStatusViewState(InitialStatus, false, OrdersState.EMPTY))
    val ordersStateFlow = _ordersState
        .asStateFlow()

    /**
     * Holds interval, search text, status filter and pagination; fetchOrders reads it on every
     * call, so update it before fetching.
     */
    var filterState: OrdersState = OrdersState()

    /** Incremented by every fetchOrders call; only the latest call's results are shown. */
    private var ordersRequestId = 0


    private val _paginationState = MutableStateFlow(OrdersViewState(null, null))
    val paginationStateFlow = _paginationState
        .asStateFlow()

    private val _quickFilterState = MutableStateFlow(OrderQuickFilterViewState())
    val quickFilterStateFlow = _quickFilterState
        .asStateFlow()

    private val _toastState = MutableStateFlow<OrderSearchSummaryViewState>(OrderSearchSummaryViewState("", 0))
    val toastStateFlow = _toastState.asStateFlow()

    // Kept out: the status filter state is the order list's Compose filters' (orders/OrdersMainContent, which can't
    // be made to compile, see the README), and no FilterDetailAdapter takes a String:
    // private val _statusState = MutableStateFlow<FilterDetailAdapter>(FilterDetailAdapter(""))
    // val statusStateFlow = _statusState.asStateFlow()

    private val _refreshChannel = OfflineRefreshManager.createChannel()
    val refreshFlow = _refreshChannel.receiveAsFlow()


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
        val requestId = ++ordersRequestId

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

        // Each call starts its own collection in viewModelScope; an earlier one stops without
        // showing its results once a newer call starts, and all stop when the scope is cleared.
        ordersFlow.takeWhile { requestId == ordersRequestId }.fetchOrdersOnEachResource(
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
        val hasNextPage = filterState.pagination?.let { (it.currentPage ?: 0) < (it.totalPages ?: 0) } == true
        return (_ordersState.value.status == ContentStatus
                && hasNextPage)
    }

    /** The list reached its end: more loads while the shown page is not the last one. */
    fun shouldLoadMore(): Boolean = canLoadMore()

    /** Fetches the page after the last one shown, which the list adds to its rows. */
    fun onRequestNextPage() = fetchOrders((filterState.pagination?.currentPage ?: 0) + 1)

    /**
     * Shows the fetched page: the status goes from loading to content (or empty, or the error), a
     * first page replaces the list and a later one is added to it, and the filter state keeps the
     * pagination, the order count and the status filters.
     */
    private fun Flow<Result>.fetchOrdersOnEachResource(viewModel: MyOrdersMainViewModel, pageIndex: Int): Flow<Result> =
        onEach { result ->
            when (result) {
                is LoadingState -> viewModel._ordersState.update { it.copy(status = InitialStatus) }
                is Success -> {
                    val orders = result.data as Orders
                    val shown = if (pageIndex == 1) orders.orderList
                        else viewModel._paginationState.value.orders.orEmpty() + orders.orderList
                    viewModel.filterState = viewModel.filterState.copy(pagination = orders.pagination,
                        orderCount = shown.size, statusFilterList = orders.statusFilters)
                    viewModel._paginationState.value = OrdersViewState(shown, null)
                    viewModel._ordersState.value = OrdersStatusViewState(if (shown.isEmpty()) EmptyStatus else ContentStatus,
                        viewModel._ordersState.value.isMarketSelected, viewModel.filterState)
                }
                is Failure -> viewModel._ordersState.update { it.copy(status = ErrorResult(result.errorData)) }
                else -> {}
            }
        }

    /** Puts the store's order banner text into [MyOrdersMainViewModel.bannerLiveData]. */
    private suspend fun fetchOrderBannerMessage(viewModel: MyOrdersMainViewModel) {
        val storeId = ordersUseCase.storeUseCase.getSelectedStoreId() ?: return
        orderRepository.fetchBannerText(storeId) { viewModel.bannerLiveData.value = it }
    }
}
