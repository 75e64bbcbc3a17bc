/*
 * Holds the state of the location and pickup-point picker. On creation it reads LansaTixArguments
 * from the SavedStateHandle, seeds LansaTixViewState from them and starts the first fetch for the
 * requested level. Fetches are flows from AddressLocationUseCase whose per-resource collectors
 * receive this view model and write the results back into stateLiveData, which the fragment
 * renders. Selections leave through routeEvent and selectionEvent, and searchQuery narrows
 * whatever list is rendered.
 */
package lansatix

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.state.InitialStatus
import app.common.util.EventTrigger
import app.common.util.TrackedLiveData
import app.model.address.TempSelectedMarket
import app.model.address.TempSelectedPickupPoint
import app.store.session.PickupStoreInfoBuilder
import app.store.session.SelectedMarketBuilder
import pickup.PickupSource
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.model.enums.MarketSelectType
import com.velvevex.repository.v2.addressoperations.domain.AddressLocationUseCase
import com.telvonia.v2.deliverypreferenceselection.lansatix.LoadCitiesOnEachResource
import com.telvonia.v2.deliverypreferenceselection.lansatix.LoadDistrictsByTownCodeOnEachResource
import com.telvonia.v2.deliverypreferenceselection.lansatix.LoadTownsByCityCodeOnEachResource
import com.telvonia.v2.deliverypreferenceselection.lansatix.LansaTixArguments
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import java.io.Serializable

class LansaTixViewModel(
    val pickupRepository: PickupSource,
    val storeInfoMapper: PickupStoreInfoBuilder,
    val routeHelper: SelectedMarketBuilder,
    val addressOperations: AddressLocationUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val statusLiveData = MutableLiveData(LansaTixStatusViewState(status = InitialStatus))
    val stateLiveData = MutableLiveData(LansaTixViewState())
    /**
     * Set when a district is chosen, from the stored city and town plus that district.
     */
    val routeEvent = TrackedLiveData<TempSelectedMarket?>()
    /**
     * Set when a pickup point row is picked.
     */
    val selectionEvent = TrackedLiveData<TempSelectedPickupPoint?>()
    /**
     * A channel built with no capacity argument is a rendezvous channel, so send suspends until a
     * collector of events receives the element, and receiveAsFlow gives each element to only one
     * collector.
     */
    val eventChannel = Channel<Any>()
    val events = eventChannel.receiveAsFlow()
    val messageEvent = EventTrigger()
    val closeEvent = EventTrigger()

    /** The search field's text; the render narrows the shown list to it (the adapters' filters). */
    var searchQuery = ""
        /**
         * Only onLocation writes the query.
         */
        private set

    /** Takes the search field's text and renders the level again, its list narrowed to the text. */
    fun onLocation(query: String) {
        searchQuery = query
        // Assigning the same state again notifies observers, so the render runs once more and
        // reapplies the filters with the new query.
        stateLiveData.value = stateLiveData.value
    }

    /**
     * The checks run in order: the key is present, the type can be stored, and the value is not
     * null. Only after that is the state seeded and the first fetch started.
     */
    init {
        // A missing "lansaTixArguments" key fails construction immediately.
        if (!savedStateHandle.contains("lansaTixArguments")) {
            throw IllegalArgumentException("Required argument \"lansaTixArguments\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(LansaTixArguments::class.java) &&
            !Serializable::class.java.isAssignableFrom(LansaTixArguments::class.java)
        ) {
            throw UnsupportedOperationException(
                LansaTixArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        val arguments = savedStateHandle.get<LansaTixArguments>("lansaTixArguments")
            ?: throw IllegalArgumentException("Argument \"lansaTixArguments\" is marked as non-null but was passed a null value")
        // The state is seeded before any fetch starts, so collectors see the level, the delivery
        // type and the initial codes and names.
        stateLiveData.value = (stateLiveData.value ?: LansaTixViewState()).copy(
            locationType = arguments.locationType,
            deliveryType = arguments.deliveryType,
            initialCityCode = arguments.cityCode,
            initialTownCode = arguments.townCode,
            initialCityName = arguments.cityName,
            initialTownName = arguments.townName,
        )

        // A town or district level without its parent code falls back to the city list, as does
        // any level outside city, town and district.
        when (arguments.locationType) {
            MarketSelectType.CITY -> loadCities(this)
            MarketSelectType.TOWN -> {
                val cityCode = arguments.cityCode
                if (cityCode.isNullOrBlank()) loadCities(this)
                else loadTownsByCityCode(cityCode)
            }
            MarketSelectType.DISTRICT -> {
                val townCode = arguments.townCode
                if (townCode.isNullOrBlank()) {
                    loadCities(this)
                } else {
                    addressOperations.fetchLocations(
                        true,
                        false,
                        townCode,
                        "market-gecit-store",
                    )
                        .onEach(LoadDistrictsByTownCodeOnEachResource(this, townCode))
                        .launchIn(viewModelScope)
                }
            }
            else -> loadCities(this)
        }
    }

    /**
     * Called from init for the town level and from the location click when a city is chosen for
     * non-pickup delivery.
     */
    fun loadTownsByCityCode(cityCode: String) {
        addressOperations.fetchLocations(
            true,
            false,
            cityCode,
            "market-gecit-store",
        )
            .onEach(LoadTownsByCityCodeOnEachResource(this, cityCode))
            .launchIn(viewModelScope)
    }

    companion object {
        @JvmStatic
        fun loadCities(viewModel: LansaTixViewModel) {
            viewModel.addressOperations.fetchLocations(true, false, "", "market-gecit-store")
                .onEach(LoadCitiesOnEachResource(viewModel, null))
                .safeLaunchIn(viewModel.viewModelScope)
        }
    }
}
