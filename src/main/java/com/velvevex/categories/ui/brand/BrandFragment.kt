/*
 * Shows the brands page: brands grouped under index words, with a search row, top brands and
 * banners, all fed by BrandViewModel's live data. Loading starts the first time the page becomes
 * visible. Each uiState change runs setAdapter, which builds the BrandAdapter and its callbacks
 * once and then hands it the new state. The callbacks write back into the view model's live data
 * (a tapped index position, the filtered brands), and the observers in setupViews turn those
 * writes into a scroll or a redraw of the brands row. Taps open a product list or follow a deep
 * link, and failures go to the base's error and message handlers.
 */
package com.velvevex.categories.ui.brand

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.forms.hideKeyboard
import app.catalog.TopBrandItem
import app.checkout.state.ErrorData
import app.common.runnable.DispatchRunnable
import app.di2.LayoutInflaterContextWrapper
import app.ui.content.BrandCallBacks
import app.ui.helpers3.UiHelpers
import bottomnav.BottomNavigationBarController
import common.observe as observeData
import com.velvevex.categories.R
import ui.binding.ShimmerListBinding
import com.velvevex.categories.ui.brand.adapter.BrandAdapter
import com.velvevex.common.utils.DeepLinkNavigator
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.brand.BannerEntity
import com.velvevex.repository.model.entities.brand.BrandEntity
import com.velvevex.repository.model.entities.brand.BrandItemEntity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class BrandFragment : Hilt_BrandFragment<ShimmerListBinding>() {
    val viewModel: BrandViewModel by viewModels()

    @Inject
    lateinit var deepLinkNavigator: DeepLinkNavigator

    override fun onVisibilityChanged(value: Boolean) {
        // Loads only when the page turns visible and brandsLoaded still holds null, so showing the
        // page again after a load does not fetch the list a second time.
        if (value && viewModel.brandsLoaded.value == null) viewModel.getBrandList()
    }

    override val screenName: String = "Markalar"

    override val layoutId: Int = R.layout.fragment_brand

    override fun setupViews() {
        // Every new state goes through setAdapter, which creates the adapter on first use and
        // otherwise only passes the current uiState value to setList.
        observeData(viewModel.uiState) { setAdapter() }
        // A letter of the index tapped: the list scrolls to that letter's brands (BrandFragmentHandler's
        // kind 1, posted so that a pending adapter update is laid out first).
        observeData(viewModel.categoriesLiveData) {
            getBinding().recyclerView.postDelayed(DispatchRunnable(14, this, it), 0L)
        }
        // The search row's matches: the brands row shows them (drawn again at the position setBrands gives).
        observeData(viewModel.brandsLiveData) {
            getBinding().recyclerView.adapter?.notifyItemChanged(viewModel.setBrands(it))
        }
        observeData(viewModel.errorLiveData) {
            // The emitted value is not passed on; showErrorContent reads errorLiveData's current
            // value through its default argument.
            showErrorContent()
        }
        observeData(viewModel.dataLiveData) {
            showErrorContent(it)
        }
    }

    /**
     * The page's failure: a failed call's reason (the brands' load, the add to cart) or an answer's message,
     * shown by the base's handlers (a message, or the connection dialog).
     */
    private fun showErrorContent(content: Any? = viewModel.errorLiveData.value) {
        // Any other type, and null, falls through with nothing shown.
        when (content) {
            is ErrorData -> handleError(content)
            is BaseResponseMessage -> showResponseMessage(content)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes sure the view model is created together with the view
        viewModel
        // The back arrow in the binding's viewModel part goes through the activity's back
        // dispatcher, so registered back callbacks run just as they do for the system back.
        getBinding().viewModel.imageView.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Called here as well as from the uiState observer, so a state the view model already
        // holds when the view is recreated reaches the new adapter.
        setAdapter()
    }
    
    private fun setAdapter() {
        context?.let { ctx ->
            if (getBinding().recyclerView.adapter == null) {
                getBinding().recyclerView.run {
                    // This is the query in effect when the adapter is built; BrandAdapter gets it
                    // once, and later searches only update viewModel.searchQuery.
                    val searchedValue = viewModel.searchQuery
                    
                    // onWordSelected stores the word's index in words (-1 when absent) in
                    // categoriesLiveData, and the observer in setupViews turns that into the
                    // scroll.
                    val callbacks = BrandCallBacks(
                        onWordSelected = { word ->
                            viewModel.categoriesLiveData.value = viewModel.words.indexOf(word)
                        },
                        onSearch = { q -> val query = q as String
                            viewModel.searchQuery = query
                            if (query.isNotEmpty()) {
                                // A search before the brands have loaded (brands null) changes
                                // nothing. Matching ignores case by upper-casing both sides: query
                                // "ab" and brand "Fabric" compare "AB" with "FABRIC" and match.
                                viewModel.brands?.let { brands ->
                                    val tempList = brands.items
                                        .mapNotNull { entity: BrandItemEntity ->
                                            val filteredBrands = entity.brands.filter { b ->
                                                b.name.uppercase(Locale.getDefault())
                                                    .contains(query.uppercase(Locale.getDefault()))
                                            }

                                            // A section keeps only its matching brands, with its
                                            // word upper-cased and false as its third value; a
                                            // section with no match becomes null, and mapNotNull
                                            // drops it.
                                            if (filteredBrands.isNotEmpty()) {
                                                BrandItemEntity(
                                                    word = entity.word.uppercase(Locale.getDefault()),
                                                    brands = filteredBrands,
                                                    false
                                                )
                                            } else {
                                                null
                                            }
                                        }

                                    // Either way brandsLiveData gets a new mutable list, empty
                                    // when no section matched, and the brandsLiveData observer
                                    // then redraws the row.
                                    if (tempList.isNotEmpty()) {
                                        val itemList: MutableList<BrandItemEntity> = mutableListOf()
                                        itemList.addAll(tempList)

                                        viewModel.brandsLiveData.value = itemList
                                    } else {
                                        viewModel.brandsLiveData.value = mutableListOf()
                                    }
                                }
                            } else {
                                // An emptied query puts back every section as loaded.
                                viewModel.brands?.let { brands ->
                                    viewModel.brandsLiveData.value = brands.items?.toMutableList()
                                }
                            }
                        },
                        searchResult = viewModel.brandsLiveData,
                        updatedBrandPosition = viewModel.categoriesLiveData,
                        hideKeyboard = { 
                            hideKeyboard(this@BrandFragment)
                        },
                        onBrandClick = { brand ->
                            UiHelpers.openProductListWithDefaults(this@BrandFragment, null, null, (brand as BrandEntity).value, null, 223)
                        },
                        onTopBrandClick = { i -> val item = i as TopBrandItem
                            val dl = item.deepLink
                            if (!dl.isNullOrBlank()) {
                                // A non-blank deep link wins, and the activity is passed only if
                                // it is a BottomNavigationBarController, otherwise null. Without a
                                // link, the item's value opens the product list; an item with
                                // neither does nothing.
                                deepLinkNavigator.handleDeepLink(dl, activity as? BottomNavigationBarController)
                            } else {
                                item.value?.let { v ->
                                    UiHelpers.openProductListWithDefaults(this@BrandFragment, null, null, v, null, 223)
                                }
                            }
                        },
                        openFragmentWithDeeplinkUrl = { link ->
                            // A banner row's card hands its BannerEntity (ContentItemAdapter's type 1), the
                            // holder's kind 7 its url; a banner with no url does nothing.
                            val url = if (link is BannerEntity) link.url else link as String?
                            url?.let { deepLinkNavigator.handleDeepLink(it, activity as? BottomNavigationBarController) }
                        }
                    )

                    // The fragment's context is its Hilt_ base's LayoutInflaterContextWrapper.
                    adapter = BrandAdapter(ctx as LayoutInflaterContextWrapper, this@BrandFragment, searchedValue, callbacks)
                }
            }
            
            // Runs on every call, so the adapter just built, or the existing one, receives the
            // latest uiState; a null state leaves the list as it was.
            viewModel.uiState.value?.let {
                (getBinding().recyclerView.adapter as BrandAdapter).setList(it)
            }
        }
    }
}
