/*
 * Hosts a tab layout and a view pager with a search box. onViewCreated builds a TabPagerAdapter,
 * attaches it to the pager and links the tabs, so each tab's title is the adapter's tabList entry
 * at that position. onDestroyView detaches the adapter again.
 */
package com.velvevex.categories.ui.base

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.velvevex.categories.R
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.SearchTabsBinding
import tabs.TabPagerAdapter
import app.ui.helpers3.UiHelpers

@AndroidEntryPoint
class BaseCategoryBrandFragment : Hilt_BaseCategoryBrandFragment<SearchTabsBinding>() {
    override val layoutId = R.layout.fragment_base_category_brand

    private var adapter: TabPagerAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment is not attached to a context
        requireContext()
        adapter = TabPagerAdapter(this, 0)
        getBinding().viewPager.apply {
            offscreenPageLimit = 1
            adapter = this@BaseCategoryBrandFragment.adapter
            // Swiping is off, so pages change only through tab selection.
            isUserInputEnabled = false
        }
        // A null tabList leaves the tab without a title.
        TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager) { tab, position ->
            tab.text = adapter?.tabList?.get(position)
        }.attach()
        // The box shows its label, not a field, so its tap opens the search screen as the home's does.
        getBinding().searchBox.apply {
            onSearchClicked = { UiHelpers.navigateToSearch(this@BaseCategoryBrandFragment, "") }
            // Voice and barcode taps do nothing here.
            onSearchVoiceClicked = {  }
            onSearchBarcodeClicked = {  }
        }
    }

    override fun onDestroyView() {
        // The adapter is cleared before super, while the binding can still be reached.
        getBinding().viewPager.adapter = null
        super.onDestroyView()
    }

    override fun shouldTrackScreen() = false

    override fun setupViews() {}
}
