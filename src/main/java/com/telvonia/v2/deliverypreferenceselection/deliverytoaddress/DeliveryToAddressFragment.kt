/*
 * Shows the delivery preferences in a grid and loads the user's current location for delivery to
 * an address. onViewCreated builds the adapter, sends each view model stream and flow to a handler
 * object that takes this fragment and a number, hooks up the two buttons and registers the
 * location settings launcher, then asks for a first load. checkLocationAndLoad needs both location
 * permissions and location switched on before loadCurrentLocation runs. Otherwise it opens the
 * system settings or a permission dialog, and LocationPermissionHandler receives their results.
 * loadCurrentLocation raises isLoadingLocation in viewModel.events while the last known location
 * is fetched.
 */
package com.telvonia.v2.deliverypreferenceselection.deliverytoaddress

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import binding.FragmentDeliveryToAddressBinding
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.R
import app.delivery.viewmodel.DeliveryPreferencesAdapter
import app.delivery.viewmodel.LorveRiaSharedViewModel
import com.telvonia.v2.locationpermissionpopup.LocationPermissionDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.grid.GridSpacingItemDecoration
import app.delivery.DeliveryAddressViewModel
import app.delivery.DeliveryServiceUnavailableCollector
import app.delivery.DeliveryToAddressClickListener
import app.delivery.DeliveryToAddressEventHandler
import app.delivery.DeliveryToAddressStatusViewState
import app.delivery.LocationPermissionHandler
import lorveria.LorveRiaRefreshable
import app.common3.FragmentResultHelper
import app.helpers.isLocationEnabled
import app.checkout.state.ErrorData
import android.widget.Toast
import javax.inject.Inject
import listeners.LocationSuccessListener
import app.navigation.dialog.LocationHolder

