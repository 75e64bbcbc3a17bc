/*
 * Reads and writes ExpressDeliveryEntity, mapping the property isExpressDelivery to the key
 * "expressDelivery". fromJson records which keys appeared in a bitmask. If both appeared, it calls
 * the primary constructor; otherwise it calls the Kotlin default-arguments constructor through
 * reflection, so absent properties get their declared defaults. That constructor is looked up once
 * and cached in a volatile field reused across calls.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ExpressDeliveryEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExpressDeliveryEntity>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("expressDelivery", "expressDeliveryMessage")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isExpressDelivery")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "expressDeliveryMessage")

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(ExpressDeliveryEntity)") }

    override fun fromJson(reader: JsonReader): ExpressDeliveryEntity {
        reader.beginObject()
        var isExpressDelivery: Boolean? = null
        var expressDeliveryMessage: String? = null
        // All bits are set at the start, meaning nothing has been seen yet; bit 0 tracks
        // expressDelivery and bit 1 tracks expressDeliveryMessage.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isExpressDelivery = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 0 marks the key as present even when its value is JSON null, so
                    // an explicit null is passed through instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    expressDeliveryMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were read. If only
        // expressDelivery was present, mask0 is 0xfffffffe, and the set bit 1 tells the defaults
        // constructor to apply the default for expressDeliveryMessage.
        return if (mask0 == 0xfffffffc.toInt()) {
            ExpressDeliveryEntity(
                isExpressDelivery = isExpressDelivery,
                expressDeliveryMessage = expressDeliveryMessage,
            )
        } else {
            // Two threads may both do this lookup, and each stores an equivalent Constructor; the
            // volatile field makes the stored one visible to later calls.
            val constructorRef: Constructor<ExpressDeliveryEntity> =
                this.constructorRef ?:
                ExpressDeliveryEntity::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .apply { this@ExpressDeliveryEntityJsonAdapter.constructorRef = this }
            // Arguments follow the looked-up signature: the two properties, then the mask, then
            // null for the marker parameter.
            constructorRef.newInstance(
                isExpressDelivery,
                expressDeliveryMessage,
                mask0,
                null, // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ExpressDeliveryEntity?,
    ) {
        // A null entity throws instead of being written as JSON null; nullable output needs the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expressDelivery")
        nullableBooleanAdapter.toJson(writer, value_.isExpressDelivery)
        writer.name("expressDeliveryMessage")
        nullableStringAdapter.toJson(writer, value_.expressDeliveryMessage)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<ExpressDeliveryEntity>? = null
}
