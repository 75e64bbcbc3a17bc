/*
 * Shows a paged product listing in a grid that switches between one and two columns and can be
 * filtered, sorted and acted on per item. The fragment observes the view model's streams: paged
 * lists go to the adapter, state streams drive the progress bar, a full-screen loader or the login
 * screen, and filter data is pushed into an open filter dialog. Row callbacks from the adapter
 * lead to cart, favorite, detail and notify-me actions. Liked flags on loaded items are matched
 * against the shared liked list on resume and after favorite errors. The filter and order dialogs
 * report back through the two listener interfaces the fragment implements.
 */
package com.velvevex.listing

import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.common.dialog.notifyme.NotifyMeDialogFragment
import com.velvevex.core.ui.BaseFragment
import app.checkout.state.ViewState
import com.velvevex.listing.databinding.FilterV2Binding
import com.velvevex.listing.databinding.ListingBinding
import com.velvevex.listing.ui.adapter.ListingAdapter
import com.velvevex.listing.ui.filterv2.FilterV2Fragment
import com.velvevex.listing.ui.filterv2.adapter.FilterV2Adapter
import com.velvevex.listing.ui.order.OrderFragment
import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.velvevex.repository.model.entities.listing.FilterItemEntity
import com.velvevex.repository.model.enums.ListingColumnType
import com.velvevex.repository.model.enums.LoginOpenType
import com.velvevex.repository.shared.SharedValues
import com.velvevex.utils.extensions.FragmentUtils
import javax.inject.Inject

