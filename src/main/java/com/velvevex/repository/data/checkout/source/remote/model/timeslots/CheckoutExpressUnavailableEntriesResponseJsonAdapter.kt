/*
 * Reads and writes a JSON object whose only known key, products, holds a list of product objects
 * that the nested list adapter handles element by element. fromJson tracks with an int mask
 * whether that key was seen. If it was, the response is built by a plain constructor call; if not,
 * a lazily cached reflective constructor is used so the parameter's default applies. toJson always
 * emits the products key.
 */
package com.velvevex.repository.data.checkout.source.remote.model.timeslots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutExpressUnavailableEntriesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutExpressUnavailableEntriesResponse>() {
    /**
     * Position 0 from selectName below is the products key; any other name yields -1 and is
     * skipped with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products")

    /**
     * One adapter for the nullable list type, looked up once from the Moshi instance and reused on
     * every call.
     */
    private val productsAdapter: JsonAdapter<List<CheckoutExpressUnavailableProductResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CheckoutExpressUnavailableProductResponse::class.java), emptySet(), "expressUnavailableProducts")

    @Volatile
    private var constructorRef: Constructor<CheckoutExpressUnavailableEntriesResponse>? = null

    override fun fromJson(
        reader: JsonReader
    ): CheckoutExpressUnavailableEntriesResponse {
        var products: List<CheckoutExpressUnavailableProductResponse>? = null
        // Every bit starts set; a bit still set at the end means that constructor parameter was
        // not read and takes its default.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // products
                    products = productsAdapter.fromJson(reader)
                    // Clears bit 0. An explicit {"products": null} also clears it, so null is
                    // passed as is, while a missing key leaves the bit set.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> reader.skipName().also {
                    reader.skipValue() }
            }
        }
        reader.endObject()
        // 0xfffffffe is -2, which means only bit 0 is cleared and the key was read. For {} the
        // mask stays -1 and the else branch runs.
        return if (mask0 == 0xfffffffe.toInt()) {
            CheckoutExpressUnavailableEntriesResponse(
                expressUnavailableProducts = products
            )
        } else {
            val localConstructor: Constructor<CheckoutExpressUnavailableEntriesResponse> = this.constructorRef ?:
                CheckoutExpressUnavailableEntriesResponse::class.java.getDeclaredConstructor(List::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The set bits in mask0 tell Kotlin's default-argument constructor which parameters to
            // fill with defaults; the trailing null fills its marker parameter.
            localConstructor.newInstance(products, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter,
        value: CheckoutExpressUnavailableEntriesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value.expressUnavailableProducts)
        writer.endObject()
    }

    override fun toString(): String = buildString(63) {
            append("GeneratedJsonAdapter(").append("CheckoutExpressUnavailableEntriesResponse")
                .append(')')
        }
}
