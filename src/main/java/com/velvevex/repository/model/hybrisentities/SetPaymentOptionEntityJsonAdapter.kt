/*
 * Reads and writes SetPaymentOptionEntity as a JSON object with a single price key. The nested
 * value is delegated to a PriceEntity adapter taken from the Moshi instance. Unknown keys are
 * skipped.
 */
package com.velvevex.repository.model.hybrisentities

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SetPaymentOptionEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SetPaymentOptionEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("price")

    private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> = moshi.adapter(
        PriceEntity::class.java,
        emptySet(),
        "price",
    )
    override fun fromJson(reader: JsonReader): SetPaymentOptionEntity {
        reader.beginObject()
        // Holds the last price value seen; it stays null if the key never appears.
        var prices: PriceEntity? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> prices = nullablePriceEntityAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SetPaymentOptionEntity(
            price = prices,
        )
    }
    /**
     * The price key is always written, even when the price is null; a null entity itself is
     * rejected with an exception.
     */
    override fun toJson(writer: JsonWriter, value: SetPaymentOptionEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        nullablePriceEntityAdapter.toJson(writer, value.price)
        writer.endObject()
    }
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SetPaymentOptionEntity").append(')')
    }
}
