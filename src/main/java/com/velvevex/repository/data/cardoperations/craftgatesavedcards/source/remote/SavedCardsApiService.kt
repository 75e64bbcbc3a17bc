/*
 * Declares two suspend Retrofit calls whose paths resolve against the base URL: one fetches all
 * saved cards, the other deletes the card named by a token. Both return the raw Response, so HTTP
 * error statuses come back as values to check, not as exceptions.
 */
package com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.remote

import com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.remote.model.CraftgateSavedCardDeleteRequest
import com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.remote.model.CraftgateSavedCardsResponse
import com.velvevex.repository.model.entities.BaseApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SavedCardsApiService {
    @GET(value = "v1/getAllCards")
    suspend fun fetchSavedCards(): Response<BaseApiResponse<CraftgateSavedCardsResponse>>

    @POST(value = "v1/deleteCard")
    suspend fun deleteCreditCard(
        @Body deleteCreditCardRequest: CraftgateSavedCardDeleteRequest,
    ): Response<BaseApiResponse<Any?>>
}
