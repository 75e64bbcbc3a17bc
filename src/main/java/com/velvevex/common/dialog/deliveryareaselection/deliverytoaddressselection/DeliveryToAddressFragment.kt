/*
 * Lets the user pick a delivery area in one of three ways: from a list of saved addresses, from
 * the device location, or from a manual city/town/district dialog. observeDataChanges ties the
 * view model's LiveData to the list and to button and progress visibility. The location button
 * runs checkLocationAndFetch, which goes through the permission and location settings steps, then
 * requestLocationUpdates and selectAddressFromLocation. selectAddressFromLocation reverse-geocodes
 * the position into city, town and district ids, then either loads stores or opens the dialog at
 * the first level it cannot resolve. Every successful path calls listener.onSelectionCancelled and
 * then resultCallback.onMarketSelected, and isLocationLoading blocks a second location request
 * while one is running.
 */
package com.velvevex.common.dialog.deliveryareaselection.deliverytoaddressselection

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.gms.location.LocationServices
import com.velvevex.common.LocationHelper
import com.velvevex.common.R
import com.velvevex.common.base.BaseFragment
import com.velvevex.common.databinding.FragmentDeliveryToAddressBinding
import com.velvevex.common.dialog.confirm.ConfirmDialogFragment
import com.velvevex.common.dialog.deliveryareaselection.AddressAdapter
import com.velvevex.common.dialog.deliveryareaselection.DeliveryAddressHeader
import com.velvevex.common.dialog.deliveryareaselection.DeliveryAreaSelectionDialogFragment
import com.velvevex.common.dialog.deliveryareaselection.citytowndistrictselection.CityTownDistrictDialogFragment
import com.velvevex.common.dialog.deliveryareaselection.location.listener.LocationResultListener
import com.velvevex.core.utils.extensions.observe
import com.velvevex.core.utils.extensions.observeNonNull
import app.checkout.state.ViewState
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.entities.account.address.Address
import com.velvevex.repository.model.enums.JalnoFenType
import com.velvevex.repository.model.enums.MarketSelectType
import com.velvevex.repository.model.enums.StoreType
import java.util.Locale

class DeliveryToAddressFragment : BaseFragment<FragmentDeliveryToAddressBinding>() {

    /**
     * Receives the chosen store and area. It is set from arguments in onAttach, and every caller
     * here passes false as the ninth argument, which is isDefault.
     */
    var resultCallback: ResultCallback? = null

    /**
     * Gets onSelectionConfirmed when saved addresses are shown, and onSelectionCancelled just
     * before each result is sent to resultCallback.
     */
    var listener: DeliveryAreaSelectionDialogFragment.BaseResultCallback? = null

    /**
     * Created in onViewCreated; onDestroyView uses its fused client and location callback to stop
     * updates.
     */
    var locationHelper: LocationHelper? = null

    /**
     * These request codes tell a permission answer in onRequestPermissionsResult apart from a
     * return from the location settings screen in onActivityResult.
     */
    private val locationPermissionRequestCode = 1
    private val locationSettingsRequestCode = 101

    private val viewModel: DeliveryToAddressViewModel by viewModels { viewModelFactory }

    companion object {
        /**
         * Puts both callbacks into the arguments Bundle under keys that onAttach reads back, so
         * the keys in the two places must match.
         */
        fun newInstance(
            resultCallback: ResultCallback?,
            listener: DeliveryAreaSelectionDialogFragment.BaseResultCallback
        ): DeliveryToAddressFragment {
            val args = Bundle()
            val fragment = DeliveryToAddressFragment()
            args.putParcelable("result_callback_key", resultCallback)
            args.putParcelable("listener_key", listener)
            fragment.arguments = args
            return fragment
        }
    }


    override val layoutId: Int
        get() = R.layout.fragment_delivery_to_address

