/*
 * Adds items to the shopping cart and emits the outcome into the given flow collector. A guest's
 * items are kept in shared values and an Updated result is emitted. For a logged-in user, the
 * request is built from the selected store and cart ids and sent through the network source. On
 * success, the preview-cart event fires and the stored items are cleared.
 */
package com.velvevex.repository.interactors.cart

import result.ApiResult
import app.checkout.state.ErrorResult
import common.Params
import result.SuccessResult
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.dto.AddItemToShoppingCartDto
import com.velvevex.repository.model.dto.CartItemDto
import com.velvevex.repository.model.entities.cart.AddItemToShoppingCartResponse
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class AddCartInteractor: BaseInteractor<AddItemToShoppingCartResponse, AddCartInteractor.AddCartParams>() {

    lateinit var networkSource: NetworkSource
    lateinit var tokenInfoWrapper: TokenInfoWrapper
    lateinit var storeInfoWrapper: StoreInfoWrapper
    lateinit var sharedValues: SharedValues

    override suspend fun run(flow: FlowCollector<ApiResult<AddItemToShoppingCartResponse>>, params: AddCartParams) {
        // Not logged in: keep the items locally and report an update instead of calling the cart API
        if (!tokenInfoWrapper.isLogin()) {
            // Pauses briefly without blocking the thread before the guest path emits.
            delay(500)
            // Overwrites any previously stored list. The success branch below sets it back to
            // null.
            sharedValues.lastCartItemDtoList = params.itemList
            flow.emit(ErrorResult2.Updated())
            return
        }
        // If no store or cart is selected, the method returns without emitting anything.
        val storeId = storeInfoWrapper.selectedStoreId ?: return
        val cartId = storeInfoWrapper.selectedCartId ?: return
        val addItemToShoppingCartDto = AddItemToShoppingCartDto(
            storeId = storeId,
            cartId = cartId,
            itemList = params.itemList,
            pickUpStore = params.storePickUpPosCode
        )
        // Results that are neither success nor error are ignored, so nothing is emitted.
        when (val response = networkSource.addItemToShoppingCart(addItemToShoppingCartDto)) {
            is SuccessResult -> {
                sharedValues.listenPreviewCartEvent.call()
                sharedValues.lastCartItemDtoList = null
                flow.emit(response)
            }

            is ErrorResult -> flow.emit(response)
            else -> Unit
        }
    }

    /**
     * The pick-up position code is sent as pickUpStore in the request.
     */
    data class AddCartParams(
        val itemList: List<CartItemDto>,
        val storePickUpPosCode: String
    ): Params
}
