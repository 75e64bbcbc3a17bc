package com.velvevex.account.ui.favorite.main

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.common3.FragmentResultHelper
import app.ui.binding.TabPagerBinding
import checkout.analytics.FragmentListPagerAdapter
import com.velvevex.account.R
import com.velvevex.account.ui.favorite.detail.AccountFavoriteDetailFragment
import com.velvevex.account.ui.favorite.mylist.AccountMyFavoriteListFragment
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import com.velvevex.account.ui.favorite.main.AccountFavoriteMainViewModel
@AndroidEntryPoint
class AccountFavoriteMainFragment :
    Hilt_AccountFavoriteMainFragment<TabPagerBinding>() {
    override val layoutId: Int = R.layout.fragment_my_favorites
    val viewModel by viewModels<AccountFavoriteMainViewModel>()
    internal lateinit var pagerAdapter: FragmentListPagerAdapter
    override fun shouldTrackScreen(): Boolean = false

    override fun setupViews() {
        // Only true emissions act; see TabSelectedObserver.
        FragmentResultHelper.observe(this, viewModel.loadingState, TabSelectedObserver(this))
        // errorState is the second radio's (the lists') checked state, as the binding sets it: it
        // shows the lists' page.
        FragmentResultHelper.observe(this, viewModel.errorState) { if (it) getBinding().pager.currentItem = 1 }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().apply {
            tabModel = viewModel
            // Kept out: of another version of the app: an explore tab (postExplorePageTab), which this
            // version's bottom navigation (BottomNavigationItem) does not have and nothing in it produces:
            // iconImage.setOnClickListener { viewModel.postExplorePageTab() }
            // Order matters: index 0 must stay the liked list, since TabSelectedObserver jumps to
            // currentItem 0.
            val tabViewPagerDataListFavorite = arrayListOf(
                AccountFavoriteDetailFragment().apply { arguments = bundleOf(Pair("isLikedList", true)) },
                AccountMyFavoriteListFragment().apply { arguments = bundleOf() })

            pagerAdapter = FragmentListPagerAdapter(this@AccountFavoriteMainFragment, tabViewPagerDataListFavorite)
            pager.adapter = pagerAdapter
            // Swiping is off, so pages change only by setting currentItem.
            pager.isUserInputEnabled = false
        }

        // Kept out: of another version of the app: the explore tab's event (ExploreMainUIEvent, eventFlow,
        // postBottomNavigationType), which this version's bottom navigation (BottomNavigationItem) does not have
        // and nothing in this version produces:
        // // Collection follows the view lifecycle rather than the fragment's.
        // launchAndRepeatWithViewLifecycle {
        //     viewModel.eventFlow.collect { event ->
        //         when (event) {
        //             // Raised from the icon click above; switches bottom navigation to EXPLORE.
        //             ExploreMainUIEvent.OpenExploreMainFragmentEvent -> {
        //                 viewModel.postBottomNavigationType(BottomNavigationType.EXPLORE)
        //             }
        //         }
        //     }
        // }
    }
}