    override fun observeDataChanges() {
        // Shows the loading overlay only while the state is Loading; every other state hides it.
        observe(viewModel.viewState) { state ->
            binding.viewLoading.visibility = if (state is ViewState.Loading) View.VISIBLE else View.GONE
        }
        // Rebuilds the whole list on each emission: info texts come first, then a header and the
        // addresses. For example, 2 info texts and 3 addresses give 6 rows (2 texts, header, 3
        // addresses). An empty or null address list leaves only the info texts, and the listener
        // is not notified.
        observeNonNull(viewModel.deliveryArea) { deliveryAreaEntity ->
            deliveryAreaEntity?.run {
                val list = ArrayList<Any>()

                infoTexts?.run {
                    list.addAll(this)
                }

                addressList?.takeIf { it.isNotEmpty() }?.run {
                    // Runs on every emission that has at least one address, not only the first.
                    listener?.onSelectionConfirmed()
                    list.add(DeliveryAddressHeader())
                    list.addAll(this)
                }

                // Replaces the adapter rather than updating it; taps on addresses come back to
                // onAddressItemSelected.
                binding.recyclerView.adapter = AddressAdapter(list, ::onAddressItemSelected)
            }
        }

        // INVISIBLE keeps the button's space in the layout, so the progress bar takes its place
        // without the layout shifting.
        observe(viewModel.isLocationLoading) { isLoading ->
            if (isLoading) {
                binding.btnGetLocation.visibility = View.INVISIBLE
                binding.pbLocation.visibility = View.VISIBLE
            } else {
                binding.btnGetLocation.visibility = View.VISIBLE
                binding.pbLocation.visibility = View.INVISIBLE
            }
        }

        // This observer and the loading observer both write the button's visibility, so the last
        // emission wins. selectAddressFromLocation sets loading to false and then manual selection
        // to true, so the button ends up hidden.
        observe(viewModel.isManualSelection) { isManualSelection ->
            if (isManualSelection) {
                binding.btnGetLocation.visibility = View.INVISIBLE
            } else {
                binding.btnGetLocation.visibility = View.VISIBLE
            }
        }

        // The dialog opens each time false is emitted; a true value changes nothing on screen.
        observe(viewModel.isServiceAvailable) { isAvailable ->
            if (!isAvailable) {
                ConfirmDialogFragment.BUILDER.create(
                    confirmText = getString(R.string.there_is_no_service_to_this_location),
                    okCallback = ConfirmCallback(this),
                    cancelText = getString(R.string.choose_different_delivery_area)
                ).show(parentFragmentManager, ConfirmDialogFragment::class.java.toString())
            }
        }
    }

