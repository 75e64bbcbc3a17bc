package com.velvevex.categories.ui.base

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.velvevex.categories.R
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.SearchTabsBinding
import tabs.TabPagerAdapter

@AndroidEntryPoint
class BaseCategoryBrandFragment : BaseFragment<SearchTabsBinding>() {
    override fun getLayoutId() = R.layout.fragment_base_category_brand

    private var adapter: TabPagerAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment is not attached to a context
        requireContext()
        adapter = TabPagerAdapter(this)
        binding.viewPager.apply {
            offscreenPageLimit = 1
            adapter = this@BaseCategoryBrandFragment.adapter
            // Swiping is off, so pages change only through the tabs.
            isUserInputEnabled = false
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = adapter?.tabList?.get(position)
        }.attach()
        binding.searchBox.apply {
            setOnSearchClicked { keyword ->
                if (keyword.isNotEmpty()) mainViewModel.onTabSelected(keyword)
            }
            setOnSearchVoiceClicked {  }
            setOnSearchBarcodeClicked {  }
        }
    }

    override fun onDestroyView() {
        // Done before super so the pager is detached while the view is still in place.
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override val shouldTrackScreen: Boolean
        get() = false

    override fun setupViews() {}
}
