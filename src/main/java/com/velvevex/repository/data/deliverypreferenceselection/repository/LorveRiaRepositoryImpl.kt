/*
 * Implements DeliveryPreferenceRepository by reading location lists and saved values from the
 * objects held by dataSources, and by wrapping two remote calls in flows. Each remote flow calls
 * the service once when collected, turns the outcome into SuccessResult or an ErrorResult kind,
 * and emits that single value. The HTTP status is checked first, then whether a body exists, then
 * the body's own code. Index lookups go city, then town, then district, where the indices are
 * positions in getCityList() and in each city's townList.
 */
package com.velvevex.repository.data.deliverypreferenceselection.repository

import androidx.appcompat.widget.i_2

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.velvevex.repository.data.deliverypreferenceselection.source.remote.model.LorveRiaRequest
import com.velvevex.repository.data.deliverypreferenceselection.source.remote.model.PosForMarketRequest
import com.velvevex.repository.data.remote
import com.velvevex.repository.model.entities.common.entrance_market.City
import com.velvevex.repository.model.entities.common.entrance_market.District
import com.velvevex.repository.model.entities.common.entrance_market.Town
import com.velvevex.repository.network.interceptor.NetworkConnectionInterceptor
import com.velvevex.repository.shared.SharedValues

import datasource.DeliveryPreferenceRemoteService

import preferences.PrefManager

import repository.DeliveryPreferenceRepository

import result.ApiErrorResult
import result.BadRequestResult
import result.EmptyBodyResult
import result.ErrorCode606Result
import result.ErrorCode999Result
import app.checkout.state.ErrorResult
import result.ExceptionResult
import result.NotLoggedInResult
import result.SuccessResult
import result.UnauthorizedResult
import result.UnknownErrorResult

import java.io.IOException

import kotlinx.coroutines.flow.flow

class LorveRiaRepositoryImpl(
    private val remoteService: DeliveryPreferenceRemoteService,
    private val dataSources: i_2,
) : DeliveryPreferenceRepository {

    /**
     * Reads the string stored under display_name_for_market, which is null when nothing was saved.
     * dataSources.b must hold a PrefManager, or the cast throws.
     */
    override fun getDisplayNameForMarket(): String? =
        (dataSources.b as PrefManager).sharedPreferences.getString("display_name_for_market", null)

    /**
     * With no markets entity the list is empty, so any index throws IndexOutOfBoundsException.
     * cityIndex must lie within getCityList().
     */
    override fun getTownList(cityIndex: Int): List<Town> =
        ((dataSources.c as SharedValues).marketsEntity?.cityList ?: emptyList())[cityIndex].townList

    override fun fetchLorveRiaInfoAndUserAddresses(request: LorveRiaRequest) =
        flow {
            // Only IOException is caught. Any other exception from the service call escapes the
            // flow to its collector.
            val apiResult = try {
                val result = remoteService.fetchLorveRiaInfo(request)
                // An HTTP status outside 2xx skips the body and goes to the status mapping below.
                if (result.isSuccessful) {
                    val response = result.body()
                    if (response != null) {
                        // A 2xx reply can still fail. For example, HTTP 200 with body code 500
                        // becomes ApiErrorResult carrying the body message.
                        when (response.code) {
                            200, 201, 204 -> {
                                SuccessResult(
                                    data = response.data,
                                    message = response.message
                                )
                            }
                            else -> ErrorResult(ApiErrorResult(response.message))
                        }
                    } else {
                        ErrorResult(EmptyBodyResult())
                    }
                } else {
                    // For example, HTTP 403 gives UnauthorizedResult, and HTTP 500 falls through
                    // to UnknownErrorResult.
                    when (result.code()) {
                        400 -> ErrorResult(BadRequestResult())
                        401, 403 -> ErrorResult(UnauthorizedResult())
                        606 -> ErrorResult(ErrorCode606Result())
                        999 -> ErrorResult(ErrorCode999Result())
                        else -> ErrorResult(UnknownErrorResult())
                    }
                }
            } catch (e: IOException) {
                // The exception is recorded in Crashlytics before it becomes a result, so the
                // failure is logged even though the flow still completes normally.
                Firebase.crashlytics.recordException(e)
                // A NoConnectionException from the interceptor maps to NotLoggedInResult, and
                // every other IOException maps to ExceptionResult.
                if (e is NetworkConnectionInterceptor.NoConnectionException) {
                    ErrorResult(NotLoggedInResult())
                } else {
                    ErrorResult(ExceptionResult())
                }
            }
            emit(apiResult)
        }.remote(true)

    /**
     * Uses the same status and exception mapping as fetchLorveRiaInfoAndUserAddresses, but on
     * success the data is the store list.
     */
    override fun getPosInfoForMarket(request: PosForMarketRequest) = flow {
        val apiResult = try {
            val result = remoteService.fetchPosInfo(request)
            if (result.isSuccessful) {
                val response = result.body()
                if (response != null) {
                    when (response.code) {
                        200, 201, 204 -> {
                            // A null data or null storeLists yields an empty list, so success here
                            // never carries null.
                            SuccessResult(
                                data = response.data?.storeLists ?: emptyList(),
                                message = response.message
                            )
                        }
                        else -> ErrorResult(ApiErrorResult(response.message))
                    }
                } else {
                    ErrorResult(EmptyBodyResult())
                }
            } else {
                when (result.code()) {
                    400 -> ErrorResult(BadRequestResult())
                    401, 403 -> ErrorResult(UnauthorizedResult())
                    606 -> ErrorResult(ErrorCode606Result())
                    999 -> ErrorResult(ErrorCode999Result())
                    else -> ErrorResult(UnknownErrorResult())
                }
            }
        } catch (e: IOException) {
            Firebase.crashlytics.recordException(e)
            if (e is NetworkConnectionInterceptor.NoConnectionException) {
                ErrorResult(NotLoggedInResult())
            } else {
                ErrorResult(ExceptionResult())
            }
        }
        emit(apiResult)
    }.remote(true)

    /**
     * Returns an empty list rather than null when no markets entity is loaded. dataSources.c must
     * hold SharedValues.
     */
    override fun getCityList(): List<City> =
        (dataSources.c as SharedValues).marketsEntity?.cityList ?: emptyList()

    /**
     * Both indices must be in range of the city list and of that city's townList, or the lookup
     * throws IndexOutOfBoundsException.
     */
    override fun getDistrictList(cityIndex: Int, townIndex: Int): List<District> =
        ((dataSources.c as SharedValues).marketsEntity?.cityList ?: emptyList())[cityIndex]
            .townList[townIndex].districtList

    /**
     * Delegates to getSavedList on dataSources.b cast to PrefManager.
     */
    override fun getSavedList() = (dataSources.b as PrefManager).getSavedList()
}
