/*
 * Runs one favorites network call, chosen by an operation code, for a local-first offline
 * resource. fetch sends an add, list or remove request through the repository's API service and
 * turns the HTTP response and its body into a Result. onError applies the same operation to the
 * local store instead, adding or removing the product id or saving a favorites list. IOExceptions
 * are reported to Crashlytics and mapped to Failure results.
 */
package com.velvevex.repository.data.favoriteV2.repository

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.velvevex.repository.data.favoriteV2.source.local.FavoriteLocalImpl
import com.velvevex.repository.data.favoriteV2.source.remote.FavoriteApiService
import com.velvevex.repository.model.dto.FavoriteDto
import com.velvevex.repository.model.dto.ProductAddFavoriteDto
import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.model.entities.account.favorite.LikedList
import com.velvevex.repository.network.interceptor.NetworkConnectionInterceptor.NoConnectionException
import favorite.FavoriteRepository
import java.io.IOException
import app.network.ErrorMessageParser
import retrofit2.Response
import app.checkout.state.BadRequest
import app.checkout.state.BadRequestWithMessage
import app.checkout.state.Code606Error
import app.checkout.state.Code607Error
import app.checkout.state.Code608Error
import app.checkout.state.Code999Error
import app.checkout.state.EmptyBody
import app.checkout.state.Failure
import app.checkout.state.Result
import app.checkout.state.GenericError
import app.checkout.state.NoConnectionError
import app.checkout.state.ServerMessageError
import app.checkout.state.Success
import app.checkout.state.UnauthorizedError
import app.checkout.state.UnknownError

/**
 * requestContext supplies the API service, local store, preferences, list id and store lookup.
 * targetId is a product id for add and remove, but a store id for fetch.
 */
internal class FavoriteRemoteOperation(
    private val requestContext: FavoriteRepository,
    private val targetId: String,
    private val operationType: Int = OP_TYPE.ADD
) : LocalFirstOfflineRepositoryResource() {

    private fun api(): FavoriteApiService = requestContext.apiService

    // 0 = add, 1 = fetch list, anything else = remove
    override suspend fun fetch(): Result =
        when (operationType) {
            // These literals match OP_TYPE: FETCH is 1 and ADD is 0. Any other value, not just
            // REMOVE (2), takes the remove branch.
            1                                             -> fetchFavoriteList()
            0                                             -> addFavorite()
            else /* REMOVE */                             -> removeFavorite()
        }

    override suspend fun onError(payload: Any?) {
        when (operationType) {
            // The payload must be a LikedList or null; any other type makes this cast throw
            // ClassCastException.
            1 -> saveRemoteData(payload as LikedList?)
            0 ->
                requestContext.local.addFavoriteProduct(targetId)
            else -> // REMOVE
                requestContext.local.removeFavoriteProduct(targetId)
        }
    }

    private suspend fun addFavorite(): Result {
        return try {
            // A null favorites list id or selected store id is sent as an empty string rather than
            // failing.
            val bodyDto = ProductAddFavoriteDto(
                listId = requestContext.favoritesListId.orEmpty(),
                productId = targetId,
                storeId = requestContext.storeUseCase.getSelectedStoreId().orEmpty()
            )
            handleAddResponse(api().addFavorite(bodyDto))
        } catch (e: IOException) {
            handleFailure(e)
        }
    }

    private suspend fun fetchFavoriteList(): Result {
        return try {
            // targetId is sent as the store id here, so a fetch operation must be built with a
            // store id.
            handleListResponse(api().fetchFavoriteList(FavoriteDto(storeId = targetId)))
        } catch (e: IOException) {
            handleFailure(e)
        }
    }

    private suspend fun removeFavorite(): Result {
        return try {
            val bodyDto = ProductAddFavoriteDto(
                listId = requestContext.favoritesListId.orEmpty(),
                productId = targetId,
                storeId = requestContext.storeUseCase.getSelectedStoreId().orEmpty()
            )
            // Remove sends the same DTO shape as add and reuses its response handling.
            handleAddResponse(api().removeFavorite(bodyDto))
        } catch (e: IOException) {
            handleFailure(e)
        }
    }

    // ── Yardımcı fonksiyonlar ────────────────────────────────────────────────

    private fun handleAddResponse(response: Response<BaseApiResponse<Any>>): Result {
        return when {
            response.isSuccessful -> {
                // A successful HTTP response with no body becomes EmptyBody.
                val body = response.body() ?: return Failure(EmptyBody())
                // The outcome depends on the code inside the body, not the HTTP status: HTTP 200
                // with body code 404 gives BadRequest.
                when (body.code) {
                    // Add and remove return no data, so the body message fills both the data and
                    // message slots.
                    200, 201, 204 -> Success(body.message, body.message)
                    400           -> Failure(BadRequestWithMessage(body.message))
                    else          -> Failure(BadRequest())
                }
            }
            else -> handleHttpError(response)
        }
    }

    private fun handleListResponse(response: Response<BaseApiResponse<LikedList>>): Result {
        return when {
            response.isSuccessful -> {
                val body = response.body() ?: return Failure(EmptyBody())
                when (body.code) {
                    // A null data field still gives Success when the body code is 200, 201 or 204.
                    200, 201, 204 -> Success(body.data, body.message)
                    400           -> Failure(BadRequestWithMessage(body.message))
                    else          -> Failure(BadRequest())
                }
            }
            else -> handleHttpError(response)
        }
    }

    /**
     * Used only for unsuccessful responses. For example, 403 gives UnauthorizedError, and 500
     * falls to GenericError(3).
     */
    private fun handleHttpError(response: Response<*>): Result =
        when (response.code()) {
            401, 403 -> Failure(UnauthorizedError())
            // The error body string may be null and is passed to the parser as is.
            388 -> Failure(ServerMessageError(ErrorMessageParser.parse(response.errorBody()?.string())))
            999 -> Failure(Code999Error())
            400 -> Failure(BadRequest())
            606 -> Failure(Code606Error())
            607 -> Failure(Code607Error())
            608 -> Failure(Code608Error())
            else -> Failure(GenericError(3))
        }

    /**
     * Only IOExceptions are caught by the callers; other exceptions propagate out of fetch. Each
     * one is recorded before it is mapped.
     */
    private fun handleFailure(e: IOException): Result { // IOException
        Firebase.crashlytics.recordException(e)
        return when (e) {
            is NoConnectionException -> Failure(NoConnectionError())
            else -> Failure(UnknownError())
        }
    }

    private suspend fun saveRemoteData(likedList: LikedList?) {
        val lista = likedList
        // A null list gives an empty id, and below an empty product list, so the local favorites
        // are overwritten with nothing.
        val listId = lista?.id.orEmpty()
        // Products with a null id are stored as empty strings, not dropped.
        val productIdList: List<String> = lista?.favoriteListProductIds?.map { it.id.orEmpty() } ?: emptyList()
        
        requestContext.local.saveFavorites(productIdList)
        requestContext.local.lastProductId = listId
        // The same list id is kept both on the local store and in preferences under
        // "favorites_list_id".
        requestContext.preferences.edit().putString("favorites_list_id", listId).apply()
    }

    companion object {
        object OP_TYPE {
            const val ADD = 0
            const val FETCH = 1
            const val REMOVE = 2
        }
    }
}
