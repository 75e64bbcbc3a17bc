/*
 * Declares the Retrofit endpoints for cart operations. Each suspend function sends its argument as
 * the JSON request body to a path resolved against the configured base URL, and returns the raw
 * Response whose body is a BaseApiResponse wrapping that operation's payload type. Because the
 * return type is Response, an HTTP error status arrives as a Response with isSuccessful false
 * rather than as a thrown exception, so callers must check it. Most endpoints are POST; the two
 * delete operations use DELETE with a body.
 */
package com.velvevex.repository.data.cartoperations.source.remote

import com.velvevex.repository.data.cartoperations.source.remote.model.AddItemToCartRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.CartAllItemSelectionRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.CartItemSelectionRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.CartPreviewRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.CartPreviewResponse
import com.velvevex.repository.data.cartoperations.source.remote.model.DeleteItemFromCartRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.ZensaRioRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.ZensaRioResponse
import com.velvevex.repository.data.cartoperations.source.remote.model.MergeCartRequest
import com.velvevex.repository.model.dto.DeliveryModeDto
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.dto.ValidateCartDto
import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.cart.CartIdEntity
import com.velvevex.repository.model.entities.cart.ValidateCartEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

interface CartOperationsApiService {

    /**
     * Validation uses a v2 path while most endpoints here are v1; the version segment is part of
     * the literal path string.
     */
    @POST("shoppingCart/v2/validateCart")
    suspend fun validateCart(
        @Body validateCartDto: ValidateCartDto
    ): Response<BaseApiResponse<ValidateCartEntity>>

    @POST("shoppingCart/v1/cartId")
    suspend fun fetchCartId(
        @Body storeId: StoreIdDto
    ): Response<BaseApiResponse<CartIdEntity>>

    /**
     * The payload type is Any, so whatever data this response carries is left untyped.
     */
    @POST("shoppingCart/v1/setDeliveryMode")
    suspend fun setDeliveryMode(
        @Body deliveryModeDto: DeliveryModeDto
    ): Response<BaseApiResponse<Any>>

    @POST("shoppingCart/v1/currentPreviewCart")
    suspend fun fetchPreviewCart(
        @Body cartPreviewRequest: CartPreviewRequest?
    ): Response<BaseApiResponse<CartPreviewResponse>>

    @HTTP(method = "DELETE", path = "shoppingCart/v2/deleteItem", hasBody = true)
    suspend fun deleteItemFromCart(
        @Body deleteItemFromCartRequest: DeleteItemFromCartRequest?
    ): Response<BaseApiResponse<CartPreviewResponse>>

    /**
     * Unlike deleteItemFromCart, which returns the updated cart preview, this endpoint returns
     * only a BaseResponseMessage.
     */
    @HTTP(method = "DELETE", path = "shoppingCart/v1/deleteExclude", hasBody = true)
    suspend fun deleteExcludedItemFromCart(
        @Body deleteItemFromCartRequest: DeleteItemFromCartRequest?
    ): Response<BaseApiResponse<BaseResponseMessage>>

    @POST("shoppingCart/v1/excludeAllEntries")
    suspend fun excludeAllEntries(
        @Body cartAllItemSelectionRequest: CartAllItemSelectionRequest?
    ): Response<BaseApiResponse<BaseResponseMessage>>

    @POST("shoppingCart/v1/excludeCartEntry")
    suspend fun excludeCartEntry(
        @Body cartItemSelectionRequest: CartItemSelectionRequest?
    ): Response<BaseApiResponse<BaseResponseMessage>>

    @POST("shoppingCart/v1/includeAllEntries")
    suspend fun includeAllEntries(
        @Body cartAllItemSelectionRequest: CartAllItemSelectionRequest?
    ): Response<BaseApiResponse<BaseResponseMessage>>

    @POST("shoppingCart/v1/includeCartEntry")
    suspend fun includeCartEntry(
        @Body cartItemSelectionRequest: CartItemSelectionRequest?
    ): Response<BaseApiResponse<BaseResponseMessage>>

    @POST("shoppingCart/v1/mergeCarts")
    suspend fun mergeCarts(
        @Body mergeCartRequest: MergeCartRequest?
    ): Response<BaseApiResponse<CartPreviewResponse>>

    /**
     * Adding or updating items goes through the v3 path and, like merge and deleteItem, answers
     * with the resulting cart preview.
     */
    @POST("shoppingCart/v3/addItem")
    suspend fun updateOrAddItemInCart(
        @Body addItemToCartRequest: AddItemToCartRequest?
    ): Response<BaseApiResponse<CartPreviewResponse>>

    @POST("shoppingCart/v1/kasaOnu")
    suspend fun fetchZensaRio(
        @Body zensaRioRequest: ZensaRioRequest?
    ): Response<BaseApiResponse<ZensaRioResponse>>
}
