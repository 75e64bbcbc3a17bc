package com.velvevex.cart

import com.velvevex.repository.model.dto.ValidateCartDto
import com.velvevex.repository.model.hybrisdto.CashOnDeliveryDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The checkout job: going to checkout with an empty cart gets the server's error, and an order
 * paid at the door stands on the server with the cart's total, which empties the cart.
 */
class CheckoutServerTest : LegacyShopFixture() {

    @Test
    fun emptyCartIsRefusedAndAnOrderPaidAtTheDoorIsPlaced() = runBlocking {
        val empty = api.validateCart(ValidateCartDto(store, cartId, initCheckOut = true))
        assertEquals(388, empty.code())
        assertTrue(empty.errorBody()!!.string().contains("Your cart is empty."))

        add("P1001", "P1002")
        assertTrue(api.validateCart(ValidateCartDto(store, cartId, initCheckOut = true)).isSuccessful)
        val order = api.paymentCashOnDelivery(CashOnDeliveryDto(cartId, "cashondelivery", store)).body()!!.data!!
        val placed = server.shop.orders.single { it.code == order.orderCode }
        assertEquals("cashondelivery", placed.paymentCode)
        assertEquals("549,80 TL", order.totalPrice)
        assertTrue(server.shop.carts[cartId]!!.entries.isEmpty())
    }
}
