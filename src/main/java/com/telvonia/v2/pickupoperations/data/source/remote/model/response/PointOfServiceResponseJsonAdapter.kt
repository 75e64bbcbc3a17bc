package com.telvonia.v2.pickupoperations.data.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes PointOfServiceResponse JSON with three shared Moshi adapters: one for the eight
 * String properties, one for the Boolean and one for the two Doubles. fromJson starts every
 * property at null, fills whichever known keys appear and skips unknown ones. It then passes all
 * eleven values to the constructor, so no key is required and no reflection is used. toJson writes
 * all eleven keys in a fixed order.
 */
public class PointOfServiceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PointOfServiceResponse>() {
    /**
     * The index of each name is what selectName returns, and it must match the numbered when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address", "availableInStore", "cityCode", "cityName", "displayName", "latitude",
            "longitude", "phone", "posCode", "store", "storeName")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(),
        "address")

    /**
     * javaObjectType asks for the boxed java.lang.Boolean, which matches the nullable property;
     * the request adapter uses the primitive type instead.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(),
        "availableInStore")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(),
        "latitude")

    @Suppress("VALUE_PARAMETER_NOT_USED")
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PointOfServiceResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): PointOfServiceResponse {
        var address: String? = null
        var availableInStore: Boolean? = null
        var cityCode: String? = null
        var cityName: String? = null
        var displayName: String? = null
        var latitude: Double? = null
        var longitude: Double? = null

        var phone: String? = null
        var posCode: String? = null
        var store: String? = null
        var storeName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value, because each branch simply overwrites the
            // local variable.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are dropped together with their values, so extra fields from
                    // the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // Explicit JSON nulls pass through as null here; there is no unexpectedNull check
                // as there is in the request adapter.
                0 -> address = stringAdapter.fromJson(reader)
                1 -> availableInStore = booleanAdapter.fromJson(reader)
                2 -> cityCode = stringAdapter.fromJson(reader)
                3 -> cityName = stringAdapter.fromJson(reader)
                4 -> displayName = stringAdapter.fromJson(reader)
                5 -> latitude = doubleAdapter.fromJson(reader)
                6 -> longitude = doubleAdapter.fromJson(reader)
                7 -> phone = stringAdapter.fromJson(reader)
                8 -> posCode = stringAdapter.fromJson(reader)
                9 -> store = stringAdapter.fromJson(reader)
                10 -> storeName = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A plain constructor call is enough, with no default mask, because the class declares no
        // default values.
        return PointOfServiceResponse(
            address = address,
            availableInStore = availableInStore,
            cityCode = cityCode,
            cityName = cityName,
            displayName = displayName,
            latitude = latitude,
            longitude = longitude,
            phone = phone,
            posCode = posCode,
            store = store,
            storeName = storeName
        )
    }

    public override fun toJson(writer: JsonWriter, value: PointOfServiceResponse?) {
        // A null object must be handled by a nullSafe wrapper, although the properties themselves
        // may be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("address")
            // A null property is written as a JSON null, which Moshi's JsonWriter drops together
            // with its name unless serializeNulls is enabled.
            stringAdapter.toJson(writer, value.address)
            writer.name("availableInStore")
            booleanAdapter.toJson(writer, value.availableInStore)
            writer.name("cityCode")
            stringAdapter.toJson(writer, value.cityCode)
            writer.name("cityName")
            stringAdapter.toJson(writer, value.cityName)
            writer.name("displayName")
            stringAdapter.toJson(writer, value.displayName)
            writer.name("latitude")
            doubleAdapter.toJson(writer, value.latitude)
            writer.name("longitude")
            doubleAdapter.toJson(writer, value.longitude)
            writer.name("phone")
            stringAdapter.toJson(writer, value.phone)
            writer.name("posCode")
            stringAdapter.toJson(writer, value.posCode)
            writer.name("store")
            stringAdapter.toJson(writer, value.store)
            writer.name("storeName")
            stringAdapter.toJson(writer, value.storeName)
            writer.endObject()
        }
    }
}
