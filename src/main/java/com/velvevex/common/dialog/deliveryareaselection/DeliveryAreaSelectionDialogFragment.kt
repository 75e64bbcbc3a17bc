/*
 * Shows delivery-area selection as a bottom sheet with up to two pages: delivery to an address,
 * and delivery from a market. Which page is visible follows two view model flags,
 * `isDeliveryToAddressSelected` and `isDeliveryFromMarketSelected`, that the observers watch. On
 * dismissal, the view model's `storeInfoWrapper` state decides which result callback is told what.
 * The callbacks enter through the arguments built by `newInstance`, are read in `onAttach`, are
 * handed to the first page in `onViewCreated`, and are cleared in `onDetach`.
 */
package com.velvevex.common.dialog.deliveryareaselection

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvevex.common.R
import com.velvevex.common.base.BaseFragment
import com.velvevex.common.databinding.FragmentDeliveryAreaSelectionBinding
import com.velvevex.common.dialog.deliveryareaselection.deliveryfrommarketselection.DeliveryFromMarketFragment
import com.velvevex.common.dialog.deliveryareaselection.deliverytoaddressselection.DeliveryToAddressFragment
import com.velvevex.core.util.extensions.observe

class DeliveryAreaSelectionDialogFragment :
    BaseFragment<FragmentDeliveryAreaSelectionBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_delivery_area_selection
    /**
     * Built through `viewModelFactory`, and shared with the layout via `binding.viewModel` in
     * `onViewCreated`.
     */
    private val viewModel: DeliveryAreaSelectionViewModel by viewModels { viewModelFactory }
    /**
     * Taken from the arguments in `onAttach` and set back to null in `onDetach`, so the results
     * reported on dismissal reach it only while the fragment is attached.
     */
    private var toAddressCallback: DeliveryToAddressFragment.ResultCallback? = null
    private var fromMarketCallback: DeliveryFromMarketFragment.ResultCallback? = null

    /**
     * Assigned only when the dialog is shown, by `setupBottomSheet`, so it stays null until then.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private var pagerAdapter: DeliveryAreaPagerAdapter? = null
    override fun observeViewModel() {
        // Moves the pager to the address page, then looks up the pager's internal RecyclerView
        // among its children and turns off its nested scrolling so it does not pass scrolls on to
        // its parents.
        observe(viewModel.isDeliveryToAddressSelected) {
            // to address mode
            if (it) {
                binding.viewPager.currentItem = 0
                val recyclerView = binding.viewPager.children.find { it2 -> it2 is RecyclerView }
                if (recyclerView != null)
                    (recyclerView as RecyclerView).isNestedScrollingEnabled = false
            }
        }
        // Page 1 exists only when the market page was added in `onViewCreated`; with a single
        // page, ViewPager2 clamps the index to 0.
        observe(viewModel.isDeliveryFromMarketSelected) {
            // from market mode
            if (it) {
                binding.viewPager.currentItem = 1
                val recyclerView = binding.viewPager.children.find { it2 -> it2 is RecyclerView }
                if (recyclerView != null)
                    (recyclerView as RecyclerView).isNestedScrollingEnabled = false
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)

        // Runs after the dialog is shown, which is when `setupBottomSheet` can find the sheet
        // container in it.
        dialog.setOnShowListener { di ->
            val c1 = di as BottomSheetDialog
            setupBottomSheet(c1)
        }

        return dialog
    }


    /**
     * Without a prior handled dismissal, `dismissWithResult(true, true)` runs first. When
     * `shouldNotifyOnDismiss` is set, the selected tab and the market ids choose the report. With
     * address delivery outside pick-up market mode, an empty `deliveryMarketId` reports the stored
     * market as unchanged, while a set id with market pickup reports it as changed with stock
     * control. In pick-up market mode it reports only with market pickup and a set
     * `deliveryMarketId`.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!dismissHandled) {
            dismissWithResult(true, true)
        }

        if (viewModel.shouldNotifyOnDismiss) {
            if (viewModel.isDeliveryToAddressSelected.value == true) {
                if (!viewModel.storeInfoWrapper.pickUpMarketMode) {
                    val marketId = viewModel.storeInfoWrapper.deliveryMarketId
                    if (marketId.isNullOrEmpty()) {
                        val marketData = viewModel.storeInfoWrapper.storeInfoData.value
                        marketData?.let {
                            toAddressCallback?.onMarketSelected(marketData, false)
                        }
                    } else {
                        if (viewModel.storeInfoWrapper.isMarketPickup) {
                            val marketData = viewModel.storeInfoWrapper.storeInfoData.value
                            marketData?.let {
                                toAddressCallback?.onMarketSelected(
                                    marketData,
                                    true,
                                    isStockControl = true
                                )
                            }
                        }
                    }
                } else {
                    if (viewModel.storeInfoWrapper.isMarketPickup) {
                        val deliveryMarketId = viewModel.storeInfoWrapper.deliveryMarketId
                        if (!deliveryMarketId.isNullOrEmpty()) {
                            // For example, a delivery id "A" with a pickup id "B" gives true, and
                            // equal ids give false.
                            val isMarketChanged =
                                deliveryMarketId != viewModel.storeInfoWrapper.pickupMarketId
                            val marketData = viewModel.storeInfoWrapper.storeInfoData.value
                            marketData?.let {
                                toAddressCallback?.onMarketSelected(
                                    marketData,
                                    isMarketChanged,
                                    isStockControl = false,
                                    isToAddress = false
                                )
                            }
                        }
                    }
                }
            }
            // The address check above does not exclude this block, so both reports can run if both
            // flags are true.
            if (viewModel.isDeliveryFromMarketSelected.value == true && !viewModel.storeInfoWrapper.isMarketPickup) {
                // a market is selected in the delivery from market tab
                val pickUpMarketId = viewModel.storeInfoWrapper.pickupMarketId
                if (!pickUpMarketId.isNullOrEmpty()) {
                    // The result compares the same two ids as in the address branch, this time
                    // from the pickup side.
                    val isMarketChanged = viewModel.storeInfoWrapper.deliveryMarketId != pickUpMarketId
                    fromMarketCallback?.onPosSelected(
                        viewModel.preferenceHelper.sharedPreferences.getString(
                            "city_name_for_market",
                            null
                        )!!,
                        viewModel.storeInfoWrapper.storeInfoData.value!!,
                        isMarketChanged,
                        null,
                        true
                    )
                }
            }
            // Reached only when `shouldNotifyOnDismiss` is set.
            dismissDialog()
        }
    }


    override fun onDetach() {
        toAddressCallback = null
        fromMarketCallback = null
        super.onDetach()
    }


    /**
     * Looks up the Material sheet container by `design_bottom_sheet`. The sheet can be hidden and
     * starts collapsed, peeking at 60% of the display height. For example, a 2000 px display gives
     * a 1200 px peek.
     */
    private fun setupBottomSheet(c1: BottomSheetDialog) {
        val bottomSheet =
            c1.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

        val displayMetric = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetric)
        val peekHeight = displayMetric.heightPixels * 0.60
        bottomSheetBehavior?.peekHeight = peekHeight.toInt()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        binding.header.closeButton.setOnClickListener {
            dismissDialog()
        }

        // The address page is always page 0, and it receives `toAddressCallback` as read in
        // `onAttach`, which can be null.
        val pageItems = arrayListOf<Fragment>(
            DeliveryToAddressFragment.newInstance(
                toAddressCallback,
                ToAddressSelectionCallback(this)
            )
        )
        // The market page, together with the card shown for it, appears only for a logged-in user
        // in pick-up market mode.
        if (viewModel.userSession.isLogin && viewModel.storeInfoWrapper.pickUpMarketMode) {
            binding.cardLorveRia.visibility = View.VISIBLE
            pageItems.add(
                DeliveryFromMarketFragment.newInstance(
                    FromMarketSelectionCallback(this),
                    FromMarketCancelCallback(this)
                )
            )
        } else {
            binding.cardLorveRia.visibility = View.GONE
        }
        pagerAdapter =
            DeliveryAreaPagerAdapter(
                childFragmentManager,
                lifecycle,
                pageItems
            )

        binding.viewPager.adapter = pagerAdapter
        // Swiping is off, so pages change only through the two view model flags. A limit of 1
        // keeps the neighbouring page created.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 1
        // Starts on the market page by setting the flag, which the observer turns into
        // `currentItem = 1`.
        if (viewModel.storeInfoWrapper.isMarketPickup) {
            viewModel.isDeliveryFromMarketSelected.value = true
        }
    }


    /**
     * Both keys written by `newInstance` must be present, because a missing value fails the cast
     * to the non-null callback type.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { args ->
            toAddressCallback = args.getParcelable<Parcelable>("delivery_toaddress_result_callback_key")
                    as DeliveryToAddressFragment.ResultCallback
            fromMarketCallback = args.getParcelable<Parcelable>("delivery_frommarket_result_callback_key")
                    as DeliveryFromMarketFragment.ResultCallback
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A Parcelable with no fields. It writes a single marker int, and unparceling a non-zero
     * marker yields a fresh instance whose hooks do nothing.
     */
    protected open class BaseResultCallback(
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        /**
         * A no-op hook that subclasses may override.
         */
        open fun onSelectionConfirmed() {
        }

        open fun onSelectionCancelled() {
        }

        companion object CREATOR : Parcelable.Creator<BaseResultCallback> {
            override fun createFromParcel(parcel: Parcel): BaseResultCallback? {
                // A zero marker yields null, and any other value a new instance.
                return if (parcel.readInt() != 0) {
                    BaseResultCallback()
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<BaseResultCallback?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object Factory {
        /**
         * Stores the two callbacks under the keys `onAttach` reads back, so they survive the
         * fragment being recreated from its arguments.
         */
        fun newInstance(
            deliveryToAddressResultCallback: DeliveryToAddressFragment.ResultCallback,
            deliveryFromMarketResultCallback: DeliveryFromMarketFragment.ResultCallback
        ): DeliveryAreaSelectionDialogFragment {
            val fragment = DeliveryAreaSelectionDialogFragment()
            val args = Bundle().apply {
                putParcelable(
                    "delivery_toaddress_result_callback_key",
                    deliveryToAddressResultCallback
                )
                putParcelable(
                    "delivery_frommarket_result_callback_key",
                    deliveryFromMarketResultCallback
                )
            }
            fragment.arguments = args
            return fragment
        }
    }
}
