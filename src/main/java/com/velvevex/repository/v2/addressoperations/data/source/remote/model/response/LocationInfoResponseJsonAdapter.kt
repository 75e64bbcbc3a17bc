/*
 * Converts LocationInfoResponse to and from JSON with Moshi, using one delegate adapter per
 * property type. fromJson reads keys in any order, skips unknown ones, and records in an int
 * bitmask which of the nine properties appeared. When every key was present, the primary
 * constructor is called. Otherwise the Kotlin defaults constructor is looked up by reflection,
 * cached, and passed the mask so absent properties take their declared defaults. toJson writes all
 * nine keys in a fixed order.
 */
package com.velvevex.repository.v2.addressoperations.data.source.remote.model.response

import com.velvevex.repository.data.store.source.remote.model.response.PlusStoreResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationInfoResponse>() {

    /**
     * Key position sets the index selectName returns, and index n maps to bit n of the mask in
     * fromJson, so reordering these strings means changing the when branches and masks together.
     * The JSON key is plusStore even though the property is plusStoreResponse.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "name",
        "city",
        "town",
        "district",
        "expressDelivery",
        "type",
        "store",
        "plusStore"
    )

    /**
     * Shared by the four string properties: code, name, type and store.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )
    /**
     * City, town and district all go through this adapter for the enclosing type, so nested
     * locations are parsed by the same rules to whatever depth the JSON nests.
     */
    private val locationInfoAdapter: JsonAdapter<LocationInfoResponse?> =
        moshi.adapter(
            LocationInfoResponse::class.java,
            emptySet(),
            "city"
        )

    /**
     * javaObjectType asks for the boxed Boolean, matching the nullable expressDelivery property
     * rather than a primitive boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "expressDelivery"
    )
    private val plusStoreAdapter: JsonAdapter<PlusStoreResponse?> = moshi.adapter(
        PlusStoreResponse::class.java,
        emptySet(),
        "plusStoreResponse"
    )

    override fun toString(): String = "GeneratedJsonAdapter(LocationInfoResponse)"

    override fun toJson(writer: JsonWriter, value_: LocationInfoResponse?) {
        // A null top-level value is rejected here; callers that may pass null must wrap this
        // adapter with nullSafe().
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("city")
        locationInfoAdapter.toJson(writer, value_.city)
        writer.name("town")
        locationInfoAdapter.toJson(writer, value_.town)
        writer.name("district")
        locationInfoAdapter.toJson(writer, value_.district)
        writer.name("expressDelivery")
        booleanAdapter.toJson(writer, value_.expressDelivery)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("store")
        stringAdapter.toJson(writer, value_.store)
        writer.name("plusStore")
        plusStoreAdapter.toJson(writer, value_.plusStoreResponse)
        writer.endObject()
    }

    @Volatile
    private var cachedConstructor: Constructor<LocationInfoResponse>? = null

    override fun fromJson(reader: JsonReader): LocationInfoResponse? {
        var code: String? = null
        var name: String? = null
        var city: LocationInfoResponse? = null
        var town: LocationInfoResponse? = null
        var district: LocationInfoResponse? = null
        var expressDelivery: Boolean? = null
        var type: String? = null
        var store: String? = null
        var plusStoreResponse: PlusStoreResponse? = null
        // -1 has all 32 bits set. Each key found clears its own bit, from code at bit 0 to
        // plusStore at bit 8, so a bit still set afterwards marks a property to default. A key
        // sent as JSON null still clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options make selectName return -1; both name and value are
                    // skipped, so extra fields in the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    city = locationInfoAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    town = locationInfoAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    district = locationInfoAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    expressDelivery = booleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    store = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    plusStoreResponse = plusStoreAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
            }
        }
        reader.endObject()
        // With all nine keys present, -1 with its nine low bits cleared equals 0xFFFFFE00. A
        // missing key leaves its bit set: JSON with only code and name gives 0xFFFFFFFC and takes
        // the else branch.
        if (mask == 0xFFFFFE00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LocationInfoResponse(
                code = code,
                name = name,
                city = city,
                town = town,
                district = district,
                expressDelivery = expressDelivery,
                type = type,
                store = store,
                plusStoreResponse = plusStoreResponse
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LocationInfoResponse> =
                cachedConstructor
                    ?: LocationInfoResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        LocationInfoResponse::class.java,
                        LocationInfoResponse::class.java,
                        LocationInfoResponse::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        PlusStoreResponse::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { cachedConstructor = it }
            // The defaults constructor takes the nine values, then the mask, then a null marker.
            // For each set mask bit it ignores the passed value and uses the declared default,
            // which is null for every property here.
            return localConstructor.newInstance(
                code,
                name,
                city,
                town,
                district,
                expressDelivery,
                type,
                store,
                plusStoreResponse,
                mask,
                /* DefaultConstructorMarker */
                null
            )
        }
    }
}
