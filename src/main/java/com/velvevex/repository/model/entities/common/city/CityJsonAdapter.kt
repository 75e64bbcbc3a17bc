/*
 * Converts City to and from a JSON object with cityId, cityName and towns keys, all required and
 * non-null. Both strings go through one shared String adapter, and the towns array goes through a
 * Moshi List<Town> adapter, which relies on whatever adapter Moshi resolves for Town. fromJson
 * fills nullable locals in any key order and checks them all once the object ends.
 */
package com.velvevex.repository.model.entities.common.city

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class CityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<City>() {

    private val options = JsonReader.Options.of(
        "cityId",
        "cityName",
        "towns"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "cityId"
    )

    private val listOfTownAdapter = moshi.adapter<List<Town>>(
        Types.newParameterizedType(List::class.java, Town::class.java),
        emptySet(),
        "towns"
    )

    override fun fromJson(reader: JsonReader): City? {
        var cityId: String? = null
        var cityName: String? = null
        var towns: List<Town>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for keys not listed.
            when (reader.selectName(options)) {
                0 -> cityId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "cityId",
                        "cityId",
                        reader
                    )
                1 -> cityName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "cityName",
                        "cityName",
                        reader
                    )
                // An explicit null towns value is an error, while an empty array is accepted as an
                // empty list.
                2 -> towns = listOfTownAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "towns",
                        "towns",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in cityId, cityName, towns order, so when several keys are missing only
        // the first absent one is reported.
        return City(
            cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
            cityName = cityName ?: throw Util.missingProperty("cityName", "cityName", reader),
            towns = towns ?: throw Util.missingProperty("towns", "towns", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: City?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written in this fixed order, whatever order the input used.
        writer.beginObject()
        writer.name("cityId")
        stringAdapter.toJson(writer, value_.cityId)
        writer.name("cityName")
        stringAdapter.toJson(writer, value_.cityName)
        writer.name("towns")
        listOfTownAdapter.toJson(writer, value_.towns)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(City)")
    }
}
