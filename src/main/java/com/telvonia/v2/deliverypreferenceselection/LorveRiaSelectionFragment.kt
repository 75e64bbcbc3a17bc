/*
 * Shows the delivery-preference choice as a dismissable dialog with a ViewPager2 whose pages are
 * rebuilt from LorveRiaViewModel state, adding titled tabs when market pickup is offered. The
 * pager records the selected page. When the view is torn down, the result for that page is
 * submitted to the activity-scoped shared view model. A market or pickup-point event from the
 * shared model clears shouldSubmitOnDestroy, so the event's handling replaces that submission.
 * Pager wiring happens in onViewCreated, the state and event observers in onFirstViewCreated, and
 * tab detaching in onDestroy.
 */
package com.telvonia.v2.deliverypreferenceselection

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.velvevex.telvonia.R
import lorveria.LorveRiaFragmentContract
import lorveria.TabTouchListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.common3.FragmentResultHelper
import app.delivery.viewmodel.LorveRiaSharedViewModel
import app.model.address.TempSelectedPickupPoint
import com.google.android.material.tabs.TabLayoutMediator
import com.velvevex.repository.data.safeLaunchIn
import com.telvonia.v2.databinding.FragmentBottomLorveRiaSelectionBinding
import dagger.hilt.android.AndroidEntryPoint
import lorveria.LorveRiaPagerAdapter
import com.telvonia.v2.deliverypreferenceselection.deliverytoaddress.DeliveryToAddressFragment
import com.telvonia.v2.deliverypreferenceselection.deliveryfrommarket.DeliveryFromMarketFragment
import com.velvevex.repository.domain.lorveria.selection.LorveRiaType

