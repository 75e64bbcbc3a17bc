/*
 * Shows a searchable, category-filtered list of campaign banners held by AllCampaignViewModel, and
 * opens a banner's deep link when it is tapped. Data arrives through dataLiveData into setData,
 * and onViewCreated repeats the same build when the view model already holds data. Both paths
 * first call setupFilters, which rebuilds the view model's categories list that the filter adapter
 * and updatePageTitle read, and then create or rewire the two adapters. The chosen category is
 * kept in campaignViewModel.selectedCategory, while the search box filters the full banner list by
 * banner text whatever category is chosen.
 */
package com.velvevex.home.ui.home.allcampaign

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import bindings.FragmentAllCampaignBinding
import campaign.AllCampaignAdapter
import campaign.AllCampaignFilterAdapter
import bottomnav.BottomNavigationBarController
import com.velvevex.common.utils.DeepLinkNavigator
import com.velvevex.home.R
import com.velvevex.repository.model.entities.home.AllCampaignBannerItemEntity
import com.velvevex.repository.model.entities.home.AllCampaignCategoryEntity
import com.velvevex.repository.model.entities.home.AllCampaignEntity
import dagger.hilt.android.AndroidEntryPoint
import extensions.observe
import javax.inject.Inject
import app.di2.LayoutInflaterContextWrapper

@AndroidEntryPoint
class AllCampaignFragment : Hilt_AllCampaignFragment<FragmentAllCampaignBinding>() {

    /**
     * Scoped to this fragment, so the stored data, categories and selected category outlive the
     * fragment's view and are read again when the view is rebuilt.
     */
    internal val campaignViewModel by viewModels<AllCampaignViewModel>()

    // Kept out: of another version of the app: an "all" index click shared through the activity (allIndexClicked), which
    // this version's AccountAddAddressViewModel does not have and nothing in this version produces; the filter chips
    // redraw themselves on a choice (onFilterSelected):
    // private val sharedViewModel by activityViewModels<AccountAddAddressViewModel>()

    @Inject
    lateinit var deepLinkNavigator: DeepLinkNavigator

    override val layoutId = R.layout.fragment_all_campaign

    /**
     * Returns false; the screen is instead reported through trackScreen in updatePageTitle, once
     * the selected category's title is known.
     */
    override fun shouldTrackScreen() = false

    override fun setupViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Goes through the activity's back dispatcher, so any registered back callbacks run as for
        // a system back press.
        getBinding().buttonBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        // Every text change refilters from the full banner list; the setText(null) call in
        // onFilterSelected also fires this watcher.
        getBinding().editTextSearch.doAfterTextChanged { filterCampaign(it) }

