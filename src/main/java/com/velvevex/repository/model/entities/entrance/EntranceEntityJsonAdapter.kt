package com.velvevex.repository.model.entities.entrance

import com.velvevex.repository.model.entities.common.city.MarketCitiesEntity
import com.squareup.moshi.JsonReader
import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c

/**
 * Both nested objects go through adapters obtained from moshi, so each value is read by its own
 * adapter's rules.
 */
class EntranceEntityJsonAdapter(moshi: s) : j<EntranceEntity>() {
    private val options : JsonReader.a =
        JsonReader.a.a("entranceContent", "entranceMarketLocations")

    private val entranceContentAdapter : j<EntranceContent> =
        moshi.a(EntranceContent::class.java, emptySet(), "entranceContent")

    private val marketCitiesEntityAdapter : j<MarketCitiesEntity> =
        moshi.a(MarketCitiesEntity::class.java, emptySet(), "entranceMarketLocations")

    override fun toString() : String {
        return "GeneratedJsonAdapter(EntranceEntity)"
    }

    override fun fromJson(reader : JsonReader) : EntranceEntity {
        var entranceContent : EntranceContent? = null
        var entranceMarketLocations : MarketCitiesEntity? = null
        reader.b()
        while (reader.r()) {
            // Index 0 is entranceContent and 1 is entranceMarketLocations, matching options, and
            // unknown names are skipped.
            when (reader.a(options)) {
                -1 -> {
                    reader.B()
                    reader.C()
                }
                // A later duplicate name replaces the earlier value. A JSON null throws here
                // rather than reaching the missing-field check.
                0 -> entranceContent = entranceContentAdapter.fromJson(reader)
                    ?: throw c.b(
                        "entranceContent", "entranceContent", reader)
                1 -> entranceMarketLocations = marketCitiesEntityAdapter.fromJson(reader)
                    ?: throw c.b(
                        "entranceMarketLocations", "entranceMarketLocations", reader)
            }
        }
        reader.q()
        // With both missing, the error names entranceContent, since arguments are checked left to
        // right.
        return EntranceEntity(
            entranceContent ?: throw c.a(
                "entranceContent", "entranceContent", reader),
            entranceMarketLocations ?: throw c.a(
                "entranceMarketLocations", "entranceMarketLocations", reader))
    }

    override fun toJson(writer : q, value : EntranceEntity?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.b("entranceContent")
        entranceContentAdapter.toJson(writer, value.entranceContent)
        writer.b("entranceMarketLocations")
        marketCitiesEntityAdapter.toJson(writer, value.entranceMarketLocations)
        writer.r()
    }
}