@AndroidEntryPoint
class LorveRiaSelectionFragment :
    Hilt_LorveRiaSelectionFragment<FragmentBottomLorveRiaSelectionBinding>(
        FragmentBottomLorveRiaSelectionBinding::inflate
    ) {

    /**
     * Activity scope means this instance is shared with other fragments of the same activity, and
     * the flags set on it outlive this dialog.
     */
    private val sharedViewModel: LorveRiaSharedViewModel by activityViewModels()
    val viewModel by viewModels<LorveRiaViewModel>()
    /**
     * Starts true, and either shared-event handler below sets it false so that onDestroyView skips
     * its submission.
     */
    private var shouldSubmitOnDestroy = true
    /**
     * Created lazily on first access in onViewCreated; its fragments list is cleared and refilled
     * in place on each loaded state.
     */
    private val pagerAdapter: LorveRiaPagerAdapter by lazy {
        LorveRiaPagerAdapter(this)
    }

    private val pageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Stores the page the pager moved to, which onDestroyView reads to choose what to
                // submit.
                selectedTabIndex = position
            }
        }

    /**
     * While null it matches neither PAGE constant, so onDestroyView submits nothing.
     */
    private var selectedTabIndex: Int? = null
    /**
     * Created at most once, because of the null check when tabs are set up, and detached in
     * onDestroy.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun getScreenName(): String = "Teslimat Bölgesi Seçme"

    /**
     * Cancelling the dialog runs no extra work here.
     */
    override fun onCancel(dialog: DialogInterface) {
        // Kept out: of another version of the app: the user's progress through the delivery preferences, which this version's
        // LorveRiaViewModel does not keep and nothing in this version produces:
        // viewModel.resetUserProgress()
    }

    override fun onFirstViewCreated() {
        // launchWhenStarted pauses collection while the fragment is below STARTED, so pages are
        // only rebuilt while it is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collect {
                // The pages are rebuilt once loading has finished, one per delivery preference, in
                // the order given.
                if (!it.isLoading) {
                    // Clearing first keeps repeated emissions from duplicating pages. For example,
                    // [DELIVERY_TO_ADDRESS, DELIVERY_FROM_MARKET] gives exactly two pages, and any
                    // other type is skipped by return@forEach.
                    pagerAdapter.fragments.clear()
                    it.deliveryPreferences.forEach { type ->
                        pagerAdapter.fragments.add(
                            when (type) {
                                LorveRiaType.DELIVERY_TO_ADDRESS -> DeliveryToAddressFragment()
                                LorveRiaType.DELIVERY_FROM_MARKET -> DeliveryFromMarketFragment()
                                else -> return@forEach
                            }
                        )
                    }
                    // The whole list may have changed, so every page is rebound.
                    pagerAdapter.notifyDataSetChanged()
                    // The tabs show only with both preferences; their titles are bound once market
                    // pickup is offered, and each tab's touch switches the page (TabTouchListener).
                    requireBinding().tabLayout.visibility = if (it.deliveryPreferences.size != 2) View.GONE else View.VISIBLE
                    // The tabMediator null check attaches titles and touch listeners only on the
                    // first qualifying emission; later emissions leave them untouched.
                    if (it.pickUpMarketMode && tabMediator == null) {
                        // Titles are picked by position, so index 0 is the address tab and index 1
                        // the market-pickup tab; a third page would make tabTitles[position]
                        // throw.
                        val tabTitles = listOf(getString(R.string.delivery_preference_tab_address), getString(R.string.delivery_preference_tab_market_pickup))
                        tabMediator = TabLayoutMediator(requireBinding().tabLayout, requireBinding().pager) { tab, position -> tab.text = tabTitles[position] }
                        tabMediator?.attach()
                        // Read after attach() so the tab views exist. The first child of the
                        // TabLayout must be a LinearLayout holding the tab views, or this cast
                        // throws.
                        val tabLayoutChild = requireBinding().tabLayout.getChildAt(0) as LinearLayout
                        for (i in 0 until tabLayoutChild.childCount) {
                            tabLayoutChild.getChildAt(i).setOnTouchListener(TabTouchListener(i, this@LorveRiaSelectionFragment))
                        }
                    }
                }
            }
        }

        // A market event means the choice was already handled, so nothing is submitted on destroy
        // and the delivery options are flagged for refresh.
        FragmentResultHelper.observe(
            fragment = this,
            liveEvent = sharedViewModel.marketEvent,
            handleEvents = {
                shouldSubmitOnDestroy = false
                sharedViewModel.shouldRefreshDeliveryOptions = true
            }
        )

        // Same as the market event, and every child page implementing LorveRiaFragmentContract is
        // also asked to reload its preferences.
        FragmentResultHelper.observe(
            fragment = this,
            liveEvent = sharedViewModel.pickupPointEvent,
            handleEvents = {
                shouldSubmitOnDestroy = false
                sharedViewModel.shouldRefreshDeliveryOptions = true
                // The pick-up page shows the point now saved.
                childFragmentManager.fragments.filterIsInstance<LorveRiaFragmentContract>().forEach { it.fetchDeliveryPreferences() }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback and adapter are installed before super.onViewCreated, so they are in place
        // for whatever the base class runs there.
        requireBinding().pager.apply {
            registerOnPageChangeCallback(pageChangeCallback)
            // Keeping one page on each side alive means both pages of a two-page pager stay
            // created.
            offscreenPageLimit = 1
            // The pager is never swiped; pages change only by programmatic selection, such as
            // through the tab touch listeners.
            isUserInputEnabled = false // Disable user swipe
            adapter = pagerAdapter
        }
        super.onViewCreated(view, savedInstanceState)
        // Re-derived on each view creation: refresh starts true only when the selected store type
        // is a market.
        sharedViewModel.shouldRefreshDeliveryOptions = sharedViewModel.storeDataSource.getSelectedStoreType().isMarket()
        requireBinding().closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Unregistered first so that no page callback reaches this fragment after its view is
        // gone.
        requireBinding().pager.unregisterOnPageChangeCallback(pageChangeCallback)
        if (shouldSubmitOnDestroy) {
            when (selectedTabIndex) {
                PAGE_MARKET -> {
                    sharedViewModel.apply {
                        // The current market selection is copied onto the shared model. The switch
                        // is launched in the shared model's scope, so it continues after this
                        // dialog is gone.
                        val marketFlag = storeDataSource.isMarketSelected()
                        this.marketFlag = marketFlag
                        if (marketFlag) {
                            switchToSelectedMarket(storeInitManager).safeLaunchIn(viewModelScope)
                        } else {
                            // Without a selected market, shouldChangedToStore runs only when a
                            // refresh was requested and the selected store type is a store.
                            if (shouldRefreshDeliveryOptions) {
                                if (storeDataSource.getSelectedStoreType().isStore()) {
                                    shouldChangedToStore()
                                }
                            }
                        }
                    }
                }

                // Leaving on the pickup page submits nothing here.
                PAGE_PICKUP -> {
                    // Kept out: the shared view model's deliveryRepository, app/util/VariantHolder.kt, is a decompiled merge of
                    // unrelated classes that can't compile (README), and StoreUseCase has no isPickupPointSelected or getPickupMarketId:
                    // sharedViewModel.apply {
                    //     with(deliveryRepository) {
                    //         pickupPointFlag = tertiary.isPickupPointSelected()
                    //         if (pickupPointFlag) {
                    //             val pickupMarketId = tertiary.getPickupMarketId()
                    //             selectPickupPoint(
                    //                 TempSelectedPickupPoint(
                    //                     market = null,
                    //                     store = buildStoreInfo(null),
                    //                     selectedPickupPointUrl = "",
                    //                     shouldRefresh = primary.isDifferentMarket(pickupMarketId)
                    //                 )
                    //             )
                    //         }
                    //     }
                    //
                    // }
                }
            }
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Detached here rather than in onDestroyView, pairing with the single creation guarded by
        // the null check.
        tabMediator?.detach()
        super.onDestroy()
    }

    private companion object {
        /**
         * The values match pager positions, so selectedTabIndex compares against them directly.
         */
        const val PAGE_MARKET = 0
        const val PAGE_PICKUP = 1
    }
}