        (campaignViewModel.dataLiveData.value as AllCampaignEntity?)?.let { data ->
            getBinding().loadingLayout.rootLayout.isVisible = false
            getBinding().recyclerViewCampaigns.isVisible = true

            context?.let { context ->
                setupFilters()

                // A recycler that already holds an adapter keeps it and is only rewired to the
                // current context and callbacks.
                if (getBinding().recyclerViewCampaigns.adapter == null) {
                    var filteredBannerList: List<AllCampaignBannerItemEntity> = data.bannerList
                    val selectedCategory = campaignViewModel.selectedCategory
                    // Example: with selectedCategory "Food" and banners whose categoryList is
                    // ["Food","Travel"], null and ["Travel"], only the first banner stays; a
                    // stored all-campaigns label keeps all three.
                    if (selectedCategory != null && selectedCategory != getString(R.string.filter_all_campaign_default)) {
                        filteredBannerList = filteredBannerList.filter {
                            it.categoryList.orEmpty().contains(selectedCategory)
                        }
                    }
                    getBinding().recyclerViewFilters.adapter = AllCampaignFilterAdapter(
                        campaignViewModel.categories,
                        this@AllCampaignFragment::onFilterSelected
                    )
                    getBinding().recyclerViewCampaigns.adapter = AllCampaignAdapter(
                        filteredBannerList,
                        context as LayoutInflaterContextWrapper,
                        this@AllCampaignFragment::onDeepLinkClicked,
                        this@AllCampaignFragment::gsw
                    )
                } else {
                    (getBinding().recyclerViewCampaigns.adapter as AllCampaignAdapter).context =
                        context as LayoutInflaterContextWrapper
                    (getBinding().recyclerViewCampaigns.adapter as AllCampaignAdapter).onDeepLinkClicked =
                        this@AllCampaignFragment::onDeepLinkClicked
                    (getBinding().recyclerViewCampaigns.adapter as AllCampaignAdapter).getScreenWidth =
                        this@AllCampaignFragment::gsw
                    (campaignViewModel.dataLiveData.value as AllCampaignEntity?)?.let { currentData ->
                        val filterAdapter = getBinding().recyclerViewFilters.adapter as AllCampaignFilterAdapter
                        // Hands over the list just rebuilt by setupFilters and redraws every chip
                        // from it.
                        filterAdapter.campaignCategories = campaignViewModel.categories
                        filterAdapter.notifyDataSetChanged()
                        (getBinding().recyclerViewCampaigns.adapter as AllCampaignAdapter)
                            .updateCampaigns(currentData.bannerList)
                    }
                }
            }
        }
    }

    override fun bindObservers() {
        campaignViewModel.let {
            observe(it.messageLiveData, ::showResponseMessage)
            observe(it.errorLiveData, ::handleError)
            // Kept out: of another version of the app: a base screen (ViewFragment) with setStoreInfo and setState and a
            // view model stateLiveData, which this version's base and AllCampaignViewModel do not have:
            // getEvent(it.storeInfoWrapper.storeInfoData.toLiveData(), ::setStoreInfo)
            observe(it.dataLiveData) { data -> setData(data as AllCampaignEntity) }
            // getEvent(it.stateLiveData, ::setState)
        }
        // Kept out with allIndexClicked (see sharedViewModel above):
        // lifecycleScope.launchWhenStarted {
        //     getEvent(sharedViewModel.allIndexClicked, ::setAllIndexWasClicked)
        // }
    }

    private fun setAllIndexWasClicked(nothing: Nothing?) {
        getBinding().recyclerViewFilters.adapter?.notifyDataSetChanged()
    }

    private fun setData(data: AllCampaignEntity) {

        // The loading layout is hidden and the banner list shown before the context check, so this
        // switch happens even without a context.
        getBinding().loadingLayout.rootLayout.isVisible = false
        getBinding().recyclerViewCampaigns.isVisible = true

        val context = context
        // With no context, as when the fragment is not attached, nothing beyond the visibility
        // switch happens.
        if (context != null) {

            var filteredBannerList: List<AllCampaignBannerItemEntity> = data.bannerList

            setupFilters()

            if (getBinding().recyclerViewCampaigns.adapter == null) {
                // A null selection leaves the whole bannerList in place.
                campaignViewModel.selectedCategory?.let { selectedCategory ->
                    if (selectedCategory != getString(R.string.filter_all_campaign_default)) {
                        filteredBannerList = data.bannerList.filter {
                            it.categoryList.orEmpty().contains(selectedCategory)
                        }
                    }
                }
                getBinding().recyclerViewFilters.adapter = AllCampaignFilterAdapter(
                    campaignViewModel.categories,
                    this@AllCampaignFragment::onFilterSelected
                )
                getBinding().recyclerViewCampaigns.adapter = AllCampaignAdapter(
                    filteredBannerList,
                    context as LayoutInflaterContextWrapper,
                    this@AllCampaignFragment::onDeepLinkClicked,
                    this@AllCampaignFragment::gsw
                )
            } else {
                (getBinding().recyclerViewCampaigns.adapter as AllCampaignAdapter).context =
                    context as LayoutInflaterContextWrapper
                (getBinding().recyclerViewCampaigns.adapter as AllCampaignAdapter).onDeepLinkClicked =
                    this@AllCampaignFragment::onDeepLinkClicked
                (getBinding().recyclerViewCampaigns.adapter as AllCampaignAdapter).getScreenWidth =
                    this@AllCampaignFragment::gsw
                (campaignViewModel.dataLiveData.value as AllCampaignEntity?)?.let { currentData ->
                    val filterAdapter = getBinding().recyclerViewFilters.adapter as AllCampaignFilterAdapter
                    filterAdapter.campaignCategories = campaignViewModel.categories
                    filterAdapter.notifyDataSetChanged()
                    // The existing adapter gets the new bannerList filtered by the stored
                    // category, or the whole list when no category or the all-campaigns label is
                    // stored.
                    val selectedCategory = campaignViewModel.selectedCategory
                    (getBinding().recyclerViewCampaigns.adapter as AllCampaignAdapter)
                        .updateCampaigns(
                            if (selectedCategory != null && selectedCategory != getString(R.string.filter_all_campaign_default))
                                currentData.bannerList.filter { it.categoryList.orEmpty().contains(selectedCategory) }
                            else currentData.bannerList
                        )
                }
            }
        }
    }

    /**
     * A null category only refreshes the page title. Otherwise the choice is stored first, and the
     * banner list is refreshed only when both categories and data are present.
     */
    internal fun onFilterSelected(category: String?) {
        category?.let { selectedCategory ->
            campaignViewModel.selectedCategory = selectedCategory
            campaignViewModel.categories?.let {
                campaignViewModel.selectCategory(selectedCategory)
                val filterAdapter = getBinding().recyclerViewFilters.adapter as AllCampaignFilterAdapter
                filterAdapter.campaignCategories = campaignViewModel.categories
                filterAdapter.notifyDataSetChanged()
                (campaignViewModel.dataLiveData.value as AllCampaignEntity?)?.let { data ->
                    data.bannerList?.let { allBannerList ->
                        var filteredBannerList: List<AllCampaignBannerItemEntity> = allBannerList

                        // The all-campaigns entry is recognised by its label string and shows
                        // every banner unfiltered.
                        if (selectedCategory != getString(R.string.filter_all_campaign_default)) {

                            filteredBannerList = allBannerList.filter { bannerItem ->
                                bannerItem.categoryList.orEmpty().contains(selectedCategory)
                            }
                        }
                        // Clears the search box before the category's banners are shown (its
                        // watcher lists every banner again).
                        getBinding().editTextSearch.setText(null)
                        // Runs after the search box is cleared, so this filtered list is the one
                        // left on screen.
                        setBannerList(filteredBannerList)
                    }
                }
            }
        }
        updatePageTitle()
    }

    /**
     * Matching is case-insensitive against bannerText, across all banners. Empty or null text
     * matches every banner with a non-null bannerText, since contains("") is true; a banner with a
     * null bannerText never matches.
     */
    private fun filterCampaign(text: CharSequence?) {
        val data = (campaignViewModel.dataLiveData.value as AllCampaignEntity?)
        data?.bannerList?.let { allBannerList ->
            setBannerList(allBannerList.filter { it.bannerText?.contains(text ?: "", true) == true }.toMutableList())
        }
    }

    /** Screen width in pixels, taken from the hosting activity's default display. */
    internal fun gsw(): Int? {
        val displayMetrics = DisplayMetrics()
        // Without an activity the metrics stay unfilled and widthPixels stays 0, so the result is
        // 0 rather than null.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    fun onDeepLinkClicked(link: String) {
        // The activity is passed only if it implements BottomNavigationBarController; otherwise
        // the navigator receives null.
        deepLinkNavigator.handleDeepLink(link, activity as? BottomNavigationBarController)
    }

    internal fun setupFilters() {
        // Reads filterLst from whatever data the view model currently holds, not from the value
        // passed to setData.
        val filters = (campaignViewModel.dataLiveData.value as AllCampaignEntity?)?.filterLst

        if (filters != null) {
            // The leading "all campaigns" entry is selected by default
            campaignViewModel.categories = arrayListOf(
                AllCampaignCategoryEntity(
                    getString(R.string.filter_all_campaign_default),
                    "Tüm Kampanyalar - storefront.example",
                    selected = true
                )
            )
            // Server filters follow the all-campaigns entry, so it stays at index 0; filterLst [A,
            // B] gives [all, A, B].
            campaignViewModel.categories?.addAll(filters)

            // A stored selection is handed to selectCategory after the rebuild, because the fresh
            // list marks only the all-campaigns entry as selected.
            campaignViewModel.selectedCategory?.let {
                campaignViewModel.selectCategory(it)
            }

            updatePageTitle()

            // The chip row is hidden for an empty filterLst, although the all-campaigns entry is
            // still in categories.
            getBinding().recyclerViewFilters.isVisible = filters.isNotEmpty()
        } else {
            updatePageTitle()
            // With no filterLst, categories keeps its previous value, which updatePageTitle above
            // still reads.
            getBinding().recyclerViewFilters.isVisible = false
        }
    }

    private fun setBannerList(list: List<AllCampaignBannerItemEntity>) {
        // An empty list shows the empty-state layout; the adapter is updated either way, so it
        // then shows no rows.
        if (list.isEmpty()) {
            getBinding().layoutEmpty.visibility = View.VISIBLE
        } else {
            getBinding().layoutEmpty.visibility = View.GONE
        }
        (getBinding().recyclerViewCampaigns.adapter as AllCampaignAdapter).updateCampaigns(list)
    }

    private fun updatePageTitle() {
        // The title comes from the first selected category; a null or empty metaTitle falls back
        // to the fixed all-campaigns title.
        campaignViewModel.categories?.first { it.selected }?.let {
            trackScreen(
                it.metaTitle.orEmpty().ifEmpty {
                    "Tüm Kampanyalar - storefront.example"
                }
            )
        } ?: run {
            // Used only when categories is null, as before any filter list has arrived.
            trackScreen(getString(R.string.meta_title_all_campaigns))
        }
    }
}
