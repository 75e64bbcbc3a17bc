/*
 * Wraps the store-info and token DAOs so callers get result objects instead of nulls. A missing
 * row becomes a failure holding GenericError, and a found row is wrapped as a success with null as
 * its second argument.
 */
package com.velvevex.repository.sources

import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.checkout.state.GenericError
import app.checkout.state.Success
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.persistence.dao.StoreInfoDao
import com.velvevex.repository.persistence.dao.TokenDao
import result.ApiResult
import result.SuccessResult

class PersistenceSource(val storeInfoDao: StoreInfoDao, val localStore: TokenDao) {

    suspend fun getStoreInfo() = when (val result = storeInfoDao.getStoreInfo()) {
        null -> Failure(GenericError())
        else -> Success(result, null)
    }

    /**
     * Returns the ApiResult family (ErrorResult or SuccessResult), not the Failure/Success pair
     * that getStoreInfo returns, so callers handle the two reads differently.
     */
    suspend fun getToken(): ApiResult<TokenEntity> = when (val result = localStore.getToken()) {
        null -> ErrorResult(GenericError())
        else -> SuccessResult(result, null)
    }

    fun saveToken(tokenEntity: TokenEntity) {
        localStore.saveToken(tokenEntity)
    }

    /**
     * Any exception from the DAO is printed and turned into null. A null return therefore covers
     * both a missing row and a failed update.
     */
    suspend fun updateMarketInfoAndGetStoreInfo(deliveryMarketId: String?, pickupMarketId: String?, marketPickFlag: Boolean): StoreInfoEntity? {
        return try {
            storeInfoDao.updateMarketInfoAndGetStoreInfo(deliveryMarketId, null, pickupMarketId, marketPickFlag)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
