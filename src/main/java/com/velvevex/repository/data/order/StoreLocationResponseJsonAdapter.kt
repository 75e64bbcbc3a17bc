/*
 * Converts StoreLocationResponse to and from a JSON object of eight keys, where city, country and
 * district map to cityResponse, countryResponse and districtResponse. One string adapter serves
 * the four text fields, one LocationInfoResponse adapter serves the three location fields, and a
 * boxed Boolean adapter serves the delivery flag. fromJson tracks the keys it finds in a bit mask
 * and picks either the primary constructor or the reflective default-argument constructor. toJson
 * always emits the same eight names in the same order.
 */
package com.velvevex.repository.data.order

import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationInfoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreLocationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreLocationResponse>() {

    /**
     * The positions in this list are the numbers returned by selectName, so reordering it requires
     * reordering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "store",
        "name",
        "type",
        "city",
        "country",
        "district",
        "expressDelivery"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )

    private val locationInfoAdapter: JsonAdapter<LocationInfoResponse?> = moshi.adapter(
        LocationInfoResponse::class.java,
        emptySet(),
        "cityResponse"
    )

    /**
     * Uses the boxed Boolean class so that a JSON null fits the nullable property.
     */
    private val expressDeliveryValue: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "expressDelivery"
    )

    @Volatile
    private var cachedConstructor: Constructor<StoreLocationResponse>? = null

    override fun fromJson(reader: JsonReader): StoreLocationResponse {
        var result: StoreLocationResponse? = null
        var code: String? = null
        var store: String? = null
        var name: String? = null
        var type: String? = null
        var cityResponse: LocationInfoResponse? = null
        var countryResponse: LocationInfoResponse? = null
        var districtResponse: LocationInfoResponse? = null
        var expressDelivery: Boolean? = null

        // Bit mask of fields that still need their default value
        var index = -1

        // Each branch clears one bit: field n uses the complement of 1 shl n, giving -2, -3, -5,
        // -9, -17, -33, -65 and -129.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // A repeated key overwrites the earlier value. Its bit is already clear, so the
                // mask does not change.
                0 -> { code = stringAdapter.fromJson(reader); index = index and -2 }
                1 -> { store = stringAdapter.fromJson(reader); index = index and -3 }
                2 -> { name = stringAdapter.fromJson(reader); index = index and -5 }
                3 -> { type = stringAdapter.fromJson(reader); index = index and -9 }
                4 -> { cityResponse = locationInfoAdapter.fromJson(reader); index = index and -17 }
                5 -> { countryResponse = locationInfoAdapter.fromJson(reader); index = index and -33 }
                6 -> { districtResponse = locationInfoAdapter.fromJson(reader); index = index and -65 }
                7 -> { expressDelivery = expressDeliveryValue.fromJson(reader); index = index and -129 }
            }
        }

        reader.endObject()

        // Every field was read: use the primary constructor
        if (index == -256) {
            // Reached only when all eight low bits are clear: -1 with bits 0 to 7 removed is -256.
            result = StoreLocationResponse(
                code,
                store,
                name,
                type,
                cityResponse,
                countryResponse,
                districtResponse,
                expressDelivery,
            )
        } else {
            // Example: a body with only code and city gives -1 and -2 and -17 = -18. That leaves
            // bits 1, 2, 3, 5, 6 and 7 set, so those six properties take their defaults.
            val constructorRef = cachedConstructor ?: run {
                // The order is the eight property types, then the int mask, then the marker class,
                // as in the synthetic default-argument constructor. Storing the result means the
                // reflective lookup normally runs once per adapter, though two threads arriving
                // here together may each perform it.
                val defineConstructor = StoreLocationResponse::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        LocationInfoResponse::class.java,
                        LocationInfoResponse::class.java,
                        LocationInfoResponse::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { cachedConstructor = it }

                defineConstructor
            }

            // The null final argument fills the marker parameter, and the mask selects which
            // properties are defaulted.
            result = constructorRef.newInstance(
                code,
                store,
                name,
                type,
                cityResponse,
                countryResponse,
                districtResponse,
                expressDelivery,
                index,
                null
            )
        }

        return result
    }

    /**
     * A null value is rejected here, so callers writing nullable values need the nullSafe()
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value: StoreLocationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("store")
        stringAdapter.toJson(writer, value.store)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("city")
        locationInfoAdapter.toJson(writer, value.cityResponse)
        writer.name("country")
        locationInfoAdapter.toJson(writer, value.countryResponse)
        writer.name("district")
        locationInfoAdapter.toJson(writer, value.districtResponse)
        writer.name("expressDelivery")
        expressDeliveryValue.toJson(writer, value.expressDelivery)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact length of GeneratedJsonAdapter(StoreLocationResponse).
     */
    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("StoreLocationResponse").append(')')
        }
    }
}
