/*
 * Keeps a user's favorite products in step between a remote favorites API and a local favorites
 * store. Read methods and clearFavorites only touch the local store and make no network call.
 * fetchFavoriteList, addFavorite and removeFavorite each build a NetworkBoundResource whose
 * fetchFromRemote turns the HTTP response into an ApiResult and whose saveRemoteData writes the
 * outcome to the local store, then hand its flow to remote(). The favorites list id is shared
 * state: fetchFavoriteList stores it, and addFavorite and removeFavorite send it, using an empty
 * string when none has been stored.
 */
package com.velvevex.repository.data.favoriteV2.repository

import result.ApiErrorResult
import result.ApiResult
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
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.velvevex.repository.data.NetworkBoundResource
import com.velvevex.repository.data.favoriteV2.source.local.FavoriteLocalImpl
import com.velvevex.repository.data.remote
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.model.dto.FavoriteDto
import com.velvevex.repository.model.dto.ProductAddFavoriteDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.account.favorite.LikedList
import com.velvevex.repository.network.interceptor.NetworkConnectionInterceptor
import favoriterepository.FavoriteRepository
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import localsource.LocalStore
import localstore.FavoriteLocalStore
import remotesource.FavoriteRemoteApi

/**
 * Every method casts the local store's favoriteLocal to FavoriteLocalImpl, so the store supplied
 * must hold that implementation, or the cast throws ClassCastException.
 */
