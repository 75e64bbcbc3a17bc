package com.velvevex.repository.data.store.source.remote

/**
 * StoreRepository's way to the store endpoints.
 */
class StoreRemoteDataSource(private val apiService: StoreApiService) {
    suspend fun fetchMarketInfo(districtCode: String) = apiService.fetchMarketInfo(districtCode)
}
