/*
 * Parses JSON text with one Moshi adapter for BaseApiResponse<ProductResponse>, built once per
 * test instance. One test checks the nested fields, renamed keys, ignored keys and defaults. The
 * other checks the JsonDataException raised when a required key is missing. The adapter is made
 * from a parameterized type so the generic data field is read as ProductResponse.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.velvevex.repository.model.entities.BaseApiResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * Reads the product-detail answer (BaseApiResponse<ProductResponse>, as ProductApiService declares
 * it) through the generated adapters that Moshi picks by @JsonClass.
 */
class ProductResponseJsonTest {

    /**
     * Types.newParameterizedType carries the type argument; asking with BaseApiResponse's class
     * alone would leave data untyped.
     */
    private val adapter: JsonAdapter<BaseApiResponse<ProductResponse>> = Moshi.Builder().build()
        .adapter(Types.newParameterizedType(BaseApiResponse::class.java, ProductResponse::class.java))

    @Test
    fun readsNestedProductAnswer() {
        val json = """
            {"code": 200, "message": {"content": "ok", "type": "INFO"}, "data": {
              "productId": "P1", "images": ["a.jpg", "b.jpg"], "name": "Apples",
              "rating": {"average": 4.5, "count": 12},
              "facets": [{"name": "Origin", "value": "Local"}],
              "stampTexts": [{"text": "New", "textColor": "#FFFFFF"}],
              "quantityPickerProperties": {"defaultQuantity": 2, "incrementValue": 1,
                "maxQuantity": 10, "minimumQuantity": 1, "unit": {"type": "KG", "text": "kg"}},
              "unknownKey": {"nested": [1, 2]}
            }}
        """.trimIndent()

        val response = adapter.fromJson(json)!!
        // Moshi names the adapter it found through @JsonClass "GeneratedJsonAdapter(...)", so this
        // proves codegen, not reflection, did the read.
        assertTrue(adapter.toString().contains("GeneratedJsonAdapter(BaseApiResponse)"))
        assertEquals(200, response.code)
        assertEquals("ok", response.message?.content)
        val product = response.data!!
        assertEquals("P1", product.productId)
        assertEquals(listOf("a.jpg", "b.jpg"), product.images)
        // The JSON key "rating" fills ratingResponse, and "unit" below fills unitInfo, so the
        // Kotlin names differ from the keys; 4.5 is read as a Float.
        assertEquals(4.5f, product.ratingResponse?.average)
        assertEquals(12, product.ratingResponse?.count)
        // single() also asserts that the list holds exactly one entry; "unknownKey" above is
        // skipped without error.
        assertEquals("Local", product.facets?.single()?.value)
        assertEquals("#FFFFFF", product.stampTexts?.single()?.textColor)
        val picker = product.quantityPickerProperties!!
        assertEquals(2, picker.defaultQuantity)
        assertEquals(10, picker.maxQuantity)
        assertEquals("kg", picker.unitInfo?.text)
        // An absent key takes the declared default.
        assertFalse(product.embroideryEligible!!)
    }

    @Test
    fun missingRequiredQuantityFailsWithItsPath() {
        // Every other required picker field is present, so maxQuantity is the only one the adapter
        // can report.
        val json = """{"data": {"quantityPickerProperties":
            {"defaultQuantity": 1, "incrementValue": 1, "minimumQuantity": 1}}}"""
        try {
            adapter.fromJson(json)
            fail("a missing maxQuantity must fail")
        } catch (e: JsonDataException) {
            // The path is that of the object lacking the key: data, then quantityPickerProperties.
            assertEquals("Required value 'maxQuantity' missing at \$.data.quantityPickerProperties", e.message)
        }
    }
}
