/*
 * Reads and writes ProductReviewsRequest as JSON, where page, storeId and productId are required
 * and rate may be absent or null. fromJson collects each field into a local while walking the
 * object and records in a bit mask whether rate was present. It then picks a constructor: the
 * plain one when rate was read, or a cached reflective one that lets the class fill in rate's
 * default. toJson writes all four fields in declaration order.
 */
package com.telvonia.v2.pdp.data.source.remote.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductReviewsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductReviewsRequest>() {
    /**
     * Indexes 0 to 3 are the when branches in fromJson and also match the constructor parameter
     * positions that the mask bits refer to.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "rate", "storeId", "productId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "page"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "rate"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "storeId"
    )

    @Volatile
    private var constructor: Constructor<ProductReviewsRequest>? = null

    override fun fromJson(reader: JsonReader): ProductReviewsRequest {
        var page: Int? = null
        var rate: Int? = null
        var storeId: String? = null
        var productId: String? = null
        // A cleared bit marks a parameter with a default value that was read from JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> page = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("page", "page", reader)

                1 -> {
                    rate = nullableIntAdapter.fromJson(reader)
                    // Clears bit 1, rate's position, even when the JSON value is null, because
                    // null is still a value read from the input.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> storeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeId", "storeId", reader)

                3 -> productId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productId", "productId", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, with "rate": 4 present, -1 and 0xfffffffd gives 0xfffffffd, so the primary
        // constructor runs; without rate the mask stays -1 and the default-aware path is taken.
        return if (mask0 == 0xfffffffd.toInt()) {
            ProductReviewsRequest(
                page = page ?: throw Util.missingProperty("page", "page", reader),
                rate = rate,
                storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                productId = productId ?: throw Util.missingProperty("productId", "productId", reader)
            )
        } else {
            @Suppress("LocalVariableName")
            var localConstructor = this.constructor
            if (localConstructor == null) {
                // The parameters are the four fields, then the int mask and a marker type; the
                // mask's set bits tell the constructor which defaulted parameters to replace.
                localConstructor = ProductReviewsRequest::class.java.getDeclaredConstructor(
                    java.lang.Integer.TYPE,
                    java.lang.Integer::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructor = it }!!
            }
            // Passing the mask -1 makes the constructor use rate's default of null; the trailing
            // null fills the marker slot.
            localConstructor.newInstance(
                page ?: throw Util.missingProperty("page", "page", reader),
                rate,
                storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                productId ?: throw Util.missingProperty("productId", "productId", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ProductReviewsRequest?
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("rate")
        nullableIntAdapter.toJson(writer, value.rate)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductReviewsRequest)"
}
