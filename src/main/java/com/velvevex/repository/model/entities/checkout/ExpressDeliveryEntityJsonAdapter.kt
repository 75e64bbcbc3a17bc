/*
 * Converts ExpressDeliveryEntity to and from JSON with Moshi. fromJson matches object keys against
 * a fixed options table, hands each value to a nullable Boolean or String adapter, and records in
 * a bit mask which keys appeared. If both keys appeared, it calls the data class constructor
 * directly; otherwise it uses a reflected defaults constructor, cached in constructorRef. toJson
 * writes both keys in a fixed order.
 */
package com.velvevex.repository.model.entities.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExpressDeliveryEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExpressDeliveryEntity>() {
    /**
     * Indices 0 and 1 in this list are the branches matched in fromJson, so reordering the names
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expressDelivery",
        "expressDeliveryMessage")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isExpressDelivery")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "expressDeliveryMessage")

    /**
     * Looked up on the first read that lacks a key and reused after that; volatile so that other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<ExpressDeliveryEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ExpressDeliveryEntity)"

    override fun fromJson(reader: JsonReader): ExpressDeliveryEntity {
        var isExpressDelivery: Boolean? = null
        var expressDeliveryMessage: String? = null
        // Starts with every bit set; reading expressDelivery clears bit 0 and reading
        // expressDeliveryMessage clears bit 1, even when the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isExpressDelivery = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    expressDeliveryMessage = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so this branch runs only when both keys were
        // present.
        return if (mask0 == -4) {
            ExpressDeliveryEntity(
                isExpressDelivery = isExpressDelivery,
                expressDeliveryMessage = expressDeliveryMessage
            )
        } else {
            val localConstructor: Constructor<ExpressDeliveryEntity> =
                this.constructorRef ?: ExpressDeliveryEntity::class.java.getDeclaredConstructor(
                    java.lang.Boolean::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The set bits in the mask make the constructor use the declared defaults for those
            // properties; for example, if only expressDelivery is present, mask0 is -2 and the
            // message falls back to null.
            localConstructor.newInstance(isExpressDelivery,
                expressDeliveryMessage,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ExpressDeliveryEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expressDelivery")
        this.nullableBooleanAdapter.toJson(writer, value_.isExpressDelivery)
        writer.name("expressDeliveryMessage")
        this.nullableStringAdapter.toJson(writer, value_.expressDeliveryMessage)
        writer.endObject()
    }
}
