/*
 * Reads and writes MarketCitiesEntity as a JSON object whose only recognised key is marketList.
 * The array goes to a Moshi List<City> adapter, which parses each element through the City adapter
 * Moshi resolves. Other keys are skipped, and the entity is built only after the object closes.
 */
package com.velvevex.repository.model.entities.common.city

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class MarketCitiesEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketCitiesEntity>() {

    private val options = JsonReader.Options.of(
        "marketList"
    )

    private val listOfCityAdapter = moshi.adapter<List<City>>(
        Types.newParameterizedType(List::class.java, City::class.java),
        emptySet(),
        "marketList"
    )

    override fun fromJson(reader: JsonReader): MarketCitiesEntity? {
        var marketList: List<City>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null marketList fails here, and any failure while reading a City inside the
                // array propagates out of this call.
                0 -> marketList = listOfCityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "marketList",
                        "marketList",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If marketList never appeared, as in {}, construction fails instead of yielding an empty
        // list.
        return MarketCitiesEntity(
            marketList = marketList ?: throw Util.missingProperty(
                "marketList",
                "marketList",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarketCitiesEntity?) {
        // Throws for a null entity rather than writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("marketList")
        listOfCityAdapter.toJson(writer, value_.marketList)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(MarketCitiesEntity)")
    }
}
