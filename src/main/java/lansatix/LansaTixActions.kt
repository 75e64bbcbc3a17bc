/*
 * Acts as one callable that stands for several LansaTixDialogFragment callbacks, picked by the
 * integer kind: choosing a pickup point, dialing a phone number, choosing a location, rendering
 * view state and closing the dialog with a result. Kind 3 renders LansaTixViewState and hangs
 * fresh LansaTixActions of kinds 0, 1 and 2 on the adapters, so those kinds are reached from list
 * rows. Kind 2 walks the city, town and district levels by writing new state into the view model
 * and starting flows whose collectors update that state again, which re-triggers the kind 3
 * render. Every branch ends by returning Unit.
 */
package lansatix

import result.ApiResult
import com.velvevex.common.utils.hideProgressDialog
import com.velvevex.common.utils.showProgressDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import app.flow.mapping.DispatchingLambda
import app.location.Location2
import app.model.address.TempSelectedMarket
import app.model.address.TempSelectedPickupPoint
import app.pointofservice.PointOfServiceItem
import com.velvevex.repository.model.enums.JalnoFenType
import com.velvevex.repository.model.enums.MarketSelectType
import com.telvonia.R
import com.telvonia.v2.deliverypreferenceselection.lansatix.LoadDistrictsByTownCodeOnEachResource
import com.telvonia.v2.deliverypreferenceselection.lansatix.LansaTixDialogFragment
import kotlinx.coroutines.flow.launchIn
import com.velvevex.repository.data.retryOn
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.v2.pickupoperations.data.source.remote.model.request.PointOfServicesForMarketRequest
import com.velvevex.repository.v2.pickupoperations.data.source.remote.model.response.PointOfServicesResponse
import com.telvonia.v2.deliverypreferenceselection.lansatix.FetchPickupPointsOnEachResource
import kotlinx.coroutines.flow.onEach

