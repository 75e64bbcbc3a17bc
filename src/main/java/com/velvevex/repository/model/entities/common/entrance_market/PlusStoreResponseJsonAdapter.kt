/*
 * Reads and writes PlusStoreResponse JSON objects through Moshi, using nullable String and Boolean
 * delegates. Each recognized key clears one mask bit. When both keys appeared the data class
 * constructor is called directly; otherwise a cached reflective defaults constructor receives the
 * mask, so absent fields take their declared defaults.
 */
package com.velvevex.repository.model.entities.common.entrance_market

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlusStoreResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlusStoreResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("store", "expressDelivery")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "store",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "expressDelivery",
        )

    @Volatile
    private var constructorRef: Constructor<PlusStoreResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PlusStoreResponse)"

    override fun fromJson(reader: JsonReader): PlusStoreResponse {
        var store: String? = null
        var expressDelivery: Boolean? = null
        // Bit 0 tracks store and bit 1 tracks expressDelivery. A JSON null still clears the bit,
        // so only an absent key leaves it set.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    store = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    expressDelivery = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 has every bit set except bits 0 and 1. For example, an object with only "store" gives
        // -2, so the reflective path runs and expressDelivery falls back to its default of null.
        return if (mask0 == -4) {
            PlusStoreResponse(
                store = store,
                expressDelivery = expressDelivery,
            )
        } else {
            val localConstructor: Constructor<PlusStoreResponse> =
                constructorRef
                    ?: PlusStoreResponse::class.java.getDeclaredConstructor(
                        String::class.java, // store
                        Boolean::class.javaObjectType, // expressDelivery
                        Int::class.javaPrimitiveType, // mask0
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            localConstructor.newInstance(
                store,
                expressDelivery,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PlusStoreResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written on every call, with null values left to the writer's null
        // handling.
        writer.beginObject()
        writer.name("store")
        nullableStringAdapter.toJson(writer, value_.store)
        writer.name("expressDelivery")
        nullableBooleanAdapter.toJson(writer, value_.expressDelivery)
        writer.endObject()
    }
}
