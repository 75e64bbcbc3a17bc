package com.velvevex.cart

import com.velvevex.repository.model.dto.DeleteItemFromCartDto
import com.velvevex.repository.model.dto.PromoCodeDto
import com.velvevex.repository.model.dto.UpdateCartDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The cart job: the server's cart and totals reach the entities that CartFragment renders, and a
 * quantity change, a promo code and a delete change the totals as the server computes them.
 */
class CartServerTest : LegacyShopFixture() {

    @Test
    fun cartShowsServerTotalsAndEditsChangeThem() = runBlocking {
        add("P1001", "P1002")
        var cart = cart()
        assertEquals(listOf("P1001", "P1002"), items(cart).map { it.itemId })
        // 399,90 + 149,90; delivery is free from 300.
        assertEquals("549,80", cart.summary!!.amount)

        val second = items(cart).first { it.itemId == "P1002" }
        assertTrue(api.updateCart(UpdateCartDto(store, second.entryNumber!!, 2.0, "AD", cartId = cartId)).isSuccessful)
        assertEquals("699,70", cart().summary!!.amount)

        assertTrue(api.applyPromoCode(PromoCodeDto("SAVE10", store, cartId)).isSuccessful)
        assertEquals("629,73", cart().summary!!.amount)
        val unknown = api.applyPromoCode(PromoCodeDto("NOPE", store, cartId))
        assertEquals(388, unknown.code())
        assertTrue(unknown.errorBody()!!.string().contains("The code NOPE is not valid."))

        val first = items(cart).first { it.itemId == "P1001" }
        assertTrue(api.deleteItemFromCart(DeleteItemFromCartDto(first.entryNumber!!, store, cartId)).isSuccessful)
        cart = cart()
        assertEquals(listOf("P1002"), items(cart).map { it.itemId })
        // 2 x 149,90 less 10 %, under the free delivery threshold: 269,82 + 29,90.
        assertEquals("299,72", cart.summary!!.amount)
    }
}
