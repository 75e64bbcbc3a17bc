/*
 * Fetches the market cities from the network and, on success, keeps them in shared values and
 * matches the user's saved city, town and district against them. A match by the saved codes
 * refreshes the stored names; otherwise a match by the saved names refreshes the stored codes.
 * When a district is matched, its store becomes the delivery market. Errors are emitted unchanged.
 * All lateinit dependencies must be assigned before run is called.
 */
package com.velvevex.repository.interactors.entrance

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.common.entrance_market.District
import com.velvevex.repository.model.entities.common.entrance_market.MarketsEntity
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import com.velvevex.repository.sources.PersistenceSource
import app.checkout.state.ErrorResult
import core.base.data.model.result.LoadResult
import core.base.data.model.result.NoParams
import result.SuccessResult
import core.base.data.prefs.PrefManager
import kotlinx.coroutines.flow.FlowCollector

class GetMarketCities : BaseInteractor<MarketsEntity, NoParams>() {

    lateinit var networkSource: NetworkSource

    lateinit var persistenceSource: PersistenceSource

    lateinit var sharedValues: SharedValues

    lateinit var prefManager: PrefManager

    lateinit var storeInfoWrapper: StoreInfoWrapper

    override suspend fun run(
        flow: FlowCollector<LoadResult<MarketsEntity>>,
        request: NoParams
    ) {
        val result = networkSource.getMarketCities()
        when (result) {
            is SuccessResult -> {
                // Stored first, because both matching passes below search
                // sharedValues.marketsEntity rather than result.data.
                sharedValues.marketsEntity = result.data

                // Restore the saved selection by its codes and refresh the stored names
                var found = false
                val latestCityCode = prefManager.preferences.getString("selected_city_code", null)
                if (latestCityCode != null){
                    sharedValues.marketsEntity?.cityList?.find { it.code == latestCityCode }?.let { city->
                        prefManager.preferences.edit().putString("selected_city_name", city.name).apply()
                        val latestTownCode = prefManager.preferences.getString("selected_town_code", null)
                        if(latestTownCode != null) {
                            city.townList.find { it.code == latestTownCode }?.let { town->
                                prefManager.preferences.edit().putString("selected_town_name", town.name).apply()
                                val latestDistrictCode = prefManager.preferences.getString("selected_district_code", null)
                                if(latestDistrictCode != null){
                                    town.districtList.find { it.code == latestDistrictCode }?.let { dist->
                                        prefManager.preferences.edit().putString("selected_district_name", dist.name).apply()
                                        saveDistrict(dist)
                                        found = true
                                    }
                                }
                            }
                        }
                    }
                }

                // Otherwise match the saved names and refresh the stored codes
                if(!found){
                    // Each level is matched only if every level above it matched by name. A
                    // missing town name stops the pass after the city code is written.
                    prefManager.preferences.getString("selected_city_name", null)?.let { name ->
                        sharedValues.marketsEntity?.cityList?.find { it.name == name }?.let { city->
                            prefManager.preferences.edit().putString("selected_city_code", city.code).apply()
                            prefManager.preferences.getString("selected_town_name", null)?.let { town->
                                city.townList.find { it.name == town }?.let { town->
                                    prefManager.preferences.edit().putString("selected_town_code", town.code).apply()
                                    prefManager.preferences.getString("selected_district_name", null)?.let{ dist->
                                        town.districtList.find { it.name == dist }?.let { district->
                                            prefManager.preferences.edit().putString("selected_district_code", district.code).apply()
                                            saveDistrict(district)
                                        }
                                    }
                                }
                            }

                        }
                    }
                }

                // Raised before the emit, so collectors reacting to the result already see the
                // flag set.
                sharedValues.isComeMarketCitiesForEnterance().value = true
                flow.emit(result)
            }

            is ErrorResult -> {
                // Nothing in shared values or preferences is touched on failure.
                flow.emit(result)
            }
        }
    }

    /**
     * Raises changeMarketNameOrId when the current store info differs from the district's store in
     * id or name, then persists the district's store as the delivery market. If the store info
     * value is null, no flag is raised but the market is still saved.
     */
    suspend fun saveDistrict(district: District) {
        storeInfoWrapper.getStoreInfoData().value?.let { storeInfo ->
            if (storeInfo.deliveryMarketId != district.store || storeInfo.deliveryMarketName != district.storeName) {
                sharedValues.changeMarketNameOrId = true
            }
        }

        persistenceSource.saveDeliveryMarket(district.store, district.storeName)

    }
}
