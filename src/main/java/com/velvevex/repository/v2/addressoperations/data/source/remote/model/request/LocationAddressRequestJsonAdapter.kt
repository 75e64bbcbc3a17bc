/*
 * Converts LocationAddressRequest to and from JSON. fromJson tracks in a bit mask which of the
 * five nullable fields appeared. It calls the primary constructor when all of them did, and
 * otherwise calls the cached reflective default-argument constructor, which fills absent fields
 * with their null defaults. toJson always writes all five names.
 */
package com.velvevex.repository.v2.addressoperations.data.source.remote.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JsonAdapter for LocationAddressRequest
 */
class LocationAddressRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LocationAddressRequest>() {
    
    @Volatile
    private var constructorRef: Constructor<LocationAddressRequest>? = null
    
    /**
     * Index order fixes the selectName results 0 to 4 and the mask bit that fromJson clears for
     * each field.
     */
    private val options = JsonReader.Options.of(
        "cityName", "townName", "districtName1", "districtName2", "storeId"
    )
    
    /**
     * One String? adapter serves all five fields; its result is stored without a null check, so a
     * JSON null is kept as null instead of throwing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cityName")
    
    override fun fromJson(reader: JsonReader): LocationAddressRequest {
        var cityName: String? = null
        var townName: String? = null
        var districtName1: String? = null
        var districtName2: String? = null
        var storeId: String? = null
        // Example: an object with only cityName and storeId clears bits 0 and 4, leaving
        // 0xFFFFFFEE; bits 1 to 3 stay set, so townName and both district names take their
        // defaults. An empty object leaves every bit set.
        var mask = 0xFFFFFFFF.toInt()
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cityName = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    townName = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    districtName1 = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    districtName2 = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    storeId = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // All five bits cleared means every field was read, so no default is needed.
        if (mask == 0xFFFFFFE0.toInt()) {
            return LocationAddressRequest(cityName, townName, districtName1, districtName2, storeId)
        } else {
            // Some parameters use defaults
            val constructor = constructorRef ?: LocationAddressRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return constructor.newInstance(
                cityName,
                townName,
                districtName1,
                districtName2,
                storeId,
                mask,
                null
            )
        }
    }
    
    override fun toJson(writer: JsonWriter, value: LocationAddressRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cityName")
        stringAdapter.toJson(writer, value.cityName)
        writer.name("townName")
        stringAdapter.toJson(writer, value.townName)
        writer.name("districtName1")
        stringAdapter.toJson(writer, value.districtName1)
        writer.name("districtName2")
        stringAdapter.toJson(writer, value.districtName2)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.endObject()
    }
    
    override fun toString(): String {
        return "GeneratedJsonAdapter(LocationAddressRequest)"
    }
}
