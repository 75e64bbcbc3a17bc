/*
 * Reads and writes DeleteMergedOrderDto as a JSON object with keys storeId and cartId through
 * Moshi. fromJson records in mask0 whether cartId appeared. Once the object closes, it picks the
 * plain constructor or a reflective defaults constructor, which is cached in constructorRef.
 * toJson always writes both keys.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteMergedOrderDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteMergedOrderDto>() {
    /**
     * Index order matters: selectName returns 0 for storeId and 1 for cartId, matching the when
     * branches, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId",
            "cartId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "storeId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "cartId")

    /**
     * Filled on the first use of the defaults path; Volatile makes the cached constructor visible
     * to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<DeleteMergedOrderDto>? = null

    public override fun toString(): String =
            "GeneratedJsonAdapter(" + "DeleteMergedOrderDto" + ")"

    public override fun fromJson(reader: JsonReader): DeleteMergedOrderDto {
        var storeId: String? = null
        var cartId: String? = null
        // All bits start set. Bit 1 (value 2) stands for cartId and is cleared when that key is
        // read, so a bit that stays set means the default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> storeId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("storeId", "storeId", reader)
                1 -> {
                    cartId = nullableStringAdapter.fromJson(reader)
                    // cartId was present, so its default value must not be applied
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After cartId is read, the mask is -1 and 0xfffffffd, which is -3, so this branch means
        // every defaulted property was present.
        if (mask0 == 0xfffffffd.toInt()) {
            return DeleteMergedOrderDto(
                storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                cartId = cartId
            )
        } else {
            // Use the synthetic defaults constructor so that missing properties keep their default values
            val localConstructor: Constructor<DeleteMergedOrderDto> = this.constructorRef ?:
                    DeleteMergedOrderDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For {"storeId":"a"} the mask stays -1, so bit 1 is still set and the constructor
            // fills cartId with its declared default; the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                cartId,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: DeleteMergedOrderDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("cartId")
        nullableStringAdapter.toJson(writer, value.cartId)
        writer.endObject()
    }
}