// Callbacks of LansaTixDialogFragment; [kind] selects which one runs.
class LansaTixActions(
    private val fragment: LansaTixDialogFragment,
    private val kind: Int,
) : (Any?) -> Any {
    /**
     * The argument's type must match the kind, since each branch casts it directly; a mismatch
     * throws ClassCastException, and any kind outside 0 to 6 expects a TempSelectedMarket.
     */
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            val item = value as PointOfServiceItem
            val state = fragment.viewModel.stateLiveData.value
            // Publishes the pick as selectionEvent, with store info built from the item and a flag
            // for whether its store is in a different market than the current one; the city name
            // falls back to an empty string when no city is selected.
            fragment.viewModel.selectionEvent.value = TempSelectedPickupPoint(
                pickUpPoint = item,
                selectedCityName = state?.selectedCity?.name.orEmpty(),
                storeInfoEntity = fragment.viewModel.storeInfoMapper.buildStoreInfo(item),
                isMarketDifferent = fragment.viewModel.storeInfoMapper.marketChecker.isDifferentMarket(item.store),
            )
            Unit
        }
        1 -> {
            val phone = value as String
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            fragment.requireContext().startActivity(
                Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$phone") },
            )
            Unit
        }
        2 -> {
            val location = value as Location2
            fragment.requireBinding().searchEditText.run {
                // Clears the search field before moving to the next level, only when it holds
                // text.
                if (text?.isNotEmpty() == true) setText("")
            }
            val viewModel = fragment.viewModel
            // Without a current state nothing can be advanced, so the click is dropped.
            val currentState = viewModel.stateLiveData.value ?: return@invoke Unit
            when (currentState.locationType) {
                MarketSelectType.CITY -> {
                    // The chosen code is stored in the state before the fetch, so the collectors
                    // that handle the results see it.
                    viewModel.stateLiveData.value = currentState.withCityCode(location.code)
                    // For pickup delivery a chosen city goes straight to point-of-service fetching
                    // and skips towns; retryOn asks the pickup source whether a given response
                    // warrants another try. For other delivery types the town list for the city is
                    // loaded.
                    if (currentState.deliveryType == JalnoFenType.PICKUP) {
                        val pickupUseCase = viewModel.pickupRepository
                        // The request's one code field (districtCode) carries the city's code.
                        pickupUseCase.repository
                            .fetchPointsOfServiceForMarket(PointOfServicesForMarketRequest(location.code))
                            .retryOn { cause: PointOfServicesResponse? -> pickupUseCase.shouldRetry(cause) }
                            .onEach(FetchPickupPointsOnEachResource(viewModel))
                            .safeLaunchIn(viewModel.viewModelScope)
                    } else {
                        viewModel.loadTownsByCityCode(location.code)
                    }
                }
                MarketSelectType.TOWN -> {
                    viewModel.stateLiveData.value = currentState.withTownCode(location.code)
                    // A chosen town leads to its district list; the collector also receives the
                    // town code to pair the results with it.
                    viewModel.addressOperations.fetchLocations(
                        true,
                        false,
                        location.code,
                        "market-gecit-store",
                    )
                        .onEach(LoadDistrictsByTownCodeOnEachResource(viewModel, location.code))
                        .launchIn(viewModel.viewModelScope)
                }
                MarketSelectType.DISTRICT -> {
                    // The district level ends the walk: the route is built from the stored city,
                    // the stored town and this district. If either stored value is missing,
                    // nothing is emitted.
                    val state = viewModel.stateLiveData.value ?: return@invoke Unit
                    val selectedCity = state.selectedCity ?: return@invoke Unit
                    val selectedTown = state.selectedTown ?: return@invoke Unit
                    viewModel.routeEvent.value = viewModel.routeHelper.fromLocations(selectedCity, selectedTown, location)
                }
                else -> Unit
            }
            Unit
        }
        3 -> {
            val state = value as LansaTixViewState
            // A loading state shows the progress dialog, and any other state hides it, so each
            // render keeps the two in step.
            if (state.isLoading) fragment.showProgressDialog(true)
            else fragment.hideProgressDialog()
            with(fragment.requireBinding()) {
                val context = fragment.requireContext()
                screenTitle.text = when (state.locationType) {
                    MarketSelectType.CITY -> context.getString(R.string.city)
                    MarketSelectType.TOWN -> context.getString(R.string.town)
                    MarketSelectType.DISTRICT -> context.getString(R.string.district)
                    else -> context.getString(R.string.point_of_services)
                }
                // The name shown for the city is the selected city's, or the initial name from the
                // arguments only while the city list is still empty; otherwise it is null. For
                // example, with no selection, no cities loaded and initialCityName "A", the result
                // is "A".
                val selectedCityDisplayName = state.selectedCity?.name
                    ?: state.cities.takeIf { it.isEmpty() }
                    ?.let { state.initialCityName }
                val selectedTownDisplayName = state.selectedTown?.name
                    ?: state.towns.takeIf { it.isEmpty() }
                    ?.let { state.initialTownName }
                // Null names are dropped, so city "A" and no town give "A", and both give "A / B";
                // the subtitle appears only on the town and district levels.
                subTitle.text = listOfNotNull(selectedCityDisplayName, selectedTownDisplayName).joinToString(" / ")
                subTitle.visibility = if (state.locationType == MarketSelectType.TOWN || state.locationType == MarketSelectType.DISTRICT) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                searchEditText.hint = when (state.locationType) {
                    MarketSelectType.CITY -> context.getString(R.string.choose_city)
                    MarketSelectType.TOWN -> context.getString(R.string.choose_town)
                    MarketSelectType.DISTRICT -> context.getString(R.string.choose_district)
                    else -> context.getString(R.string.choose_point_of_service)
                }
                // The point-of-service level uses the pickup adapter, and every other level uses
                // the locations adapter. On each render the list is resubmitted, the row callbacks
                // are rebuilt, and the adapter's filter is run again with the view model's current
                // searchQuery.
                if (state.locationType == MarketSelectType.POINTOFSERVICE) {
                    val adapter = fragment.pickUpPointsAdapter
                    adapter.submitList(state.pickUpPoints)
                    adapter.listener = LansaTixActions(fragment, 0)
                    adapter.formatter = DispatchingLambda(fragment, 2)
                    adapter.mapListener = LansaTixActions(fragment, 1)
                    recyclerView.adapter = fragment.pickUpPointsAdapter
                    adapter.filter.filter(fragment.viewModel.searchQuery)
                } else {
                    // On levels with no matching list the adapter gets an empty list.
                    val adapter = fragment.locationsAdapter
                    adapter.submitList(
                        when (state.locationType) {
                            MarketSelectType.CITY -> state.cities
                            MarketSelectType.TOWN -> state.towns
                            MarketSelectType.DISTRICT -> state.districts
                            else -> emptyList()
                        },
                    )
                    fragment.locationsAdapter.listener = LansaTixActions(fragment, 2)
                    recyclerView.adapter = fragment.locationsAdapter
                    adapter.filter.filter(fragment.viewModel.searchQuery)
                }
            }
            Unit
        }
        4 -> {
            // The result is ignored beyond the cast, and a null passes because the cast target is
            // nullable; the dialog just closes.
            value as ApiResult<*>?
            fragment.dismiss()
            Unit
        }
        5 -> {
            val state = value as LansaTixStatusViewState
            with(fragment.requireBinding()) {
                // Kept out: of another version of the app: a status-to-state-model mapping (toStateModel), which this version's
                // LansaTixStatusViewState does not have; nothing in this version builds kind 5:
                // stateView.render(
                //     state.status.toStateModel(
                //         statusListener = FunctionAdapter(20),
                //     ),
                // )
            }
            Unit
        }
        6 -> {
            val item = value as TempSelectedPickupPoint
            // Closes the dialog first, then fires pickupPointEvent, and only then hands the chosen
            // pickup point to the activity's view model.
            fragment.dismiss()
            fragment.activityViewModel.pickupPointEvent.call()
            fragment.activityViewModel.selectPickupPoint(item)
            Unit
        }
        else -> {
            // Mirrors kind 6 for a market choice, ending with selectMarket instead of
            // selectPickupPoint.
            val item = value as TempSelectedMarket
            fragment.dismiss()
            fragment.activityViewModel.pickupPointEvent.call()
            fragment.activityViewModel.selectMarket(item)
            Unit
        }
    }
}