    /**
     * Does nothing while a location request is already running. The `!!` throws if
     * isLocationLoading has no value yet. If permission is granted and location is on, it requests
     * the location. If permission is granted but location is off, it opens the settings screen,
     * and onActivityResult comes back here. With no permission, it asks for fine location only.
     */
    private fun checkLocationAndFetch() {
        if (!viewModel.isLocationLoading.value!!) {
            // Konum izni verildi ve loading false ise tekrar almayı dene
            val hasLocationPermission =
                ContextCompat.checkSelfPermission(
                    context!!,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(
                            context!!,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED

            if (hasLocationPermission) {
                if (isLocationServiceEnabled()) {
                    requestLocationUpdates()
                } else {
                    startActivityForResult(
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                        locationSettingsRequestCode
                    )
                }
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    locationPermissionRequestCode
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The app link is cleared only when a store is selected and its type is not MARKET; with
        // no selected store, the link is kept.
        if (viewModel.appLinkHolder.appLink != null) {
            val selectedStore = viewModel.selectedStore
            if (selectedStore != null && selectedStore.selectedStoreType != StoreType.MARKET.type) {
                viewModel.appLinkHolder.appLink = null
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is detached and location updates are removed before super, while binding and
        // helper are still reachable.
        binding.recyclerView.adapter = null
        locationHelper?.run {
            // Updates are removed only if the helper has set a location callback.
            locationCallback?.let { gmsfusedLocationProviderClient.removeLocationUpdates(it) }
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the layout binding access to the view model.
        binding.viewModel = viewModel

        // LocationHelper'ı başlat
        locationHelper = LocationHelper(requireActivity())

        locationHelper?.run {
            // The fused client is assigned to the helper after it is built; onDestroyView later
            // reads this same field to remove updates.
            gmsfusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)
        }

        binding.btnSelectManually.setOnClickListener {
            openCityTownDistrictDialogFragment()
        }

        binding.btnGetLocation.setOnClickListener {
            checkLocationAndFetch()
        }
    }

    /**
     * Passes a success lambda and an empty second lambda to selectAddress. On success, the eight
     * store and area values are forwarded unchanged.
     */
    private fun onAddressItemSelected(address: Address) {
        viewModel.selectAddress(
            address,
            { storeInfoEntity, isMarket, cityName, townName, districtName, cityCode, townCode, districtCode ->
                listener?.onSelectionCancelled()
                resultCallback?.onMarketSelected(
                    storeInfoEntity,
                    isMarket,
                    cityName,
                    townName,
                    districtName,
                    cityCode,
                    townCode,
                    districtCode,
                    false
                )
            },
            {}
        )
    }

    /**
     * Passes selectType's ordinal, or null when it is omitted. City and town default to -1, the
     * same value the view model's find methods return when nothing matches.
     */
    private fun openCityTownDistrictDialogFragment(
        selectType: MarketSelectType? = null,
        selectedCity: Int? = -1,
        selectedTown: Int? = -1
    ) {
        CityTownDistrictDialogFragment.FACTORY.newInstance(
            object : CityTownDistrictDialogFragment.ResultCallback {
                override fun onMarketSelected(
                    marketId: String,
                    marketName: String,
                    selectedCityName: String,
                    selectedTownName: String,
                    selectedDistrictName: String,
                    selectedCityCode: String,
                    selectedTownCode: String,
                    selectedDistrictCode: String
                ) {
                    // The dialog's names and codes are not sent to selectMarket; they are taken
                    // from the dialog callback and added to the result after selectMarket reports
                    // the store.
                    viewModel.selectMarket(marketId, marketName) { storeInfoEntity, isMarket ->
                        listener?.onSelectionCancelled()
                        resultCallback?.onMarketSelected(
                            storeInfoEntity,
                            isMarket,
                            selectedCityName,
                            selectedTownName,
                            selectedDistrictName,
                            selectedCityCode,
                            selectedTownCode,
                            selectedDistrictCode,
                            false
                        )
                    }
                }
            },
            selectType?.ordinal,
            selectedCity,
            selectedTown,
            JalnoFenType.TOADDRESS
        ).show(parentFragmentManager, CityTownDistrictDialogFragment::class.java.toString())
    }

    /**
     * Checks only the first grant result. When both permissions were requested, index 0 is FINE,
     * so granting coarse location alone leads nowhere here. A denial does nothing, and the user
     * stays on the screen.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            locationPermissionRequestCode -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (isLocationServiceEnabled()) {
                        requestLocationUpdates()
                    } else {
                        startActivityForResult(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            locationSettingsRequestCode
                        )
                    }
                }
            }
        }
    }

    /**
     * resultCode is ignored; the location service is checked again directly. checkLocationAndFetch
     * then re-checks permission and the loading flag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            locationSettingsRequestCode -> {
                if (isLocationServiceEnabled()) {
                    checkLocationAndFetch()
                }
            }
        }
    }

    /**
     * The argument keys are the ones written in newInstance; with no arguments, both callbacks
     * stay null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            resultCallback = it.getParcelable("result_callback_key")
            listener = it.getParcelable("listener_key")
        }
    }

    /**
     * On API 28 and later, asks LocationManager directly. Older versions read the secure
     * LOCATION_MODE setting, and a missing setting counts as off.
     */
    private fun isLocationServiceEnabled(): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                val locationManager =
                    context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                locationManager.isLocationEnabled
            }
            else -> {
                Settings.Secure.getInt(
                    context!!.contentResolver,
                    Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF
                ) != Settings.Secure.LOCATION_MODE_OFF
            }
        }
    }

    private fun requestLocationUpdates() {
        // Permission is checked again because onActivityResult can reach this point after the user
        // has changed permissions.
        if (ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Set before the asynchronous call. It is reset only in selectAddressFromLocation, so
            // if no location ever arrives, checkLocationAndFetch stays blocked.
            viewModel.isLocationLoading.value = true

            locationHelper?.getLastLocation(object : LocationResultListener {
                override fun onLocationChanged(latitude: Double, longitude: Double) {
                    selectAddressFromLocation(latitude, longitude)
                }
            })
        } else {
            // On this path both permissions are requested, and only from API 23; below that,
            // nothing is asked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    locationPermissionRequestCode
                )
            }
        }
    }

    /**
     * Walks city, then town, then district, and opens the dialog at the first level that is
     * missing or has no id, passing the ids found so far. Any exception, such as an empty result
     * list from the geocoder, falls back to the dialog at CITY.
     */
    private fun selectAddressFromLocation(lat: Double, lng: Double) {
        try {
            val geocoder =
                Geocoder(context!!, Locale.getDefault())
            val addresses = geocoder.getFromLocation(lat, lng, 1)
            // adminArea is used as the city, subAdminArea as the town, subLocality as the
            // district, and locality as a fallback district name.
            val city = addresses[0].adminArea
            val town = addresses[0].subAdminArea
            val locality = addresses[0].locality
            val district = addresses[0].subLocality

            if (city == null) {
                openCityTownDistrictDialogFragment(MarketSelectType.CITY)

            } else {

                val selectedCity = viewModel.findCityId(city)
                // -1 means the city name has no match. The label is built even when the town is
                // null; for example, a city "X" with no subAdminArea gives "X/null".
                if (selectedCity == -1) {
                    viewModel.isServiceAvailable.value = false
                    viewModel.isUnavailableArea.value = true
                    viewModel.locationLabel.value = "$city/$town"
                } else {
                    // True is emitted here too, but the observer acts only on false.
                    viewModel.isServiceAvailable.value = true
                    if (town == null) {
                        openCityTownDistrictDialogFragment(MarketSelectType.TOWN, selectedCity)

                    } else {
                        // Town lookup is scoped to the city id found above.
                        val selectedTown = viewModel.findTownId(town, selectedCity)
                        viewModel.apply {
                            if (selectedTown != -1) {
                                if (district == null) {
                                    openCityTownDistrictDialogFragment(
                                        MarketSelectType.DISTRICT,
                                        selectedCity,
                                        selectedTown
                                    )
                                } else {
                                    var selectedDistrict = viewModel.findDistrictId(
                                        district,
                                        selectedCity,
                                        selectedTown
                                    )
                                    // Retries with locality. If locality is null, the same
                                    // district name is looked up again and gives -1 again, which
                                    // leads to the dialog below.
                                    if (selectedDistrict == -1) {
                                        selectedDistrict = viewModel.findDistrictId(
                                            locality ?: district,
                                            selectedCity,
                                            selectedTown
                                        )

                                        if (selectedDistrict == -1) {
                                            openCityTownDistrictDialogFragment(
                                                MarketSelectType.DISTRICT,
                                                selectedCity,
                                                selectedTown
                                            )

                                        } else {
                                            // All three ids are known, so stores load at the
                                            // DISTRICT level, and the returned names and codes are
                                            // forwarded.
                                            viewModel.loadStores(
                                                MarketSelectType.DISTRICT,
                                                selectedCity,
                                                selectedTown,
                                                selectedDistrict
                                            ) { storeInfoEntity, isDefault, selectedCityName, selectedTownName, selectedDistrictName, selectedCityCode, selectedTownCode, selectedDistrictCode ->
                                                listener?.onSelectionCancelled()
                                                resultCallback?.onMarketSelected(
                                                    storeInfoEntity,
                                                    isDefault,
                                                    selectedCityName,
                                                    selectedTownName,
                                                    selectedDistrictName,
                                                    selectedCityCode,
                                                    selectedTownCode,
                                                    selectedDistrictCode,
                                                    false
                                                )
                                            }
                                        }
                                    } else {
                                        // Same as the fallback branch, reached when subLocality
                                        // matched on the first try.
                                        viewModel.loadStores(
                                            MarketSelectType.DISTRICT,
                                            selectedCity,
                                            selectedTown,
                                            selectedDistrict
                                        ) { storeInfoEntity, isDefault, selectedCityName, selectedTownName, selectedDistrictName, selectedCityCode, selectedTownCode, selectedDistrictCode ->
                                            listener?.onSelectionCancelled()
                                            resultCallback?.onMarketSelected(
                                                storeInfoEntity,
                                                isDefault,
                                                selectedCityName,
                                                selectedTownName,
                                                selectedDistrictName,
                                                selectedCityCode,
                                                selectedTownCode,
                                                selectedDistrictCode,
                                                false
                                            )
                                        }
                                    }
                                }
                            } else {
                                // The town name did not match, so the dialog opens at TOWN with
                                // the city already chosen.
                                openCityTownDistrictDialogFragment(MarketSelectType.TOWN, selectedCity)
                            }
                        }
                    }
                }
            }

            (viewModel as DeliveryToAddressViewModel).run {
                // Runs after every non-throwing branch, including a successful store load, so one
                // location attempt always ends in manual mode with the location button hidden.
                isLocationLoading.value = false
                isManualSelection.value = true
            }

        } catch (exception: Exception) {
            // The catch clears loading and switches to manual mode just like the normal path, so
            // the button state is the same either way.
            openCityTownDistrictDialogFragment(MarketSelectType.CITY)

            (viewModel as DeliveryToAddressViewModel).run {
                isLocationLoading.value = false
                isManualSelection.value = true
            }
        }
    }

    /**
     * Base callback whose onMarketSelected does nothing by default. Name and code parameters
     * default to empty strings, isDefault to false and isFavorite to null; callers here pass nine
     * arguments, so isFavorite stays null.
     */
    open class ResultCallback : Parcelable {
        open fun onMarketSelected(
            storeInfoEntity: StoreInfoEntity,
            isMarket: Boolean,
            selectedCityName: String = "",
            selectedTownName: String = "",
            selectedDistrictName: String = "",
            selectedCityCode: String = "",
            selectedTownCode: String = "",
            selectedDistrictCode: String = "",
            isDefault: Boolean = false,
            isFavorite: Boolean? = null
        ) = Unit

        /**
         * No file descriptors are written, so the flags are 0.
         */
        override fun describeContents(): Int = 0

        // Alan taşımaz; yalnızca nesnenin var olduğunu belirten işaret yazılır
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResultCallback?> =
                object : Parcelable.Creator<ResultCallback?> {
                    override fun createFromParcel(`in`: Parcel): ResultCallback? {
                        // A non-zero marker gives a new base ResultCallback, whose
                        // onMarketSelected does nothing; zero gives null. Subclass behaviour is
                        // therefore not carried through a parcel.
                        return if (`in`.readInt() != 0) ResultCallback() else null
                    }

                    // Needed for Parcelable arrays; every slot starts null.
                    override fun newArray(size: Int): Array<ResultCallback?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
