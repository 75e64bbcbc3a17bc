/*
 * Converts MarketServicePoint objects to and from JSON objects through Moshi. It hands each field
 * to a String, Boolean, Double or PlusStoreResponse adapter, each fetched once at construction.
 * Reading walks the object key by key and fills local variables. It requires displayName, address
 * and store to be present and non-null, and records in a bit mask whether isSelected and plusStore
 * appeared. When both appeared the public constructor is called; otherwise a reflectively found
 * defaults constructor receives the mask, so the missing parameters take their declared defaults.
 * Writing emits all fifteen keys in a fixed order.
 */
package com.velvevex.repository.model.entities.common.entrance_market

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to resolve the delegate adapters in the initializers below; it
 * is not kept as a field.
 */
class MarketServicePointJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarketServicePoint>() {
    /**
     * Key order sets the index that selectName returns, so the branches in fromJson must stay
     * aligned with it. The JSON key "plusStore" at index 14 feeds the plusStoreResponse property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "displayName", "address", "phone", "store", "cityName",
            "cityCode", "availableInStore", "estimatedPickupHours", "message", "posCode",
            "latitude", "longitude", "storeName", "isSelected", "plusStore",
        )

    /**
     * One adapter serves all three required String fields. A JSON null for any of them is rejected
     * by the elvis checks in fromJson with unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "displayName",
        )

    /**
     * Same String type as stringAdapter, but its results are stored without a null check, so the
     * optional string keys accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "phone",
        )

    /**
     * Uses the boxed Boolean so a missing or null flag stays null instead of becoming false. It is
     * shared by availableInStore and isSelected.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "availableInStore",
        )

    /**
     * Boxed Double shared by latitude and longitude; absent coordinates stay null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "latitude",
        )

    /**
     * Reads the nested object found under the JSON key "plusStore"; null is allowed.
     */
    private val nullablePlusStoreResponseAdapter: JsonAdapter<PlusStoreResponse?> =
        moshi.adapter(
            PlusStoreResponse::class.java,
            emptySet(),
            "plusStoreResponse",
        )

    @Volatile
    private var constructorRef: Constructor<MarketServicePoint>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MarketServicePoint)"

    override fun fromJson(reader: JsonReader): MarketServicePoint {
        var displayName: String? = null
        var address: String? = null
        var phone: String? = null
        var store: String? = null
        var cityName: String? = null
        var cityCode: String? = null
        var availableInStore: Boolean? = null
        var estimatedPickupHours: String? = null
        var message: String? = null
        var posCode: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var storeName: String? = null
        var isSelected: Boolean? = null
        var plusStoreResponse: PlusStoreResponse? = null
        // All bits start set, and only bit 13 (isSelected) and bit 14 (plusStore) are ever
        // cleared. These match the positions of those parameters in the constructor, and a bit
        // still set tells the defaults constructor to use that parameter's default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // A JSON null here fails at once, while an absent key is reported only after the
                // whole object has been read.
                0 -> displayName =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "displayName",
                            "displayName",
                            reader,
                        )

                1 -> address =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "address",
                            "address",
                            reader,
                        )

                // Optional keys without a mask bit are stored as read, so an absent key and a JSON
                // null both give null. The constructor then receives that null rather than any
                // default value.
                2 -> phone = nullableStringAdapter.fromJson(reader)
                3 -> store =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "store",
                            "store",
                            reader,
                        )

                4 -> cityName = nullableStringAdapter.fromJson(reader)
                5 -> cityCode = nullableStringAdapter.fromJson(reader)
                6 -> availableInStore = nullableBooleanAdapter.fromJson(reader)
                7 -> estimatedPickupHours = nullableStringAdapter.fromJson(reader)
                8 -> message = nullableStringAdapter.fromJson(reader)
                9 -> posCode = nullableStringAdapter.fromJson(reader)
                10 -> latitude = nullableDoubleAdapter.fromJson(reader)
                11 -> longitude = nullableDoubleAdapter.fromJson(reader)
                12 -> storeName = nullableStringAdapter.fromJson(reader)
                13 -> {
                    isSelected = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is JSON null, so an explicit
                    // null is passed through instead of the default.
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    plusStoreResponse = nullablePlusStoreResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                -1 -> {
                    // Unknown keys are discarded together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -24577 is the bitwise inverse of 0x6000, meaning both bit 13 and bit 14 were cleared.
        // For example, missing only isSelected leaves mask0 at -16385 and routes the read to the
        // reflective branch.
        return if (mask0 == -24577) {
            MarketServicePoint(
                displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                phone = phone,
                store = store ?: throw Util.missingProperty("store", "store", reader),
                cityName = cityName,
                cityCode = cityCode,
                availableInStore = availableInStore,
                estimatedPickupHours = estimatedPickupHours,
                message = message,
                posCode = posCode,
                latitude = latitude,
                longitude = longitude,
                storeName = storeName,
                isSelected = isSelected,
                plusStoreResponse = plusStoreResponse,
            )
        } else {
            // The parameter list is the fifteen property types followed by the Int mask and the
            // constructor marker. It must match the class's declared parameters exactly, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<MarketServicePoint> =
                constructorRef
                    ?: MarketServicePoint::class.java.getDeclaredConstructor(
                        String::class.java, // displayName
                        String::class.java, // address
                        String::class.java, // phone
                        String::class.java, // store
                        String::class.java, // cityName
                        String::class.java, // cityCode
                        Boolean::class.javaObjectType, // availableInStore
                        String::class.java, // estimatedPickupHours
                        String::class.java, // message
                        String::class.java, // posCode
                        Double::class.javaObjectType, // latitude
                        Double::class.javaObjectType, // longitude
                        String::class.java, // storeName
                        Boolean::class.javaObjectType, // isSelected
                        PlusStoreResponse::class.java, // plusStoreResponse
                        Int::class.javaPrimitiveType, // mask0
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // The required fields are checked again here with missingProperty, and the trailing
            // null fills the marker slot.
            localConstructor.newInstance(
                displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
                address ?: throw Util.missingProperty("address", "address", reader),
                phone,
                store ?: throw Util.missingProperty("store", "store", reader),
                cityName,
                cityCode,
                availableInStore,
                estimatedPickupHours,
                message,
                posCode,
                latitude,
                longitude,
                storeName,
                isSelected,
                plusStoreResponse,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MarketServicePoint?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including those whose property is null. Whether a null value
        // appears in the output is decided by the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("store")
        stringAdapter.toJson(writer, value_.store)
        writer.name("cityName")
        nullableStringAdapter.toJson(writer, value_.cityName)
        writer.name("cityCode")
        nullableStringAdapter.toJson(writer, value_.cityCode)
        writer.name("availableInStore")
        nullableBooleanAdapter.toJson(writer, value_.availableInStore)
        writer.name("estimatedPickupHours")
        nullableStringAdapter.toJson(writer, value_.estimatedPickupHours)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("posCode")
        nullableStringAdapter.toJson(writer, value_.posCode)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("storeName")
        nullableStringAdapter.toJson(writer, value_.storeName)
        writer.name("isSelected")
        nullableBooleanAdapter.toJson(writer, value_.isSelected)
        // Written under "plusStore" rather than the property name, so the output reads back
        // through option index 14.
        writer.name("plusStore")
        nullablePlusStoreResponseAdapter.toJson(writer, value_.plusStoreResponse)
        writer.endObject()
    }
}
