package com.velvevex.repository.model.entities.product_detail

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The quantity the product page starts from comes from "defQ", shaped by the unit ("AD" pieces,
 * "KG"); with no default quantity there is none, and the page does not add to the cart. Moshi is
 * built as the app builds it: generated adapters first, reflection for the nested classes without.
 */
class ProductDetailEntityJsonTest {

    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ProductDetailEntity::class.java)

    @Test
    fun startingQuantityFollowsDefaultAndUnit() {
        assertEquals("GeneratedJsonAdapter(ProductDetailEntity).nullSafe()", adapter.toString())
        assertEquals("2", adapter.fromJson("""{"pId": "P1", "uom": "AD", "defQ": "2.7"}""")!!.selectedQuantity)
        assertEquals("1.0", adapter.fromJson("""{"pId": "P1", "uom": "KG", "defQ": "1"}""")!!.selectedQuantity)
        assertNull(adapter.fromJson("""{"pId": "P1", "uom": "AD"}""")!!.selectedQuantity)
    }
}
