/*
 * Converts TodaysOfferEntity to and from a JSON object with the short keys "ttl" (title) and
 * "tdysOffr" (todaysOffer). The String and List<ProductItemEntity> adapters are fetched from the
 * Moshi instance once, at construction, and reused on every call. fromJson reads keys in any
 * order, hands each value to the matching adapter and skips unknown keys. Both fields are
 * required: a JSON null fails at that key, and a missing key fails once the object is closed.
 * toJson emits the two keys in a fixed order.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TodaysOfferEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TodaysOfferEntity>() {
    /**
     * Index 0 is "ttl" and index 1 is "tdysOffr"; the branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("ttl", "tdysOffr")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

    private val listOfProductItemEntityAdapter: JsonAdapter<List<ProductItemEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductItemEntity::class.java),
            emptySet(), "todaysOffer")

    /**
     * Capacity 39 is the exact output length: 21 characters for the prefix, 17 for the type name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TodaysOfferEntity").append(')')
        /* Generic toString() for 'JsonClass' */
    }

    override fun fromJson(reader: JsonReader): TodaysOfferEntity {
        var title: String? = null
        var todaysOffer: List<ProductItemEntity>? = null
        reader.beginObject()
        // A repeated key simply overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "ttl", reader)
                    }
                }
                1 -> {
                    todaysOffer = listOfProductItemEntityAdapter.fromJson(reader)
                    if (todaysOffer == null) {
                        throw Util.unexpectedNull("todaysOffer", "tdysOffr", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result = TodaysOfferEntity(
            title = title ?:
                    throw Util.missingProperty("title", "ttl", reader),
            todaysOffer = todaysOffer ?:
                    throw Util.missingProperty("todaysOffer", "tdysOffr", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: TodaysOfferEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ttl")
        stringAdapter.toJson(writer, value.title)
        writer.name("tdysOffr")
        listOfProductItemEntityAdapter.toJson(writer, value.todaysOffer)
        writer.endObject()
    }
}