class FavoriteRepositoryImpl(
    localStore: FavoriteLocalStore,
    private val remoteApi: FavoriteRemoteApi,
    private val storeUseCase: StoreUseCase
) : FavoriteRepository {

    /**
     * Held under the wider LocalStore type, so each method casts back to FavoriteLocalStore; that
     * cast always succeeds because the constructor only accepts a FavoriteLocalStore.
     */
    private val localSource: LocalStore = localStore

    /**
     * Answers from the in-memory id set alone, so the result reflects only what was last saved
     * locally by a fetch, add or remove.
     */
    override fun isFavorite(productId: String): Boolean{
        val local = localSource as FavoriteLocalStore
        return (local.favoriteLocal as FavoriteLocalImpl).favoriteIds.contains(productId)
    }

    /**
     * A StateFlow always has a current value, so collectors get the present id set at once and
     * then every later change.
     */
    override fun getFavoriteIdsFlow(): StateFlow<Set<String>> {
        val local = localSource as FavoriteLocalStore
        return (local.favoriteLocal as FavoriteLocalImpl).favoritesFlow
    }

    /**
     * Exposes favoritesChanged through asSharedFlow, which gives callers a read-only view so they
     * cannot emit into it.
     */
    override fun getFavoritesFlow(): Flow<Set<String>> {
        val local = localSource as FavoriteLocalStore
        return (local.favoriteLocal as FavoriteLocalImpl).favoritesChanged.asSharedFlow()
    }

    /**
     * Empties only the local favorites; the server list is left as it is.
     */
    override suspend fun clearFavorites() {
        val local = localSource as FavoriteLocalStore
        (local.favoriteLocal as FavoriteLocalImpl).removeAllFavorites()
    }

    override fun getFavoritesListId(): String? {
        val local = localSource as FavoriteLocalStore
        return local.getFavoritesListId()
    }

    /**
     * Writes the id to both the in-memory field and SharedPreferences under "favorites_list_id".
     */
    override fun setFavoritesListId(listId: String) {
        val local = localSource as FavoriteLocalStore
        (local.favoriteLocal as FavoriteLocalImpl).favoritesListId = listId
        // apply() writes the preferences asynchronously, so the caller does not wait for the disk
        // write.
        local.preferences.edit().putString("favorites_list_id", listId).apply()
    }

    /**
     * The product id is sent wrapped in a FavoriteDto; this flow passes shouldCache = false,
     * whereas add and remove pass true.
     */
    override fun fetchFavoriteList(productId: String): Flow<ApiResult<LikedList>> {
        return remote(
            object : NetworkBoundResource<LikedList>() {
                override suspend fun fetchFromRemote(): ApiResult<LikedList> {
                    return try {
                        val response = remoteApi.fetchFavoriteList(
                            FavoriteDto(productId)
                        )

                        // The result is checked at two levels, HTTP status first and then the code
                        // inside the body; for example, HTTP 200 with a body code of 400 becomes
                        // ApiErrorResult carrying the server's message.
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body != null) {
                                when (body.code) {
                                    // Only body codes 200, 201 and 204 count as success; the list
                                    // itself is taken from body.data.
                                    HttpURLConnection.HTTP_OK,
                                    HttpURLConnection.HTTP_CREATED,
                                    HttpURLConnection.HTTP_NO_CONTENT -> {
                                        SuccessResult(
                                            data = body.data,
                                            message = body.message
                                        )
                                    }
                                    else -> {
                                        ErrorResult(ApiErrorResult(body.message))
                                    }
                                }
                            } else {
                                // A successful HTTP status with no body still becomes an error.
                                ErrorResult(EmptyBodyResult())
                            }
                        } else {
                            // 401 and 403 both map to UnauthorizedResult, 606 and 999 each get
                            // their own result type, and any other status, such as 500, becomes
                            // UnknownErrorResult.
                            when (response.code()) {
                                HttpURLConnection.HTTP_BAD_REQUEST -> ErrorResult(BadRequestResult())
                                HttpURLConnection.HTTP_UNAUTHORIZED,
                                HttpURLConnection.HTTP_FORBIDDEN -> ErrorResult(UnauthorizedResult())
                                606 -> ErrorResult(ErrorCode606Result())
                                999 -> ErrorResult(ErrorCode999Result())
                                else -> ErrorResult(UnknownErrorResult())
                            }
                        }
                    } catch (exception: IOException) {
                        // Only IOException is caught; every one is recorded to Crashlytics before
                        // it is mapped, and other exceptions propagate out of fetchFromRemote.
                        Firebase.crashlytics.recordException(exception)
                        // A NoConnectionException from the interceptor becomes NotLoggedInResult;
                        // any other IOException becomes ExceptionResult.
                        when (exception) {
                            is NetworkConnectionInterceptor.NoConnectionException ->
                                ErrorResult(NotLoggedInResult())
                            else -> ErrorResult(ExceptionResult())
                        }
                    }
                }

                // Null data saves an empty product list and sets the list id to "", clearing what
                // was stored locally.
                override suspend fun saveRemoteData(data: LikedList?) {
                    val listId = data?.id ?: ""

                    // Entries with a null id are kept as empty strings, so ids ["a", null] are
                    // saved as ["a", ""].
                    val productIds = data?.favoriteListProductIds
                        ?.map { it.id ?: "" } ?: emptyList()

                    val local = localSource as FavoriteLocalStore
                    (local.favoriteLocal as FavoriteLocalImpl).saveFavorites(productIds)
                    // Goes through setFavoritesListId so both the in-memory field and the
                    // preferences copy are updated.
                    setFavoritesListId(listId)
                }
            }.asFlow(),
            shouldCache = false
        )
    }

    /**
     * Same response mapping as fetchFavoriteList, but on success the body's message is returned
     * instead of a list.
     */
    override fun addFavorite(productId: String): Flow<ApiResult<BaseResponseMessage>> {
        return remote(
            object : NetworkBoundResource<BaseResponseMessage>() {
                override suspend fun fetchFromRemote(): ApiResult<BaseResponseMessage> {
                    return try {
                        // Built from the stored list id and the selected store id, each replaced
                        // by "" when null, so the request is sent even before any list id has been
                        // fetched.
                        val body = ProductAddFavoriteDto(
                            favoriteListId = (localSource as FavoriteLocalStore).getFavoritesListId() ?: "",
                            productId = productId,
                            orgId = storeUseCase.getSelectedStoreId() ?: ""
                        )

                        val response = remoteApi.addFavorite(body)

                        if (response.isSuccessful) {
                            val resBody = response.body()
                            if (resBody != null) {
                                when (resBody.code) {
                                    HttpURLConnection.HTTP_OK,
                                    HttpURLConnection.HTTP_CREATED,
                                    HttpURLConnection.HTTP_NO_CONTENT -> {
                                        // The body's message fills both data and message, since
                                        // the result type here is the message itself.
                                        SuccessResult(
                                            data = resBody.message,
                                            message = resBody.message
                                        )
                                    }
                                    else -> {
                                        ErrorResult(ApiErrorResult(resBody.message))
                                    }
                                }
                            } else {
                                ErrorResult(EmptyBodyResult())
                            }
                        } else {
                            when (response.code()) {
                                HttpURLConnection.HTTP_BAD_REQUEST -> ErrorResult(BadRequestResult())
                                HttpURLConnection.HTTP_UNAUTHORIZED,
                                HttpURLConnection.HTTP_FORBIDDEN -> ErrorResult(UnauthorizedResult())
                                606 -> ErrorResult(ErrorCode606Result())
                                999 -> ErrorResult(ErrorCode999Result())
                                else -> ErrorResult(UnknownErrorResult())
                            }
                        }
                    } catch (exception: IOException) {
                        Firebase.crashlytics.recordException(exception)
                        when (exception) {
                            is NetworkConnectionInterceptor.NoConnectionException ->
                                ErrorResult(NotLoggedInResult())
                            else -> ErrorResult(ExceptionResult())
                        }
                    }
                }

                // Ignores the returned data and adds the requested product id to the local set
                // directly.
                override suspend fun saveRemoteData(data: BaseResponseMessage?) {
                    val local = localSource as FavoriteLocalStore
                    (local.favoriteLocal as FavoriteLocalImpl).addFavoriteProduct(productId)
                }
            }.asFlow(),
            shouldCache = true
        )
    }

    /**
     * Mirrors addFavorite, including the same ProductAddFavoriteDto request shape, but calls the
     * remove endpoint and deletes the id locally.
     */
    override fun removeFavorite(productId: String): Flow<ApiResult<BaseResponseMessage>> {
        return remote(
            object : NetworkBoundResource<BaseResponseMessage>() {
                override suspend fun fetchFromRemote(): ApiResult<BaseResponseMessage> {
                    return try {
                        // Same request fields as addFavorite, with the same empty-string fallbacks
                        // for a missing list id or store id.
                        val body = ProductAddFavoriteDto(
                            favoriteListId = (localSource as FavoriteLocalStore).getFavoritesListId() ?: "",
                            productId = productId,
                            orgId = storeUseCase.getSelectedStoreId() ?: ""
                        )

                        // The response goes through the same two-level status and body-code
                        // mapping as in addFavorite.
                        val response = remoteApi.removeFavorite(body)

                        if (response.isSuccessful) {
                            val resBody = response.body()
                            if (resBody != null) {
                                when (resBody.code) {
                                    HttpURLConnection.HTTP_OK,
                                    HttpURLConnection.HTTP_CREATED,
                                    HttpURLConnection.HTTP_NO_CONTENT -> {
                                        SuccessResult(
                                            data = resBody.message,
                                            message = resBody.message
                                        )
                                    }
                                    else -> {
                                        ErrorResult(ApiErrorResult(resBody.message))
                                    }
                                }
                            } else {
                                ErrorResult(EmptyBodyResult())
                            }
                        } else {
                            when (response.code()) {
                                HttpURLConnection.HTTP_BAD_REQUEST -> ErrorResult(BadRequestResult())
                                HttpURLConnection.HTTP_UNAUTHORIZED,
                                HttpURLConnection.HTTP_FORBIDDEN -> ErrorResult(UnauthorizedResult())
                                606 -> ErrorResult(ErrorCode606Result())
                                999 -> ErrorResult(ErrorCode999Result())
                                else -> ErrorResult(UnknownErrorResult())
                            }
                        }
                    } catch (exception: IOException) {
                        Firebase.crashlytics.recordException(exception)
                        when (exception) {
                            is NetworkConnectionInterceptor.NoConnectionException ->
                                ErrorResult(NotLoggedInResult())
                            else -> ErrorResult(ExceptionResult())
                        }
                    }
                }

                // Ignores the returned data and removes the requested product id from the local
                // set.
                override suspend fun saveRemoteData(data: BaseResponseMessage?) {
                    val local = localSource as FavoriteLocalStore
                    (local.favoriteLocal as FavoriteLocalImpl).removeFavoriteProduct(productId)
                }
            }.asFlow(),
            shouldCache = true
        )
    }
}
