/*
 * Reads and writes EntranceEntity as a JSON object whose two required names each hold a nested
 * object. Parsing passes the nested values to the adapters Moshi resolves for EntranceContent and
 * MarketCitiesEntity, so their structure is handled there. This adapter only checks that each
 * value is present and non-null. toJson writes both names in a fixed order.
 */
package com.velvevex.repository.model.entities.entrance

import com.velvevex.repository.model.entities.common.city.MarketCitiesEntity
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntranceEntityJsonAdapter(moshi: Moshi) : JsonAdapter<EntranceEntity>() {
    /**
     * The index selectName returns for these names selects the branch in fromJson, so the two must
     * stay in the same order.
     */
    private val options : JsonReader.Options =
        JsonReader.Options.of("entranceContent", "entranceMarketLocations")

    private val entranceContentAdapter : JsonAdapter<EntranceContent> =
        moshi.adapter(EntranceContent::class.java, emptySet(), "entranceContent")

    private val marketCitiesEntityAdapter : JsonAdapter<MarketCitiesEntity> =
        moshi.adapter(MarketCitiesEntity::class.java, emptySet(), "entranceMarketLocations")

    override fun toString() : String {
        return "GeneratedJsonAdapter(EntranceEntity)"
    }

    override fun fromJson(reader : JsonReader) : EntranceEntity {
        var entranceContent : EntranceContent? = null
        var entranceMarketLocations : MarketCitiesEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // An unknown name is dropped together with its full value, whether nested or
                    // not.
                    reader.skipValue()
                }
                // A nested null fails at once with unexpectedNull, which names the JSON key.
                0 -> entranceContent = entranceContentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "entranceContent", "entranceContent", reader)
                1 -> entranceMarketLocations = marketCitiesEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "entranceMarketLocations", "entranceMarketLocations", reader)
            }
        }
        reader.endObject()
        // missingProperty checks entranceContent first, so an empty object {} reports that name.
        return EntranceEntity(
            entranceContent ?: throw Util.missingProperty(
                "entranceContent", "entranceContent", reader),
            entranceMarketLocations ?: throw Util.missingProperty(
                "entranceMarketLocations", "entranceMarketLocations", reader))
    }

    /**
     * Nested objects are written through the same delegate adapters that are used for reading, so
     * round trips keep their format.
     */
    override fun toJson(writer : JsonWriter, value : EntranceEntity?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entranceContent")
        entranceContentAdapter.toJson(writer, value.entranceContent)
        writer.name("entranceMarketLocations")
        marketCitiesEntityAdapter.toJson(writer, value.entranceMarketLocations)
        writer.endObject()
    }
}
