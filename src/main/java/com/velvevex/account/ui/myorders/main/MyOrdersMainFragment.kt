package com.velvevex.account.ui.myorders.main

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentMyOrdersMainBinding
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.velvevex.account.R
import dagger.hilt.android.AndroidEntryPoint
import checkout.payment.creditcardatdoor.CreditCardAtDoorItemDecoration
import extensions.getResult
// Kept out: lansatix/ClickDispatcher is a merge of unrelated roles that can't be made to compile (see the README):
// import lansatix.ClickDispatcher
import app.ui.helpers3.UiHelpers
import orders.MyOrdersAction
import orders.MyOrdersAdapter
import orders.MyOrdersResultHandler
import orders.MyOrdersStateCollector
// Kept out: OrdersMainContent (the order list's Compose filters) can't be made to compile (see the README):
// import orders.OrdersMainContent
import pagination.EndlessScrollHelper

@AndroidEntryPoint
class MyOrdersMainFragment :
    Hilt_MyOrdersMainFragment<FragmentMyOrdersMainBinding>(FragmentMyOrdersMainBinding::inflate) {

    val viewModel: MyOrdersMainViewModel by viewModels()
    private val paginationHelper = lazy { EndlessScrollHelper() }
    private val adapter = lazy(MyOrdersAction(this, 0))

    override val screenName: String
        get() = "Siparişlerim"

    /**
     * The fragment keeps the lazy adapter across view recreation, so the paginator is detached and
     * the adapter unset to drop their hold on the destroyed RecyclerView.
     */
    override fun onDestroyView() {
        paginationHelper.value.detach()
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getResult(viewModel.bannerLiveData, MyOrdersResultHandler(this, 1))
        launchAndRepeatWithViewLifecycle {
            viewModel.paginationStateFlow.collect(MyOrdersStateCollector(this@MyOrdersMainFragment, 0))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.ordersStateFlow.collect(MyOrdersStateCollector(this@MyOrdersMainFragment, 1))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.refreshFlow.collect(MyOrdersStateCollector(this@MyOrdersMainFragment, 2))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.toastStateFlow.collect(MyOrdersStateCollector(this@MyOrdersMainFragment, 3))
        }
        // Setup continues after opening the link even when logged out.
        if (!viewModel.tokenInfo.isLogin()) {
            UiHelpers.openNormalLink(this)
        }
        val mainTitle =
            getString(R.string.my_orders_title)
        binding.appBarBinding.setText(mainTitle)
        // Goes back, as lansatix.ClickDispatcher's kind 10 does (that grab-bag is not yet in the build).
        binding.appBarBinding.imageView.setOnClickListener { activity?.onBackPressed() }
        binding.searchBoxView.onTextSearchActionListener = { MyOrdersResultHandler(this, 0)(it) }
        binding.searchBoxView.onTextCleared = { MyOrdersAction(this, 1)() }
        // The cast throws ClassCastException if the lazy value is not a MyOrdersAdapter.
        val adapter = adapter.value as MyOrdersAdapter
        binding.recyclerView.adapter = adapter
        // Adds the decoration once, so a rerun on the same RecyclerView does not apply it twice.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(CreditCardAtDoorItemDecoration(this, 4))
        }
        val layoutManager = binding.recyclerView.layoutManager
        // Infinite scroll is wired only for a LinearLayoutManager; any other layout manager loads
        // just the first page.
        if (layoutManager is LinearLayoutManager) {
            paginationHelper.value.attach(
                binding.recyclerView,
                { layoutManager.findLastVisibleItemPosition() },
                viewModel::onRequestNextPage,
                viewModel::shouldLoadMore
            )
        }
        // Kept out: OrdersMainContent can't be made to compile (see its import above):
        // // Compositions are disposed with the view lifecycle, not the fragment's, so a back-stacked
        // // fragment releases them in onDestroyView.
        // binding.composeView1.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // binding.composeView1.setContent {
        //     OrdersMainContent(this, 1)
        // }
        // binding.composeView3.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // binding.composeView3.setContent {
        //     OrdersMainContent(this, 3)
        // }
        // binding.composeView2.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // binding.composeView2.setContent {
        //     OrdersMainContent(this, 5)
        // }
        // The flag lives in the ViewModel and outlives the view, so it is cleared after fetching
        // page 1 to keep a recreated view from refetching.
        if (viewModel.sharedValues.isUpdateMyOrdersList) {
            viewModel.fetchOrders(1)
            viewModel.sharedValues.isUpdateMyOrdersList = false
        }
        binding.stateLayout.infoButtonListener { MyOrdersAction(this, 2)() }
    }

}
