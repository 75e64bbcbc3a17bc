/*
 * Lets the user pick a delivery area, either city, then town, then district for address delivery,
 * or city, then market for pickup, and reports the final choice through a ResultCallback.
 * newInstance packs the callback, delivery type and an optional preselection into the arguments.
 * onAttach and onCreate read them back and hand the preselection to the view model. Each change of
 * selectTypeLiveData sets the search hint, swaps the shown list and clears the search text. List
 * clicks move the view model to the next level, while the back key and close button step back
 * through handleBack.
 */
package com.velvevex.common.dialog.deliveryareaselection.citytowndistrictselection

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.velvevex.common.R
import com.velvevex.common.base.BaseDialogFragment
import com.velvevex.common.databinding.CityTownDistrictBinding
import com.velvevex.core.extensions.fragment.hideProgress
import com.velvevex.core.extensions.fragment.observe
import com.velvevex.core.extensions.fragment.showProgress
import com.velvevex.repository.model.entities.common.entrance_market.City
import com.velvevex.repository.model.entities.common.entrance_market.District
import com.velvevex.repository.model.entities.common.entrance_market.PointOfService
import com.velvevex.repository.model.entities.common.entrance_market.Town
import com.velvevex.repository.model.enums.JalnoFenType
import com.velvevex.repository.model.enums.MarketSelectType
import app.checkout.state.ViewState
import com.velvevex.repository.preferences.PrefManager
import javax.inject.Inject

/*
Dialog for choosing a delivery area step by step (city, town, district) or, for pickup, a market in the chosen city.
The typed search text filters the list of the current selection type.
*/
class CityTownDistrictDialogFragment : BaseDialogFragment<CityTownDistrictBinding>() {

    /**
     * Receives the final choice; both methods do nothing by default, so a caller overrides only
     * the one it needs. Parceling stores a single marker int and none of a subclass's state.
     */
    open class ResultCallback : Parcelable {
        open fun onAddressSelected(
            marketId: String,
            marketName: String,
            selectedCityName: String,
            selectedTownName: String,
            selectedDistrictName: String,
            selectedCityCode: String,
            selectedTownCode: String,
            selectedDistrictCode: String
        ) {
        }

        open fun onPosSelected(selectedCityName: String, posEntity: PointOfService) {}

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ResultCallback?> {
                // Returns null when the stored int is 0 and otherwise a new ResultCallback;
                // writeToParcel always stores 1.
                override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() == 0) null else
                    ResultCallback()

                override fun newArray(size: Int) = arrayOfNulls<ResultCallback?>(size)
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_city_town_district_selection

    /**
     * The view model is scoped to this fragment and built by the base class's viewModelFactory, so
     * it lives as long as the fragment, not the view.
     */
    val viewModel: CityTownDistrictViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Both adapters are created lazily and kept for the fragment's lifetime; showList decides
     * which one is attached to the RecyclerView.
     */
    private val cityTownDistrictAdapter: CityTownDistrictAdapter by lazy { CityTownDistrictAdapter() }

    private val cityPickupAdapter: CityPickupAdapter by lazy { CityPickupAdapter() }
    /**
     * Set from the arguments in onAttach and cleared in onDestroy; while it is null, selections
     * close the dialog without being reported.
     */
    var resultCallback: ResultCallback? = null

    /**
     * Holds the stored market code that decides which point of service is shown as already
     * selected.
     */
    @Inject
    lateinit var prefManager: PrefManager

