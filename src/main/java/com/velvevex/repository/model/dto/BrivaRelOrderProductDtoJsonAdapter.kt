/*
 * Converts BrivaRelOrderProductDto to and from a JSON object with Moshi. fromJson matches keys
 * against options, reads the four required strings through stringAdapter and changeProductId
 * through nullableStringAdapter, and clears bit 0x10 of mask0 when changeProductId appears. After
 * the object closes, the mask decides whether to build the object with the primary constructor or
 * with the Kotlin defaults constructor, which is looked up by reflection once and cached in
 * constructorRef. toJson writes the five keys in a fixed order with the same adapters.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrivaRelOrderProductDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrivaRelOrderProductDto>() {
    /**
     * selectName returns the index of the matched key in this list, and the when branches in
     * fromJson depend on that order: productId is 0 and changeProductId is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productId",
        "quantity",
        "uom",
        "reason",
        "changeProductId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    /**
     * Used only for changeProductId, so a JSON null there is kept as null instead of raising an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "changeProductId"
    )

    /**
     * Holds the reflected defaults constructor after its first use; volatile so the stored
     * reference is seen across threads, though a first-call race can make two threads each look it
     * up.
     */
    @Volatile
    private var constructorRef: Constructor<BrivaRelOrderProductDto>? = null

    override fun toString(): String =
        buildString(52) { append("GeneratedJsonAdapter(").append("BrivaRelOrderProductDto").append(')') }

    override fun fromJson(reader: JsonReader): BrivaRelOrderProductDto? {
        var productId: String? = null
        var quantity: String? = null
        var uom: String? = null
        var reason: String? = null
        var changeProductId: String? = null
        // Starts with every bit set; only bit 0x10 is ever cleared, and only when a
        // changeProductId key is read, whatever its value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is not consumed by selectName, so its name is skipped first
                    // and then its value, which may be a whole nested structure.
                    reader.skipName()
                    reader.skipValue()
                }
                // Null for a required field fails immediately, while an absent key fails only at
                // construction; if a key repeats, its last value wins.
                0 -> productId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "productId", "productId", reader
                    )
                1 -> quantity = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "quantity", "quantity", reader
                    )
                2 -> uom = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uom", "uom", reader)
                3 -> reason = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reason", "reason", reader)
                4 -> {
                    changeProductId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -17 is -1 with only 0x10 cleared, so changeProductId appeared, possibly as null. When
        // the key is absent, mask0 stays -1 and the defaults constructor applies the declared
        // default of null, so both paths give the same result for it.
        if (mask0 == -17) {
            return BrivaRelOrderProductDto(
                productId = productId ?: throw Util.missingProperty(
                    "productId", "productId", reader
                ),
                quantity = quantity ?: throw Util.missingProperty(
                    "quantity", "quantity", reader
                ),
                uom = uom ?: throw Util.missingProperty("uom", "uom", reader),
                reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
                changeProductId = changeProductId
            )
        } else {
            // The defaults constructor takes the five fields, then the int mask, then a marker
            // argument, which is passed as null below.
            val localConstructor: Constructor<BrivaRelOrderProductDto> = this.constructorRef
                ?: BrivaRelOrderProductDto::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                productId ?: throw Util.missingProperty(
                    "productId", "productId", reader
                ),
                quantity ?: throw Util.missingProperty(
                    "quantity", "quantity", reader
                ),
                uom ?: throw Util.missingProperty("uom", "uom", reader),
                reason ?: throw Util.missingProperty("reason", "reason", reader),
                changeProductId,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null, so nullable use needs nullSafe;
     * changeProductId is passed to the writer even when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: BrivaRelOrderProductDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("quantity")
        stringAdapter.toJson(writer, value_.quantity)
        writer.name("uom")
        stringAdapter.toJson(writer, value_.uom)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.name("changeProductId")
        nullableStringAdapter.toJson(writer, value_.changeProductId)
        writer.endObject()
    }
}
