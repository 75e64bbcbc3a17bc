/*
 * Turns JSON objects into InstallmentEntity values and back. fromJson walks the object's names
 * once, keeps each recognised value in a local, then checks the required fields and builds the
 * entity, while toJson writes all five names in a fixed order. The String and PriceEntity adapters
 * are fetched from the Moshi instance once, at construction, and reused on every call.
 */
package com.velvevex.repository.model.entities.installment

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InstallmentEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InstallmentEntity>() {
    /**
     * Positions in this list are the indices matched by the when branches in fromJson, so
     * reordering names here means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("crc", "ct", "insAmt",
            "ttl", "price")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "crc")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "ct")

    private val priceEntityAdapter: JsonAdapter<PriceEntity> =
            moshi.adapter(PriceEntity::class.java, emptySet(), "price")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("InstallmentEntity").append(')') }

    /**
     * A repeated key overwrites the earlier value, so the last one wins. An explicit JSON null for
     * ct, ttl or price throws unexpectedNull at once, and a key that never appears throws
     * missingProperty only after the object is closed.
     */
    override fun fromJson(reader: JsonReader): InstallmentEntity {
        var crc: String? = null
        var ct: String? = null
        var insAmt: String? = null
        var ttl: String? = null
        var price: PriceEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> crc = nullableStringAdapter.fromJson(reader)
                1 -> ct = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ct", "ct",
                        reader)
                2 -> insAmt = nullableStringAdapter.fromJson(reader)
                3 -> ttl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttl", "ttl",
                        reader)
                4 -> price = priceEntityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("price", "price", reader)
                else -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so extra fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InstallmentEntity(
            crc = crc,
            ct = ct ?: throw Util.missingProperty("ct", "ct", reader),
            insAmt = insAmt,
            ttl = ttl ?: throw Util.missingProperty("ttl", "ttl", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InstallmentEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, and each value goes through the
        // adapter that fromJson uses for it.
        writer.beginObject()
        writer.name("crc")
        nullableStringAdapter.toJson(writer, value.crc)
        writer.name("ct")
        stringAdapter.toJson(writer, value.ct)
        writer.name("insAmt")
        nullableStringAdapter.toJson(writer, value.insAmt)
        writer.name("ttl")
        stringAdapter.toJson(writer, value.ttl)
        writer.name("price")
        priceEntityAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
