/*
 * Converts between a JSON object with keys code, image and name and
 * CheckoutExpressUnavailableProductResponse, reading all three through one shared nullable String
 * adapter. fromJson clears one mask bit for each of these keys it meets and skips any other key
 * along with its value. When all three keys appeared, it calls the constructor directly. Otherwise
 * it passes the mask to a lazily cached reflective constructor so the absent fields take their
 * null defaults. toJson writes the three keys in a fixed order.
 */
package com.velvevex.repository.data.checkout.source.remote.model.timeslots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutExpressUnavailableProductResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutExpressUnavailableProductResponse>() {
    /**
     * Positions 0, 1 and 2 returned by selectName match code, image and name, the same order as
     * the constructor parameters the mask bits refer to.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "image", "name")

    /**
     * Serves all three properties, since each is a nullable String.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "productId")

    @Volatile
    private var constructorRef: Constructor<CheckoutExpressUnavailableProductResponse>? = null

    override fun fromJson(reader: JsonReader): CheckoutExpressUnavailableProductResponse {
        var productId: String? = null
        var imageUrl: String? = null
        var productName: String? = null
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // productId
                    productId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // imageUrl
                    imageUrl = stringAdapter.fromJson(reader)
                    // code clears bit 0, image clears bit 1 (0xfffffffd) and name clears bit 2
                    // (0xfffffffb). A repeated key overwrites the earlier value and clears the
                    // same bit again.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // productName
                    productName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> reader.skipName().also {
                    reader.skipValue() }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -8, with bits 0 to 2 all cleared. For {"code":"A","name":"B"} the mask
        // ends as 0xfffffffa with bit 1 still set, so the reflective branch runs and imageUrl gets
        // its default null.
        return if (mask0 == 0xfffffff8.toInt()) {
            CheckoutExpressUnavailableProductResponse(
                productId = productId,
                imageUrl = imageUrl,
                productName = productName
            )
        } else {
            val localConstructor: Constructor<CheckoutExpressUnavailableProductResponse> =
                this.constructorRef ?: CheckoutExpressUnavailableProductResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask is passed unchanged, and the final null fills the marker parameter of the
            // default-argument constructor.
            localConstructor.newInstance(productId, imageUrl, productName, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter,
        value: CheckoutExpressUnavailableProductResponse?) {
        if (value == null) {
            // Only a null value itself is rejected; null properties inside a non-null value are
            // handed to stringAdapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.productId)
        writer.name("image")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value.productName)
        writer.endObject()
    }

    override fun toString(): String = buildString(63) {
            append("GeneratedJsonAdapter(").append("CheckoutExpressUnavailableProductResponse")
                .append(')')
        }
}
