/*
 * Converts OrderResponse to and from JSON with Moshi, using the property names as keys. fromJson
 * reads keys in any order through per-type nullable adapters, clears one mask bit per key seen,
 * and skips unknown keys. When all ten keys appear it calls the constructor directly. Otherwise it
 * calls a reflected defaults constructor and passes the mask so that absent properties take their
 * defaults. No key is required and JSON nulls are accepted everywhere. toJson writes all ten keys
 * in a fixed order.
 */
package com.velvevex.repository.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderResponse>() {
    public override fun toString(): String = "GeneratedJsonAdapter(OrderResponse)"
    /**
     * Defaults constructor looked up by reflection on the first incomplete object and reused
     * afterwards; it is volatile so other threads see the cached value.
     */
    @Volatile
    private var cachedConstructor: Constructor<OrderResponse>? = null

    /**
     * Order matters: a key's index here is both its constructor parameter index and the bit it
     * clears in the mask, so storeLocation is 8 and clears 0x100.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "expressDelivery",
            "expressDeliveryMessage", "expressDeliveryTimeRange", "orderEntryCount", "status",
            "statusDisplay", "store", "storeLocation", "storeType")

    /**
     * Shared by all seven String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")
    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null is accepted instead of failing as
     * a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "expressDelivery")
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "orderEntryCount")
    private val nullableStoreLocationResponseAdapter: JsonAdapter<StoreLocationResponse?> =
            moshi.adapter(StoreLocationResponse::class.java, emptySet(), "storeLocation")

    override fun fromJson(reader: JsonReader): OrderResponse {
        var code: String? = null
        var expressDelivery: Boolean? = null
        var expressDeliveryMessage: String? = null
        var expressDeliveryTimeRange: String? = null
        var orderEntryCount: Int? = null
        var status: String? = null
        var statusDisplay: String? = null
        var store: String? = null
        var storeLocation: StoreLocationResponse? = null
        var storeType: String? = null
        // All bits start set, and bits 0 to 9 are cleared as the matching keys are read; a
        // repeated key just overwrites the earlier value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next key.
                    reader.skipValue()
                }
                0 -> {
                    code = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    expressDelivery = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    expressDeliveryMessage = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    expressDeliveryTimeRange = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    orderEntryCount = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    statusDisplay = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    store = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    storeLocation = this.nullableStoreLocationResponseAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    storeType = this.nullableStringAdapter.fromJson(reader)
                    // 0x200 is bit 9, the last property.
                    mask = mask and 0x00000200.inv()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with the low ten bits (0x3FF) cleared, meaning every key was present. Input
        // with only code and status gives -1 & ~0x1 & ~0x20 = -34, so the else branch runs. Every
        // default is null and every local starts as null, so both branches build equal objects.
        return if (mask == -1024) {
            // All parameters with defaults are set, invoke the constructor directly
            OrderResponse(
                    code = code,
                    expressDelivery = expressDelivery,
                    expressDeliveryMessage = expressDeliveryMessage,
                    expressDeliveryTimeRange = expressDeliveryTimeRange,
                    orderEntryCount = orderEntryCount,
                    status = status,
                    statusDisplay = statusDisplay,
                    store = store,
                    storeLocation = storeLocation,
                    storeType = storeType
            )
        } else {
            // Use the synthetic defaults constructor so absent fields get their default values
            val localConstructor: Constructor<OrderResponse> = this.cachedConstructor ?:
                    OrderResponse::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, StoreLocationResponse::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.cachedConstructor = it }
            // Arguments must follow the parameter types above: the ten values, then the mask,
            // whose set bits make the constructor substitute defaults, then null for the marker.
            localConstructor.newInstance(
                    code,
                    expressDelivery,
                    expressDeliveryMessage,
                    expressDeliveryTimeRange,
                    orderEntryCount,
                    status,
                    statusDisplay,
                    store,
                    storeLocation,
                    storeType,
                    mask,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderResponse?) {
        // Null is rejected; wrap the adapter with nullSafe() to write a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in declaration order; null properties are handed to the nullable
        // adapters rather than skipped here.
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value.code)
        writer.name("expressDelivery")
        this.nullableBooleanAdapter.toJson(writer, value.expressDelivery)
        writer.name("expressDeliveryMessage")
        this.nullableStringAdapter.toJson(writer, value.expressDeliveryMessage)
        writer.name("expressDeliveryTimeRange")
        this.nullableStringAdapter.toJson(writer, value.expressDeliveryTimeRange)
        writer.name("orderEntryCount")
        this.nullableIntAdapter.toJson(writer, value.orderEntryCount)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value.status)
        writer.name("statusDisplay")
        this.nullableStringAdapter.toJson(writer, value.statusDisplay)
        writer.name("store")
        this.nullableStringAdapter.toJson(writer, value.store)
        writer.name("storeLocation")
        this.nullableStoreLocationResponseAdapter.toJson(writer, value.storeLocation)
        writer.name("storeType")
        this.nullableStringAdapter.toJson(writer, value.storeType)
        writer.endObject()
    }
}
