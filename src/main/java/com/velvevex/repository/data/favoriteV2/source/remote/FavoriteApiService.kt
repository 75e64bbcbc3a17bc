/*
 * Retrofit endpoints for reading, adding and removing favourites; add and remove send the same
 * ProductAddFavoriteDto.
 */
package com.velvevex.repository.data.favoriteV2.source.remote

import com.velvevex.repository.model.dto.FavoriteDto
import com.velvevex.repository.model.dto.ProductAddFavoriteDto
import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.model.entities.account.favorite.LikedList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT

interface FavoriteApiService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path on
     * the base URL.
     */
    @POST("/bottom/v2/getFavoriteList")
    suspend fun fetchFavoriteList(@Body favoriteDto: FavoriteDto): Response<BaseApiResponse<LikedList>>

    @PUT("pdp/v1/addToWishList")
    suspend fun addFavorite(@Body productAddFavoriteDto: ProductAddFavoriteDto): Response<BaseApiResponse<Any>>

    @HTTP(method = "DELETE", path = "pdp/v1/deleteItemFromFavoriteList", hasBody = true)
    suspend fun removeFavorite(@Body productAddFavoriteDto: ProductAddFavoriteDto): Response<BaseApiResponse<Any>>
}
