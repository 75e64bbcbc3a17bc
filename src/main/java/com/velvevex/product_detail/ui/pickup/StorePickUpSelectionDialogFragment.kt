/*
 * Shows a full-screen bottom sheet listing pickup stores, filters them by city and passes the
 * store the user taps to a callback. onCreate copies the launch arguments into the view model, and
 * onAttach reads the callback from them. The observers then drive the UI from the view model's
 * streams: the loading state, the store list and the selected city code. The store list is kept in
 * the view model as the unfiltered source. Both the city filter and the clear-filter button
 * rebuild the adapter's items from that list. The sheet's behavior is only configured once the
 * dialog is shown, so code that runs earlier finds it null.
 */
package com.velvevex.product_detail.ui.pickup

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvevex.repository.model.entities.common.entrance_market.PointOfService
import com.velvevex.repository.model.entities.common.entrance_market.PosEntity
import app.shared.base.R as AppR
import com.velvevex.core.base.lifecycle.BaseBottomFragment
import extensions.observe
import app.shared.productdetail.R
import app.shared.productdetail.databinding.FragmentStorePickupSelectionBinding
import app.shared.components.ui.pickup.StorePickUpAdapter
import app.checkout.state.IdleState

class StorePickUpSelectionDialogFragment : BaseBottomFragment<FragmentStorePickupSelectionBinding>() {

    /**
     * Stays null until setupBottomSheet runs from the show listener, so expanding it from the
     * store observer does nothing before the dialog is shown.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private var callback: PickUpCallback? = null
    /**
     * Created only when a non-empty store list arrives; until then, filtering and clearing the
     * filter cannot set items and leave the list without an adapter.
     */
    private var adapter: StorePickUpAdapter? = null
    private val viewModel by viewModels<StorePickUpSelectionDialogViewModel> { getViewModelFactory() }

    /** [getBinding] as a property, as the dialog's base gave it. */
    private val binding get() = getBinding()

