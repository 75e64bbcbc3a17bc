/*
 * Presents the delivery-preference choices. It keeps the status state and the selection state as
 * LiveData, offers one-shot picker and navigation event streams, and turns the repository's
 * cities, towns and districts into MarketOption lists. Town lookups depend on the city code chosen
 * before them, and district lookups on both city and town codes. A code of -1 makes a lookup
 * return an empty list without querying the repository.
 */
package com.telvonia.v2.deliverypreferenceselection.lansatix

import androidx.appcompat.widget.i_2
import androidx.lifecycle.MutableLiveData
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.domain.cartoperations.MergeCartsUseCase
import com.telvonia.androidcore.event.SingleLiveEvent
import lorveria.LorveRiaRepository
import liveevent.SingleLiveEvent2
import marketevent.NavigationEvent
import marketevent.PickerEvent
import marketmapper.MarketMapper
import marketoption.MarketOption
import marketoptions.MarketOptionsSource
import marketstate.MarketSelectionState
import marketstate.MarketStatusState

class LansaTixViewModel(
    val sources: MarketOptionsSource,
    val router: i_2,
    val cartRepository: LorveRiaRepository,
    val mapper: MarketMapper,
    mergeCartsUseCase: MergeCartsUseCase,
) : BaseViewModel<Any>()
{
    val viewState: MutableLiveData<MarketStatusState> = MutableLiveData(MarketStatusState())
    val pickupState: MutableLiveData<MarketSelectionState> = MutableLiveData(MarketSelectionState())
    val pickerEvents: SingleLiveEvent<PickerEvent> = SingleLiveEvent()
    val navigationEvents: SingleLiveEvent<NavigationEvent> = SingleLiveEvent()
    val pointMapper: SingleLiveEvent2 = SingleLiveEvent2()

    public override suspend fun prefetchData()
    {
    }

    /**
     * Cities carry no store data, so the last two MarketOption fields are null. The mapped list is
     * copied into a new mutable ArrayList before it is returned.
     */
    fun getCityOptions(): ArrayList<MarketOption>
    {
        val cities = sources.repository.getCities()
        val options = cities.map { city -> MarketOption(city.code, city.name, null, null) }

        return ArrayList(options)
    }

    fun getDistrictOptions(cityCode: Int, townCode: Int): List<MarketOption>
    {
        // -1 means no city or town has been selected yet
        if (cityCode == -1 || townCode == -1)
        {
            return emptyList()
        }
        // Only districts fill the store fields of MarketOption, taken from each district's store
        // and storeName, because a district is the level at which a store is chosen.
        return sources.repository.getDistricts(cityCode, townCode).map { district ->
            MarketOption(district.code, district.name, district.store, district.storeName)
        }
    }

    fun getTownOptions(cityCode: Int): List<MarketOption>
    {
        if (cityCode == -1)
        {
            return emptyList()
        }
        return sources.repository.getTowns(cityCode).map { town ->
            MarketOption(town.code, town.name, null, null)
        }
    }
}