@AndroidEntryPoint
class DeliveryToAddressFragment : Hilt_DeliveryToAddressFragment<FragmentDeliveryToAddressBinding>(FragmentDeliveryToAddressBinding::inflate),
    LorveRiaRefreshable {
    override val isTrackingEnabled: Boolean
        get() = false

    val viewModel: DeliveryAddressViewModel by viewModels()
    /**
     * Null until onViewCreated sets it, so refreshIfEmpty does nothing before the view exists.
     */
    var adapter: DeliveryPreferencesAdapter? = null
    /**
     * Assigned in onViewCreated, so checkLocationAndLoad must not run earlier or the lateinit
     * access throws.
     */
    lateinit var locationSettingsLauncher: ActivityResultLauncher<Intent>

    @Inject
    lateinit var locationHelper: LocationHolder

    /**
     * Scoped to the hosting activity, so other fragments in that activity share the same instance.
     */
    val sharedViewModel: LorveRiaSharedViewModel by activityViewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The number passed to each handler selects the action it performs.
        adapter =
            DeliveryPreferencesAdapter().apply {
                itemListener =
                    DeliveryToAddressEventHandler(
                        this@DeliveryToAddressFragment,
                        0,
                    )
            }
        binding.recyclerView.adapter = adapter

        val itemMargin = resources.getDimensionPixelSize(R.dimen.grid_preference_spacing)
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(itemMargin))

        // Numbers 2 to 8 go to these streams; 0 is the item listener's number and 1 is used by
        // loadCurrentLocation.
        FragmentResultHelper.observe(this, viewModel.preferenceInfo, DeliveryToAddressEventHandler(this, 2))
        FragmentResultHelper.observe(this, viewModel.addresses, DeliveryToAddressEventHandler(this, 3))
        FragmentResultHelper.observe(this, viewModel.events, DeliveryToAddressEventHandler(this, 4))
        FragmentResultHelper.observe(this, viewModel.mutableErrors, DeliveryToAddressEventHandler(this, 5))
        FragmentResultHelper.observe(this, viewModel.errors, DeliveryToAddressEventHandler(this, 6))
        FragmentResultHelper.observe(this, viewModel.toasts, DeliveryToAddressEventHandler(this, 7))
        FragmentResultHelper.observe(this, viewModel.navigationEvents, DeliveryToAddressEventHandler(this, 8))

        launchAndRepeatWithViewLifecycle {
            viewModel.addressFlow.collect(DeliveryServiceUnavailableCollector(this@DeliveryToAddressFragment, 1))
        }

        launchAndRepeatWithViewLifecycle {
            // Each value is cast to ErrorData, so any other type throws ClassCastException.
            viewModel.deliveryFlow.collect { handleError(it as ErrorData) }
        }

        launchAndRepeatWithViewLifecycle {
            viewModel.userFlow.collect(DeliveryServiceUnavailableCollector(this@DeliveryToAddressFragment, 0))
        }

        // Both buttons use the same listener class, and the number chooses which action a click
        // runs.
        binding.button.setOnClickListener(DeliveryToAddressClickListener(this, 0))

        binding.button1.setOnClickListener(DeliveryToAddressClickListener(this, 1))
        // Registration happens in onViewCreated, before the fragment is started, which the
        // activity result API requires. Registering later throws IllegalStateException.
        locationSettingsLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                LocationPermissionHandler(this),
            )
        // The page's rows load once its list is there.
        refreshIfEmpty()
    }

    fun checkLocationAndLoad() {
        // True only when both fine and coarse location are granted; with only coarse granted, the
        // dialog branch runs.
        val permissionsNeeded = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (permissionsNeeded) {
            if (isLocationEnabled(requireContext())) {
                loadCurrentLocation()
            } else {
                // Location is off, so the system location settings open; on return the result
                // reaches LocationPermissionHandler.
                val i = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                locationSettingsLauncher.launch(i)
            }
        } else {
            // Show explanation dialog
            childFragmentManager.setFragmentResultListener("LOCATION_PERMISSION_REQUEST_KEY", viewLifecycleOwner, LocationPermissionHandler(this))

            // The listener is set before the dialog is shown, so the dialog's result under that
            // key is not missed. It is tied to viewLifecycleOwner, so it is dropped when the view
            // is destroyed.
            LocationPermissionDialog().show(childFragmentManager, LocationPermissionDialog::class.java.toString())
        }
    }

    fun loadCurrentLocation() {
        val state = viewModel.events
        // When events holds null, a new state is made with only the loading flag set. Otherwise
        // copy keeps the other fields. The value must be a DeliveryToAddressStatusViewState or
        // null, or the cast throws.
        state.value = (state.value as DeliveryToAddressStatusViewState?)?.copy(isLoadingLocation = true) ?: DeliveryToAddressStatusViewState(isLoadingLocation = true)
        val helper = locationHelper
        val handler = DeliveryToAddressEventHandler(this@DeliveryToAddressFragment, 1)
        // The location reaches handler action 1 through LocationSuccessListener. With no location
        // known, or on failure, the loading flag is lowered again.
        val stopLoading = { (state.value as DeliveryToAddressStatusViewState?)?.let { state.value = it.copy(isLoadingLocation = false) } }
        // Both success listeners get the same result; the second only acts when that result is
        // null.
        helper.fusedLocationClient.lastLocation?.addOnSuccessListener(LocationSuccessListener(3, handler, helper))
            ?.addOnSuccessListener { if (it == null) stopLoading() }
            ?.addOnFailureListener { stopLoading() }
    }

    fun showErrorToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** A failure the page's view model reports: told in a toast. */
    fun handleError(reason: ErrorData) {
        // The reason is not read, so every error shows the same generic text.
        showErrorToast(getString(R.string.something_went_wrong))
    }

    override fun onRetry() {
        // Fetches without checking the list, unlike refreshIfEmpty.
        viewModel.fetchLorveRiaInfoAndUserAddresses()
    }

    override fun refreshIfEmpty() {
        // A fetch happens only when the adapter exists and holds zero items. For example, a
        // recreated view gets a new, empty adapter and so fetches again.
        adapter?.let {
            val noData = it.items.size == 0
            if (noData) {
                viewModel.fetchLorveRiaInfoAndUserAddresses()
            }
        }
    }
}
