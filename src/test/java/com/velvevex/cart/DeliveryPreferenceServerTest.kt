package com.velvevex.cart

import com.velvevex.repository.model.dto.DeliveryModeDto
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The delivery preference job: with a market chosen, switching between delivery to an address and
 * pickup from a market changes the store the app sends to the server, and so the cart it works
 * with; the mode the app sets is the one the server holds.
 */
class DeliveryPreferenceServerTest : LegacyShopFixture() {

    private suspend fun choose(mode: Int) {
        storeInfoWrapper.saveStoreInfo(StoreInfoEntity(selectedStoreType = StoreType.MARKET.type,
            deliveryMarketId = "market-ist01-store", pickupMarketId = "market-ank01-store", selectedMarketMode = mode))
    }

    private suspend fun cartIdAndStore(): Pair<String, String> {
        val storeId = storeInfoWrapper.getSelectedStoreId()!!
        return api.getCartId(StoreIdDto(storeId)).body()!!.data!!.cartId!! to storeId
    }

    @Test
    fun deliveryOrPickupChangesTheStoreTheAppWorksWith() = runBlocking {
        choose(0)
        val (deliveryCart, deliveryStore) = cartIdAndStore()
        assertEquals("market-ist01-store", deliveryStore)
        assertEquals(deliveryStore, server.shop.carts[deliveryCart]!!.storeId)

        choose(1)
        val (pickupCart, pickupStore) = cartIdAndStore()
        assertEquals("market-ank01-store", pickupStore)
        assertEquals(pickupStore, server.shop.carts[pickupCart]!!.storeId)

        api.changeDeliveryMode(DeliveryModeDto(pickupStore, "pickup", pickupStore, pickupCart))
        assertEquals("pickup", server.shop.carts[pickupCart]!!.deliveryMode)
        assertEquals(pickupStore, server.shop.carts[pickupCart]!!.pickUpStore)
    }
}