    /**
     * Stretches the dialog window to full width and height each time the fragment starts; with no
     * dialog or no window nothing changes.
     */
    override fun onStart() {
        super.onStart()
        val dlg = dialog
        if (dlg != null) {
            dlg.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    override fun observeDataChanges() {
        // Progress is hidden on Error and IdleState; every other state leaves the progress
        // indicator as it is.
        observe(viewModel.viewState, {
            when (it) {
                is ViewState.Error -> hideProgress()
                is ViewState.IdleState -> hideProgress()
                else -> {
                }
            }
        })
        observe(viewModel.cartActionResult, {
            handleCartActionResult(it)
        })
        // Each branch clears the names of the levels below it: returning to CITY clears cityName
        // and townName, and returning to TOWN clears townName. DISTRICT keeps both because the
        // district click passes them to onAddressSelected. A null list skips showList, so the
        // previous list stays on screen.
        observe(viewModel.selectTypeLiveData) {
            when (it) {
                MarketSelectType.CITY -> {
                    viewModel.cityName = null
                    viewModel.townName = null
                    viewModel.searchHint.value = "İl Ara"
                    viewModel.cities?.let { showList(it) }
                }
                MarketSelectType.TOWN -> {
                    viewModel.townName = null
                    viewModel.searchHint.value = "İlçe Ara"
                    viewModel.towns?.let { showList(it) }
                }
                MarketSelectType.DISTRICT -> {
                    viewModel.searchHint.value = "Mahalle Ara"
                    viewModel.districts?.let { showList(it) }
                }
                MarketSelectType.POINTOFSERVICE -> {
                    viewModel.searchHint.value = "Market Ara"
                    // Marks a point of service as selected when its posCode equals the stored
                    // preference. A missing preference reads as null, so it matches only a null
                    // posCode. showList ignores clicks on a selected entry.
                    viewModel.pointsOfService?.forEach {
                        it.isSelected =
                            prefManager.sharedPreferences.getString("pos_code_for_market", null) == it.posCode
                    }
                    viewModel.pointsOfService?.let {
                        showList(it)
                    }
                }
            }
            viewModel.clearSearchText()
            viewModel.updateLocationLabel()
        }
        // For address delivery every level filters the city, town and district adapter. For pickup
        // the city level uses that adapter and the market level uses the pickup adapter. This
        // branch reads viewModel.selectType, which the city click sets to POINTOFSERVICE before
        // loading markets.
        observe(viewModel.searchText) {
            if (viewModel.deliveryTypeLiveData.value == JalnoFenType.TOADDRESS) {
                cityTownDistrictAdapter.filter.filter(it)
            } else {
                if (viewModel.selectType == MarketSelectType.CITY) cityTownDistrictAdapter.filter.filter(it)
                else cityPickupAdapter.filter.filter(it)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only the release of the back key is consumed and routed to handleBack. The press falls
        // through, but setCancelable(false) in onViewCreated keeps it from closing the dialog.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                handleBack()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        return dialog
    }

    override fun onDestroyView() {
        with(binding) {
            // The adapters outlive the view, so they are detached first; otherwise they would keep
            // a reference to the destroyed RecyclerView.
            recyclerView.adapter = null
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        resultCallback = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes back presses go through handleBack, one level at a time, instead of closing the
        // dialog.
        dialog?.setCancelable(false)
        // Gives the layout's data binding the view model, which supplies values such as the search
        // hint.
        binding.viewModel = viewModel
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.closeButton.setOnClickListener {
            handleBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        arguments?.let {
            val currentAreaType = it.getInt(EXTRA_CURRENT_AREA_TYPE_ARGUMENT_KEY, -1)
            val cityIndexFromGPS = it.getInt(EXTRA_CITY_INDEX_FROM_GPS_ARGUMENT_KEY, -1)
            val townIndexFromGPS = it.getInt(EXTRA_TOWN_INDEX_FROM_GPS_ARGUMENT_KEY, -1)
            // A posType of -1, meaning absent, counts as PICKUP, like any value other than the
            // TOADDRESS ordinal.
            val posType = it.getInt(EXTRA_POS_TYPE_ARGUMENT_KEY, -1)
            viewModel.deliveryTypeLiveData.value =
                if (posType == JalnoFenType.TOADDRESS.ordinal) JalnoFenType.TOADDRESS else JalnoFenType.PICKUP
            // The values are compared by enum ordinal, so reordering MarketSelectType or
            // JalnoFenType changes what stored arguments mean. -1 and CITY skip the
            // preselection.
            if (currentAreaType != -1) {
                // Both TOWN and POINTOFSERVICE preselect from the city index alone, and only
                // DISTRICT also uses the town index. The delivery type is set before these calls
                // run.
                if (currentAreaType == MarketSelectType.POINTOFSERVICE.ordinal) {
                    viewModel.selectCity(cityIndexFromGPS)
                } else if (currentAreaType == MarketSelectType.TOWN.ordinal) {
                    viewModel.selectTown(cityIndexFromGPS)
                } else if (currentAreaType == MarketSelectType.DISTRICT.ordinal) {
                    viewModel.selectDistrict(cityIndexFromGPS, townIndexFromGPS)
                }
            }
        }
    }

    // Goes back one selection level; at the city level the dialog is closed.
    private fun handleBack() {
        // POINTOFSERVICE goes straight back to CITY because pickup has no town or district level.
        // A null value matches no branch, so nothing happens.
        when (viewModel.selectTypeLiveData.value) {
            MarketSelectType.CITY -> {
                dismiss()
            }
            MarketSelectType.TOWN -> {
                viewModel.selectTypeLiveData.value = MarketSelectType.CITY
            }
            MarketSelectType.DISTRICT -> {
                viewModel.selectTypeLiveData.value = MarketSelectType.TOWN
            }
            MarketSelectType.POINTOFSERVICE -> {
                viewModel.selectTypeLiveData.value = MarketSelectType.CITY
            }
        }
    }

    //region List
    fun showList(list: List<Any>) {
        // The pickup adapter's items and listeners are replaced on every call, so handlers always
        // use the current view model values.
        if (viewModel.selectTypeLiveData.value == MarketSelectType.POINTOFSERVICE) {
            cityPickupAdapter.items = list
            binding.recyclerView.adapter = cityPickupAdapter
            cityPickupAdapter.setOnMarketClickListener({ marketId: String?, marketName: String?, pos: PointOfService ->
                if (!pos.isSelected) {
                    dismiss()
                    resultCallback?.onPosSelected(viewModel.cityName ?: "", pos)
                }
            })
            cityPickupAdapter.setOnMapClickListener({ location, locationArray, isOnFrench ->
                viewModel.openMarketLocationOnMap(location)
            })
            cityPickupAdapter.setOnDirectionsClickListener({ _, _, _ ->
            })
            // Opens market details as a child dialog; if newInstance returns null, nothing is
            // shown.
            cityPickupAdapter.setOnDetailClickListener({ id, name, pos ->
                MarketDetailDialogFragment.newInstance(id, pos)
                    ?.show(childFragmentManager, MarketDetailDialogFragment.TAG)
            })
        } else {
            cityTownDistrictAdapter.setCollection(list)
            binding.recyclerView.adapter = cityTownDistrictAdapter
            cityTownDistrictAdapter.setCityClickListener { selectedItem ->
                if (selectedItem is City) {
                    viewModel.apply {
                        cityName = selectedItem.name
                        cityCode = selectedItem.code
                        // For pickup, a city leads directly to loading its markets. For address
                        // delivery, the city's towns are stored and the type changes to TOWN,
                        // which makes the observer show them.
                        if (viewModel.deliveryTypeLiveData.value == JalnoFenType.PICKUP) {
                            selectType = MarketSelectType.POINTOFSERVICE
                            viewModel.loadMarketPickupList()
                        } else {
                            selectType = MarketSelectType.CITY
                            towns = selectedItem.townList
                            selectTypeLiveData.value = MarketSelectType.TOWN
                        }
                    }
                } else if (selectedItem is Town) {
                    viewModel.apply {
                        // Stores the town's districts and code, then switches to DISTRICT, which
                        // makes the observer show the districts.
                        districts = selectedItem.districtList
                        townName = selectedItem.name
                        townCode = selectedItem.code
                        selectTypeLiveData.value = MarketSelectType.DISTRICT
                    }
                } else if (selectedItem is District) {
                    dismiss()
                    // The market id and name reported for address delivery come from the
                    // district's store fields. City and town values that are null are sent as
                    // empty strings.
                    val storeCode = selectedItem.store
                    val storeName = selectedItem.storeName
                    val districtName = selectedItem.name
                    val districtCode = selectedItem.code
                    val cityName = viewModel.cityName ?: ""
                    val cityCode = viewModel.cityCode ?: ""
                    val townName = viewModel.townName ?: ""
                    val townCode = viewModel.townCode ?: ""
                    resultCallback?.onAddressSelected(
                        storeCode,
                        storeName,
                        cityName,
                        townName,
                        districtName,
                        cityCode,
                        townCode,
                        districtCode
                    )
                }
            }
        }
    }

    //endregion
    override fun onAttach(context: Context) {
        // Runs before onCreate, so the callback is already set when the preselection in onCreate
        // starts.
        super.onAttach(context)
        arguments?.let {
            resultCallback = it.getParcelable(EXTRA_RESULTCALLBACK_ARGUMENT_KEY)
        }
    }

    //region Factory
    companion object {
        /**
         * Argument keys shared by newInstance and the readers in onAttach and onCreate.
         */
        private const val EXTRA_RESULTCALLBACK_ARGUMENT_KEY = "resultcallback_argument_key"
        private const val EXTRA_CURRENT_AREA_TYPE_ARGUMENT_KEY = "current_area_type_argument_key"
        private const val EXTRA_CITY_INDEX_FROM_GPS_ARGUMENT_KEY = "city_index_from_gps_argument_key"
        private const val EXTRA_TOWN_INDEX_FROM_GPS_ARGUMENT_KEY = "town_index_from_gps_argument_key"
        private const val EXTRA_POS_TYPE_ARGUMENT_KEY = "pos_type_argument_key"

        /**
         * With a null currentSelectionType, no area type or index keys are written, and onCreate
         * reads -1 and skips preselection. Otherwise both indices must be non-null, or the !!
         * throws. For example, passing the DISTRICT ordinal with indices 5 and 2 makes onCreate
         * call selectDistrict(5, 2).
         */
        fun newInstance(
            resultCallback: ResultCallback?,
            currentSelectionType: Int?,
            cityIndexFromGPS: Int?, //This one is obtained from GPS
            townIndexFromGPS: Int?,
            deliveryType: JalnoFenType
        ): CityTownDistrictDialogFragment {
            return CityTownDistrictDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        EXTRA_RESULTCALLBACK_ARGUMENT_KEY,
                        resultCallback
                    )
                    putInt(EXTRA_POS_TYPE_ARGUMENT_KEY, deliveryType.ordinal)
                    if (currentSelectionType != null) {
                        putInt(EXTRA_CURRENT_AREA_TYPE_ARGUMENT_KEY, currentSelectionType)
                        putInt(EXTRA_CITY_INDEX_FROM_GPS_ARGUMENT_KEY, cityIndexFromGPS!!)
                        putInt(EXTRA_TOWN_INDEX_FROM_GPS_ARGUMENT_KEY, townIndexFromGPS!!)
                    }
                }
            }
        }
    }
    //endregion
}