class ListingFragment : BaseFragment<ListingBinding>(),
    FilterV2Fragment.OnFilterFragmentInteractionListener,
    OrderFragment.OnOrderFragmentInteractionListener {

    private val viewModel : ListingViewModel by viewModels { provideViewModelFactory() }

    /**
     * Built on first access, so the store type and columnType are read at that moment; later
     * column changes reach the adapter only through its columns property, as the column button
     * does.
     */
    val listingAdapter: ListingAdapter by lazy {
        ListingAdapter(
            ::onItemSelected,
            ::onAddToCart,
            ::onFavoriteBtnClicked,
            ::onMaxQuantityError,
            ::onMinQuantityError,
            ::onNotifyMeClicked,
            viewModel.storeInfoWrapper.selectedStoreType,
            columnType.columnCount
        )
    }

    @Inject
    lateinit var sharedValues: SharedValues

    /**
     * Used as the grid's span count when the view is created and read by the span lookup on every
     * call; setColumnCount changes only this value, not columnType, the adapter or the decoration.
     */
    private var columnCount = 2

    var columnType = ListingColumnType.TWO

    /**
     * Each decoration is a single instance kept for the fragment's life, so removeItemDecoration
     * gets the same object that was added.
     */
    private val singleColumnDecoration = SingleColumnDecoration()
    private val twoColumnDecoration = TwoColumnDecoration()

    override fun getLayoutId() = R.layout.fragment_listing

    override fun onResume() {
        super.onResume()
        refreshLikedStates()
    }

    /**
     * Sets each loaded item's isLiked to whether its productId is among the shared
     * favoriteListProductIds, and returns early if either list is null. Example: A is liked and B
     * is not, and the shared list holds only B; A becomes false, B becomes true, and one redraw
     * follows. If every flag already matched, there is no redraw.
     */
    private fun refreshLikedStates() {
        val productList = listingAdapter.currentList ?: return
        val likedList = sharedValues.likedList ?: return
        var isAdapterDataChanged = false
        for (item in productList) {
            if (likedList.favoriteListProductIds
                    .firstOrNull { it.id == item.productId } != null
            ) {
                if (!item.isLiked) {
                    isAdapterDataChanged = true
                    item.isLiked = true
                }
            } else if (item.isLiked) {
                isAdapterDataChanged = true
                item.isLiked = false
            }
        }
        // The flags are changed in place on the listed objects rather than by submitting a new
        // list, so the whole adapter is told to redraw.
        if (isAdapterDataChanged) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    fun refreshFavorites() {
        refreshLikedStates()
    }

    /**
     * Only stores the value; it affects the layout manager only if set before onViewCreated runs.
     */
    fun setColumnCount(columnCount: Int) {
        this.columnCount = columnCount
    }

    fun getColumnCount() = columnCount

    override fun observeDataChanges() {
        FragmentUtils.observe(this, viewModel.pagedList) {
            listingAdapter.submitList(it)
        }

        // Main-data and login states both go to handleLoginState (full-screen loader), while
        // child-data state goes to updateLoadingState (progress bar and the adapter's state row).
        FragmentUtils.observe(this, viewModel.stateMainData) {
            handleLoginState(it)
        }

        FragmentUtils.observe(this, viewModel.stateChildData) {
            updateLoadingState(it)
        }

        // Sends each successful result's products for tracking, with the category id taken from
        // the request parameters and the category name from the response, which may be null.
        FragmentUtils.observe(this, viewModel.successData) {
            val products = it.products
            val listingPageCategoryId = viewModel.interactorParams.request.categoryId
            val listingPageCategoryName = it.metaCategory?.name
            viewModel.trackProducts(products, listingPageCategoryId, listingPageCategoryName)
        }

        // Acts only while the filter dialog is showing under the tag btnFilter uses and the item
        // count is known; it replaces that dialog adapter's items, redraws it and updates its
        // apply button with the count.
        FragmentUtils.observe(this, viewModel.filterData) {
            val filterFragment =
                parentFragmentManager.findFragmentByTag(FilterV2Fragment::class.java.toString())
            val itemCount = viewModel.itemCount
            if (filterFragment != null && itemCount != null)
                with(filterFragment as FilterV2Fragment) {
                    (binding as FilterV2Binding).recyclerView.adapter.apply {
                        this as FilterV2Adapter
                        items = it
                    }
                    (binding as FilterV2Binding).recyclerView.adapter?.notifyDataSetChanged()
                    updateApplyButton(itemCount)
                }
        }

        FragmentUtils.observe(this, viewModel.titleData) {
            binding.tvTitle.text =
                it
        }

        FragmentUtils.observe(this, viewModel.cartResult) {
            handleCartResult(it)
        }

        FragmentUtils.observe(this, viewModel.loginStateData) {
            handleLoginState(it)
        }

        FragmentUtils.observe(this, viewModel.message) {
            showMessageDialog(it)
        }

        // Non-null errors are handled like cart results; the loader is hidden on every emission,
        // including null.
        FragmentUtils.observeNullable(this, viewModel.error) {
            if (it != null) {
                handleCartResult(it)
            }
            FragmentUtils.hideLoading(this)
        }

        // Resets one product's isLiked to the value carried in the error data. Nothing happens if
        // the data or its productId is null; the item is changed only when the shared liked list
        // exists, but the list is redrawn either way.
        FragmentUtils.observeNullable(this, viewModel.errorData) { data ->
            val productId = data?.productId ?: return@observeNullable
            val productList = listingAdapter.currentList
            if (productList != null && sharedValues.likedList != null) {
                productList.firstOrNull { item ->
                    item.productId == productId
                }?.isLiked = data.isLiked
            }
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        FragmentUtils.observeNullable(this, viewModel.toggle) {
            if (it == true) {
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun fetchData() {
        viewModel.invalidateDataSource()
    }

    /**
     * Clearing the adapter detaches the RecyclerView from listingAdapter, which lives as long as
     * the fragment and outlasts this view.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // Built from columnCount, so a recreated view keeps the last chosen column count.
        binding.recyclerView.layoutManager = GridLayoutManager(activity, columnCount)
        (binding.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // An empty list and the adapter's state row span every column
                override fun getSpanSize(position: Int): Int {
                    // Example: in two-column mode a product cell takes 1 of 2 spans, while the
                    // state row, or any row when the list is empty, takes both.
                    return when (listingAdapter.currentList
                        .isNullOrEmpty() || listingAdapter.getItemViewType(position) == listingAdapter.stateViewType) {
                        true -> columnCount
                        else -> 1
                    }
                }
            }

        binding.recyclerView.adapter = listingAdapter

        // Adds only the decoration matching columnType and only when none is attached, so one
        // decoration is active at a time; the column button swaps it later.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                if (columnType == ListingColumnType.ONE) singleColumnDecoration else twoColumnDecoration
            )
        }

        // Hides the keyboard on any touch and returns false so the touch still reaches the list
        // for scrolling and item clicks.
        binding.recyclerView.setOnTouchListener(View.OnTouchListener { _, _ ->
            FragmentUtils.hideKeyboard(this@ListingFragment)
            false
        })

        // Flips between the two layouts; columnCount, columnType, the adapter's columns, the span
        // count and the decoration must change together, or span sizes and offsets stop matching
        // the layout.
        binding.btnColumnType.setOnClickListener {
            when (columnType) {
                ListingColumnType.ONE -> {
                    columnCount = 2
                    binding.ivColumnType.setImageResource(R.drawable.ic_one_column)
                    columnType = ListingColumnType.TWO
                    (binding.recyclerView.adapter as ListingAdapter).apply {
                        columns = 2
                    }
                    (binding.recyclerView.layoutManager as GridLayoutManager).spanCount = columnCount
                    binding.recyclerView.removeItemDecoration(singleColumnDecoration)
                    binding.recyclerView.addItemDecoration(twoColumnDecoration)
                }
                ListingColumnType.TWO -> {
                    columnCount = 1
                    binding.ivColumnType.setImageResource(R.drawable.ic_two_column)
                    columnType = ListingColumnType.ONE
                    (binding.recyclerView.adapter as ListingAdapter).apply {
                        columns = 1
                    }
                    (binding.recyclerView.layoutManager as GridLayoutManager).spanCount = columnCount
                    binding.recyclerView.removeItemDecoration(twoColumnDecoration)
                    binding.recyclerView.addItemDecoration(singleColumnDecoration)
                }
            }
        }

        // Does nothing until both filter data and the item count are loaded; the class-name tag is
        // the one the filterData observer looks up.
        binding.btnFilter.setOnClickListener {
            if (viewModel.filterData.value != null && viewModel.itemCount != null) {

                FilterV2Fragment.factory.newInstance(
                    viewModel.filterData.value!!,
                    viewModel.itemCount!!
                )
                    .show(
                        parentFragmentManager,
                        FilterV2Fragment::class.java.toString()
                    )

            }
        }

        // Opens the order dialog with the view model's orderByOptions; its choice comes back
        // through onOrderSelected.
        binding.btnOrder.setOnClickListener {
            OrderFragment.factory.newInstance(
                viewModel.orderByOptions
            )
                .show(parentFragmentManager, OrderFragment::class.java.toString())
        }
    }

    /**
     * A position of -1 is ignored; otherwise every option is cleared and only the chosen one is
     * marked before its id is passed on. The position must lie within orderByOptions.
     */
    override fun onOrderSelected(position: Int) {
        if (position != -1) {
            viewModel.orderByOptions.forEach {
                it.isSelected = false
            }
            viewModel.orderByOptions[position].isSelected = true
            viewModel.changeOrderBy(viewModel.orderByOptions[position].id)
        }
    }

    /**
     * Hides the filter badge and asks the view model to apply the selected order again.
     */
    override fun onFilterReset() {
        binding.badgeTv.visibility = View.GONE
        viewModel.applySelectedOrder()
    }

    /**
     * Overloads the private onItemSelected for products; the ::onItemSelected reference passed to
     * the adapter resolves to the product one by its parameter type.
     */
    override fun onItemSelected(filterItemEntity: FilterItemEntity) {
        binding.badgeTv.visibility = View.VISIBLE
        viewModel.applyFilter(filterItemEntity)
    }

    override fun onFilterClosed() {}

    private fun onNotifyMeClicked(productItemEntity: ProductItemEntity) {
        showNotifyMeDialog(productItemEntity)
    }

    private fun onItemSelected(productItemEntity: ProductItemEntity) {
        openProductDetail(productItemEntity)
    }

    private fun onAddToCart(productItemEntity: ProductItemEntity, quantity: String) {
        addToCart(productItemEntity, quantity)
    }

    /**
     * Logged-in users add or remove the like according to the item's current isLiked; guests get
     * goLoginWithParameter set and are sent to login with the item unchanged.
     */
    private fun onFavoriteBtnClicked(productItemEntity: ProductItemEntity) {
        if (viewModel.tokenInfoWrapper.isLogin) {
            if (productItemEntity.isLiked) {
                viewModel.removeLiked(productItemEntity)
            } else {
                viewModel.addLiked(productItemEntity)
            }
        } else {
            sharedValues.goLoginWithParameter = true
            FragmentUtils.openLogin(this)
        }
    }

    private fun onMaxQuantityError(productTitle: String, stock: String) {
        showMaxQuantityError(productTitle, stock)
    }

    private fun onMinQuantityError(productTitle: String, minAmount: String) {
        showMinQuantityError(productTitle, minAmount)
    }

    /**
     * The adapter gets every state for its state row; LoginRequiredState also hides the bar and
     * opens login with the CART_OPEN type.
     */
    private fun updateLoadingState(state: ViewState) {
        listingAdapter.updateState(state)
        when (state) {
            is ViewState.LoadingState ->
                binding.progressBar.visibility = View.VISIBLE
            is ViewState.IdleState ->
                binding.progressBar.visibility = View.INVISIBLE
            is ViewState.LoginRequiredState -> {
                binding.progressBar.visibility = View.INVISIBLE
                FragmentUtils.openLogin(this, LoginOpenType.CART_OPEN.type)
            }
        }
    }

    /**
     * Shows or hides the full-screen loader, and opens login with the CART_OPEN type when login is
     * required; unlike updateLoadingState, it leaves the adapter untouched.
     */
    fun handleLoginState(state: ViewState) {
        when (state) {
            is ViewState.LoadingState ->
                FragmentUtils.showLoading(this)
            is ViewState.IdleState ->
                FragmentUtils.hideLoading(this)
            is ViewState.LoginRequiredState -> {
                FragmentUtils.hideLoading(this)
                FragmentUtils.openLogin(this, LoginOpenType.CART_OPEN.type)
            }
        }
    }

    /**
     * Items without a productId open nothing.
     */
    fun openProductDetail(productItemEntity: ProductItemEntity) {
        productItemEntity.productId?.let { productId ->
            FragmentUtils.openProductDetail(
                this,
                productId
            )
        }
    }

    fun addToCart(productItemEntity: ProductItemEntity, quantity: String) {
        FragmentUtils.hideKeyboard(this)
        viewModel.addToMarketCart(productItemEntity, quantity)
    }

    /**
     * Colors green the first exact, case-sensitive match of highlight. Example: string Add "Tea"
     * now with highlight "Tea" including its quotes gives start 4 and end 9, so characters 4 to 8
     * are colored.
     */
    fun highlightMatch(string: String, highlight: String): SpannableString {
        val spannable = SpannableString(string)
        val color = android.graphics.Color.GREEN
        val start = string.indexOf(highlight, 0, ignoreCase = false)
        val end = string.indexOf(highlight, 0, ignoreCase = false) + highlight.length
        val fcs = ForegroundColorSpan(color)
        spannable.setSpan(fcs, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * The raw string wraps the title in double quotes, both in the formatted min_quantity_error
     * text and in the text to highlight, so the two match.
     */
    fun showMinQuantityError(productTitle: String, minAmount: String) {
        context!!.let {
            // Receives the highlighted text with Toast.LENGTH_SHORT and true, and show() is called
            // on its result.
            y0.a.a.e.a(
                it,
                highlightMatch(String.format(this.getString(R.string.min_quantity_error), """"$productTitle"""", minAmount),
                    """"$productTitle""""),
                Toast.LENGTH_SHORT,
                true
            )
                .show()
        }
    }

    /**
     * Same as the minimum case, but formats max_quantity_error with the stock value.
     */
    fun showMaxQuantityError(productTitle: String, stock: String) {
        context!!.let {
            val highLightedMessage = highlightMatch(
                String.format(this.getString(R.string.max_quantity_error), """"$productTitle"""", stock),
                """"$productTitle""""
            )
            y0.a.a.e.a(
                it,
                highLightedMessage,
                Toast.LENGTH_SHORT,
                true
            ).show()
        }
    }

    fun showNotifyMeDialog(productItemEntity: ProductItemEntity) {
        // Products without an itemId open no dialog.
        if (productItemEntity.itemId != null)
            NotifyMeDialogFragment.newInstance(productItemEntity.itemId!!)
                .show(parentFragmentManager, NotifyMeDialogFragment::class.java.toString())
    }

    /**
     * Single column: the first item gets 23dp above it and the others 10dp, with 15dp on both
     * sides.
     */
    private inner class SingleColumnDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            // Offsets are left unset when the fragment has no context.
            context?.let {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = FragmentUtils.dpToPx(23, it)
                } else {
                    outRect.top = FragmentUtils.dpToPx(10, it)
                }
                outRect.left = FragmentUtils.dpToPx(15, it)
                outRect.right = FragmentUtils.dpToPx(15, it)
            }
        }
    }

    /**
     * Two columns: positions 0 and 1 (the top row) get 8dp above them and the rest 10dp. Even
     * positions get 8dp left and 4dp right, and odd positions the mirror image, so both outer
     * edges and the gap between columns come to 8dp. Example: position 3 gets top 10, left 4,
     * right 8.
     */
    private inner class TwoColumnDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            context?.let {
                when (parent.getChildAdapterPosition(view) != 0 && parent.getChildAdapterPosition(
                        view
                    ) != 1) {
                    true -> {
                        outRect.top = FragmentUtils.dpToPx(10, it)
                    }
                    else -> {
                        outRect.top = FragmentUtils.dpToPx(8, it)
                    }
                }
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.left = FragmentUtils.dpToPx(8, it)
                    outRect.right = FragmentUtils.dpToPx(4, it)
                } else {
                    outRect.left = FragmentUtils.dpToPx(4, it)
                    outRect.right = FragmentUtils.dpToPx(8, it)
                }
            }
        }
    }
}
