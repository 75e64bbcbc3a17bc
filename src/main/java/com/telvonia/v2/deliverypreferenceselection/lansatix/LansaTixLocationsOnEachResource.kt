package com.telvonia.v2.deliverypreferenceselection.lansatix

import app.location.Locations
import lansatix.LansaTixViewModel
import lansatix.LansaTixViewState
import result.SuccessResult

/**
 * The picker's answers for one level of locations: a success's list goes into the view state
 * (the state's other fields as they are); any other answer leaves the lists as they are.
 */
open class LansaTixLocationsOnEachResource(
    val viewModel: LansaTixViewModel,
    val code: String?,
    private val update: (LansaTixViewState, List<app.location.Location2>) -> LansaTixViewState,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(resource: Any?) {
        if (resource is SuccessResult<*>) {
            val locations = (resource.data as Locations).locations
            val state = viewModel.stateLiveData.value ?: LansaTixViewState()
            viewModel.stateLiveData.value = update(state, locations)
        }
    }
}

/** The cities' answer. */
class LoadCitiesOnEachResource(viewModel: LansaTixViewModel, code: String?) :
    LansaTixLocationsOnEachResource(viewModel, code, { state, list -> state.copy(cities = list) })

/** The towns of the city [code]. */
class LoadTownsByCityCodeOnEachResource(viewModel: LansaTixViewModel, code: String) :
    LansaTixLocationsOnEachResource(viewModel, code, { state, list -> state.copy(towns = list) })

/** The districts of the town [code]. */
class LoadDistrictsByTownCodeOnEachResource(viewModel: LansaTixViewModel, code: String) :
    LansaTixLocationsOnEachResource(viewModel, code, { state, list -> state.copy(districts = list) })

/**
 * The pickup points of the chosen city (the pickup level): a success's points go into the view
 * state, whose level is already the points of service; any other answer leaves them as they are.
 */
class FetchPickupPointsOnEachResource(val viewModel: LansaTixViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(resource: Any?) {
        if (resource is SuccessResult<*>) {
            val points = (resource.data as List<*>).filterIsInstance<app.pointofservice.PointOfServiceItem>()
            val state = viewModel.stateLiveData.value ?: LansaTixViewState()
            viewModel.stateLiveData.value = state.copy(pickUpPoints = points)
        }
    }
}