    override fun onStart() {
        super.onStart()
        // The window is stretched after super.onStart; dialog is null when the fragment is not
        // hosted as a dialog, and the layout call is then skipped.
        if (dialog != null) {
            dialog!!.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_store_pickup_selection

    override fun observeDataChanges() {
        // The loading overlay is visible for every state other than IdleState.
        observe(viewModel.viewState) { state ->
            if (state is IdleState) {
                binding.viewLoading.visibility = View.GONE
            } else {
                binding.viewLoading.visibility = View.VISIBLE
            }
        }
        observe(viewModel.posEntity) { posEntity: PosEntity ->
            binding.posEntity = posEntity
            // Marks the store whose posCode equals the code passed at launch, so the previously
            // chosen store shows as selected.
            for (store in posEntity.storeLists) {
                if (store.posCode == viewModel.posCode) {
                    store.isSelected = true
                }
            }
            // Kept as the unfiltered list that filterStoresByCity and the clear-filter button read
            // from.
            viewModel.pointsOfService = posEntity.storeLists
            binding.hasStores = posEntity.storeLists.isNotEmpty()
            if (posEntity.storeLists.isNotEmpty()) {
                // A new adapter with the full list replaces any earlier one on each emission, so a
                // city filter already chosen is not reapplied here.
                adapter = StorePickUpAdapter(posEntity.storeLists, this::onStorePickupItemSelected)
                binding.recyclerview.adapter = adapter
                binding.storePickupOutOfStockCardView.visibility = View.GONE
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                binding.recyclerview.adapter = null
                binding.storePickupOutOfStockCardView.visibility = View.VISIBLE
            }
        }
        // Every change of the selected city code rebuilds the filtered list.
        observe(viewModel.selectedCityCode) { filterStoresByCity() }
    }

    /**
     * Seçilen şehre göre mağazaları filtreler ve [adapter]'a iletir.
     */
    private fun filterStoresByCity() {
        // Keeps stores whose cityCode equals the current selection exactly, e.g. stores with codes
        // 34, 06, 34 and selection 34 give two stores.
        val filteredStores = ArrayList<PointOfService>()
        for (store in viewModel.pointsOfService) {
            if (store.cityCode == viewModel.selectedCityCode.value) {
                filteredStores.add(store)
            }
        }
        // Items are replaced wholesale, which is why the full notifyDataSetChanged below is
        // needed.
        adapter?.items = filteredStores
        binding.recyclerview.adapter = adapter
        if (filteredStores.size > 0) {
            binding.hasStores = true
            binding.storePickupOutOfStockCardView.visibility = View.GONE
            binding.tvStorePickUpText3.visibility = View.VISIBLE
        } else {
            binding.hasStores = false
            binding.storePickupOutOfStockCardView.visibility = View.VISIBLE
            binding.tvStorePickUpText3.visibility = View.GONE
        }
        binding.recyclerview.adapter?.notifyDataSetChanged()
    }

    /**
     * şehirler diyaloğunu gösterir.
     */
    private fun showCityDialog() {
        // Throws if the fragment is not attached when the picker is tapped.
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(getString(AppR.string.account_address_dialog_city_title))
        builder.setSingleChoiceItems(
            viewModel.cityNames().value?.toTypedArray(),
            viewModel.selectedIndex
        ) { dialog: DialogInterface, which: Int ->
            viewModel.selectCity(which)
            dialog.dismiss()
        }
        builder.show()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Setup waits for the show event so that the sheet container can be found inside the
        // dialog.
        dialog.setOnShowListener { dialog1: DialogInterface? -> setupBottomSheet(dialog1 as BottomSheetDialog) }
        return dialog
    }

    override fun onDestroyView() {
        // Detaching the adapter before the view is torn down keeps the RecyclerView from holding
        // it past the view's life.
        binding.recyclerview.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // After this, a store selection only dismisses and reaches no callback.
        callback = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // Missing strings fall back to "", except the text3 value, which may stay null.
            viewModel.productId = arguments.getString(BUNDLE_KEY_1, "")
            viewModel.storeId = arguments.getString(STORE_ID_ARGUMENT_KEY, "")
            // The text3 argument is delivered through the view model's errorMessage.
            viewModel.errorMessage.value = arguments.getString(BUNDLE_KEY_3, null)
            viewModel.posCode = arguments.getString(STORE_PICKUP_POS_CODE_ARGUMENT_KEY, "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.recyclerview.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.cityPicker.setOnClickListener { showCityDialog() }
        // Clearing resets the city name, the picker index and confirmation, then shows the full
        // list with the same empty-state rules as filterStoresByCity; selectedCityCode itself is
        // not reset.
        binding.clearCityFilter.setOnClickListener {
            viewModel.selectedCityName.value = ""
            viewModel.selectedIndex = -1
            viewModel.canConfirm.value = false
            adapter?.items = viewModel.pointsOfService
            binding.recyclerview.adapter = adapter
            binding.hasStores = viewModel.pointsOfService.isNotEmpty()
            if (viewModel.pointsOfService.isNotEmpty()) {
                binding.storePickupOutOfStockCardView.visibility = View.GONE
                binding.tvStorePickUpText3.visibility = View.VISIBLE
            } else {
                binding.storePickupOutOfStockCardView.visibility = View.VISIBLE
                binding.tvStorePickUpText3.visibility = View.GONE
            }
            binding.recyclerview.adapter?.notifyDataSetChanged()
        }
    }

    fun setupBottomSheet(dialog: BottomSheetDialog) {
        // Throws if the dialog has no view with this id.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // The sheet starts collapsed at the peek height and can be swiped away.
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Peek at three quarters of the screen height
        val maxHeight = displayMetrics.heightPixels * 0.75
        // For example, a 2000-pixel-tall display gives a peek height of 1500.
        bottomSheetBehavior?.peekHeight = maxHeight.toInt()
    }

    private fun onStorePickupItemSelected(selectedStore: PointOfService) {
        // Dismisses first; without a callback the tap only closes the sheet.
        dismiss()
        if (callback != null) {
            callback!!.onPointOfServiceSelected(selectedStore)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val arguments = arguments
        if (arguments != null) {
            // Read again on every attach from the Parcelable stored by newInstance.
            callback = arguments.getParcelable(BUNDLE_KEY_CALLBACK)
        }
    }

    open class PickUpCallback() : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only a single int with the value 1 is written; no subclass state is written.
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<PickUpCallback?> {

            override fun createFromParcel(parcel: Parcel): PickUpCallback? =
                if (parcel.readInt() != 0) PickUpCallback() else null

            override fun newArray(size: Int): Array<PickUpCallback?> {
                return arrayOfNulls(size)
            }
        }

        // Does nothing by default; subclasses receive the selected store here.
        open fun onPointOfServiceSelected(selectedPos: PointOfService) {
        }
    }

    companion object {
        private const val BUNDLE_KEY_1 = "product_id_key"
        private const val STORE_ID_ARGUMENT_KEY = "store_id_key"
        private const val BUNDLE_KEY_3 = "text3_key"
        private const val STORE_PICKUP_POS_CODE_ARGUMENT_KEY = "pickup_pos_code_key"
        private const val BUNDLE_KEY_CALLBACK = "result_Callback_key"
        /**
         * Packs every value into the arguments bundle, so onCreate and onAttach can read them
         * again when the fragment is recreated.
         */
        fun newInstance(
            productId: String?, storeId: String,
            text3: String?, callback: PickUpCallback?, posCode: String?
        ): StorePickUpSelectionDialogFragment {
            val dialog = StorePickUpSelectionDialogFragment()
            val args = Bundle()
            args.putString(BUNDLE_KEY_1, productId)
            args.putString(STORE_ID_ARGUMENT_KEY, storeId)
            args.putString(BUNDLE_KEY_3, text3)
            args.putParcelable(BUNDLE_KEY_CALLBACK, callback)
            args.putString(STORE_PICKUP_POS_CODE_ARGUMENT_KEY, posCode)
            dialog.arguments = args
            return dialog
        }
    }
}
