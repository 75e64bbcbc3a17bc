/*
 * Shows a searchable brand list in one RecyclerView driven by BrandViewModel's LiveData.
 * onViewCreated builds a BrandAdapter whose callbacks send letter picks, search text, brand clicks
 * and deep links back to this fragment and the view model. It also fills the adapter with any
 * modules the view model already holds. observeDataChanges pushes module lists, filtered results,
 * the selected index and loading or login state into the adapter, loader and navigation. A brand
 * list handed to newInstance travels through the arguments and is loaded into the view model at
 * view creation.
 */
package com.velvevex.brand.ui.brand

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.core.base.ui.BaseFragment
import app.core.brand.R
import app.core.brand.databinding.BrandBinding
import app.core.brand.ui.brand.BrandAdapterCallbacks
import app.core.brand.ui.brand.ScrollToTopRunnable
import app.core.brand.ui.brand.ShowItemRunnable
import com.velvevex.categories.ui.brand.adapter.BrandAdapter
import app.core.common.utils.ext.FragmentUtils
import app.checkout.state.ViewState
import com.velvevex.common.utils.DeepLinkNavigator
import com.velvevex.repository.model.entities.brand.BrandEntity
import com.velvevex.repository.model.entities.brand.BrandsModuleEntity
import com.velvevex.repository.model.enums.LoginOpenType

class BrandFragment : BaseFragment<BrandBinding>() {

    lateinit var deepLinkNavigator: DeepLinkNavigator

    private val viewModel: BrandViewModel by viewModels {
        viewModelFactory()
    }

    override fun getLayoutId() = R.layout.fragment_brand

    override fun observeDataChanges() {

        FragmentUtils.observe(this, viewModel.brandModules, {
            // Assumes onViewCreated has already set a BrandAdapter, since the cast fails on a null
            // or different adapter.
            val adapter = binding.recyclerView.adapter as BrandAdapter
            adapter.updateBrands(it)
        })

        FragmentUtils.observe(this, viewModel.selectedIndex, {
            // Posting defers the scroll to the selected index until work already queued on the
            // view, such as a pending layout, has run.
            binding.recyclerView.postDelayed(ShowItemRunnable(this, it), 0)

        })

        FragmentUtils.observe(this, viewModel.state, {
            when (it) {
                is ViewState.LoadingState -> FragmentUtils.showLoader(this)

                is ViewState.IdleState -> {
                    FragmentUtils.hideLoader(this)
                }

                is ViewState.LoginRequiredState -> {
                    FragmentUtils.hideLoader(this)
                    // The login screen is opened with the cart-open type, and the loader is hidden
                    // first so it does not stay over the login.
                    FragmentUtils.openLogin(this, LoginOpenType.CART_OPEN.type)
                }

            }
        })

        FragmentUtils.observe(this, viewModel.filteredItems, {
            val adapter = binding.recyclerView.adapter as BrandAdapter
            // The brands list module sits at position 1 of the adapter.
            adapter.items[1] = BrandsModuleEntity(items = it)
            // A non-null payload lets the adapter update the existing holder at position 1 in
            // place rather than fully rebinding it.
            adapter.notifyItemRangeChanged(1, 1, Any())
            // After a filter the list jumps back to the top, queued behind the change
            // notification.
            binding.recyclerView.post(ScrollToTopRunnable(this))
        })
    }

    fun onSearch(value: String) {
        viewModel.filterBrands(value)
    }

    fun onWordSelected(word: String) {
        viewModel.selectLetter(word)
    }

    fun openFragmentWithDeeplinkUrl(url: String) {
        deepLinkNavigator.handleDeepLink(url, viewModel.viewModelScope, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.toolbar.backButton.setOnClickListener { FragmentUtils.hideKeyboard(this); activity?.onBackPressed() }
        context?.let {
            if (binding.recyclerView.adapter == null) binding.recyclerView.adapter = BrandAdapter(
                it,
                this,
                viewModel.searchQuery,
                BrandAdapterCallbacks(
                    ::onWordSelected,
                    ::onSearch,
                    viewModel.filteredItems,
                    viewModel.selectedIndex,
                    { FragmentUtils.hideKeyboard(this) },
                    ::onBrandClick,
                    ::openFragmentWithDeeplinkUrl
                )
            )

            // Copies modules the view model already holds straight into the adapter, replacing its
            // whole item list.
            viewModel.brandModules.value?.let {
                val adapter = binding.recyclerView.adapter as BrandAdapter
                adapter.items = it
                adapter.notifyDataSetChanged()
            }
        }

        // Each item id delivered by a deep link is added to the market cart with the fixed value
        // "1.0".
        deepLinkNavigator.deepLinkCallback = { itemId ->
            viewModel.addToMarketCart(itemId, "1.0")
        }


        // Runs only when the arguments carry "brandList"; newInstance leaves that key out for a
        // null list, so nothing is loaded then.
        arguments?.getParcelableArrayList<BrandEntity>("brandList")?.let { viewModel.loadBrands(it) }

    }

    fun onBrandClick(brand: BrandEntity) {
        FragmentUtils.showDialog(this, brandName = brand.name)
    }


    companion object {
        fun newInstance(brandList: List<BrandEntity>?): BrandFragment {
            val fragment = BrandFragment()
            val args = Bundle()
            // The list is copied into an ArrayList because putParcelableArrayList accepts only
            // that type.
            if (brandList != null) args.putParcelableArrayList("brandList", ArrayList(brandList))
            fragment.arguments = args
            return fragment
        }

    }
}
