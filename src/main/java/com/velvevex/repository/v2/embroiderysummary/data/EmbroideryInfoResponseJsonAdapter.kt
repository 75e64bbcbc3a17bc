/*
 * Converts EmbroideryInfoResponse to and from JSON with Moshi. fromJson reads the five known keys
 * into locals and records in a bit mask which keys appeared. If every key appeared, it calls the
 * primary constructor; otherwise it calls the cached default-argument constructor. toJson writes
 * the five fields back under the same key names.
 */
package com.velvevex.repository.v2.embroiderysummary.data

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmbroideryInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EmbroideryInfoResponse>() {

    /**
     * This key order fixes the indices selectName returns below, so 0 is "embroideryColor" and 4
     * is "embroideryString". Reordering the keys means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("embroideryColor", "embroideryFont", "embroideryPosition", "embroideryPrice", "embroideryString")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "embroideryColor")

    private val priceEntityAdapter: JsonAdapter<PriceEntity?> = moshi.adapter(PriceEntity::class.java, emptySet(), "embroideryPrice")

    /**
     * Caches the reflective constructor lookup across calls; concurrent first calls may each look
     * it up, and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<EmbroideryInfoResponse>? = null

    override fun fromJson(reader: JsonReader): EmbroideryInfoResponse? {
        var embroideryColor: String? = null
        var embroideryFont: String? = null
        var embroideryPosition: String? = null
        var embroideryPrice: PriceEntity? = null
        var embroideryText: String? = null
        // Starts with every bit set, and each key read clears its own bit (color 0x1 through text
        // 0x10), so bits still set mark absent fields. A repeated key overwrites the earlier
        // value.
        var index = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    embroideryColor = stringAdapter.fromJson(reader)
                    index = index and 0x1.inv()
                }
                1 -> {
                    embroideryFont = stringAdapter.fromJson(reader)
                    index = index and 0x2.inv()
                }
                2 -> {
                    embroideryPosition = stringAdapter.fromJson(reader)
                    index = index and 0x4.inv()
                }
                3 -> {
                    embroideryPrice = priceEntityAdapter.fromJson(reader)
                    index = index and 0x8.inv()
                }
                4 -> {
                    embroideryText = stringAdapter.fromJson(reader)
                    index = index and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: EmbroideryInfoResponse
        // -32 means all five low bits were cleared, so every key appeared, even if its value was
        // null.
        if (index == -32) {
            result = EmbroideryInfoResponse(embroideryColor, embroideryFont, embroideryPosition, embroideryPrice, embroideryText)
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the presence mask
            var cachedConstructor: Constructor<EmbroideryInfoResponse>? = this.constructorRef
            if (cachedConstructor == null) {
                cachedConstructor = EmbroideryInfoResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, PriceEntity::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = cachedConstructor
            }
            // Kotlin's default-argument constructor uses the declared default for each field whose
            // bit is still set. For example, if only color and text are present, the mask is -1 &
            // ~0x1 & ~0x10 = -18.
            result = cachedConstructor.newInstance(embroideryColor, embroideryFont, embroideryPosition, embroideryPrice, embroideryText, index, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: EmbroideryInfoResponse?) {
        if (value != null) {
            writer.beginObject()
            writer.name("embroideryColor")
            this.stringAdapter.toJson(writer, value.embroideryColor)
            writer.name("embroideryFont")
            this.stringAdapter.toJson(writer, value.embroideryFont)
            writer.name("embroideryPosition")
            this.stringAdapter.toJson(writer, value.embroideryPosition)
            writer.name("embroideryPrice")
            this.priceEntityAdapter.toJson(writer, value.embroideryPrice)
            writer.name("embroideryString")
            this.stringAdapter.toJson(writer, value.embroideryText)
            writer.endObject()
        } else {
            // A null value is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    /**
     * Capacity 44 equals the length of the appended text.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(EmbroideryInfoResponse)")
    }
}
