/*
 * Converts SetCargoDto to and from a JSON object with keys storeId, deliveryModeId and cartId.
 * fromJson reads each key into a local and records in an int mask whether cartId was seen. It
 * checks the two required keys only after the object closes. If cartId was present, it calls the
 * primary constructor. If not, it calls the default-argument constructor, which is looked up once
 * by reflection and cached in constructorRef.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SetCargoDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SetCargoDto>() {
    /**
     * Concurrent first calls may each look up and store the constructor; the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<SetCargoDto>? = null

    /**
     * Key order fixes the indexes selectName returns, which the branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "deliveryModeId",
            "cartId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "storeId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cartId")

    /**
     * Capacity 33 is the exact text length: 21 for the prefix, 11 for the class name and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("SetCargoDto").append(')') }

    public override fun fromJson(reader: JsonReader): SetCargoDto {
        var storeId: String? = null
        var deliveryModeId: String? = null
        var cartId: String? = null
        // Starts with all bits set; bit 2 (value 4) stands for cartId, the third parameter and the
        // only one with a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
                            "storeId", reader)
                1 ->
                    deliveryModeId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("deliveryModeId", "deliveryModeId", reader)
                // An explicit JSON null still clears the bit, so it counts as present with value
                // null.
                2 -> {
                    cartId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: storeId a, deliveryModeId b, cartId c leaves the mask at 0xfffffffb and takes
        // this branch; dropping cartId leaves -1 and takes the reflective one.
        if (mask0 == 0xfffffffb.toInt()) {
            return SetCargoDto(
                storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                deliveryModeId = deliveryModeId ?: throw Util.missingProperty("deliveryModeId",
                        "deliveryModeId", reader),
                cartId = cartId
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SetCargoDto>? = this.constructorRef ?:
                    SetCargoDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Bit 2 still set tells the constructor to use cartId's default; the trailing null
            // fills the marker parameter.
            return localConstructor!!.newInstance(
                storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                deliveryModeId ?: throw Util.missingProperty("deliveryModeId", "deliveryModeId",
                        reader),
                cartId,
                mask0,
                null
            )
        }
    }

    /**
     * A null cartId is written or dropped according to the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: SetCargoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("deliveryModeId")
        stringAdapter.toJson(writer, value_.deliveryModeId)
        writer.name("cartId")
        nullableStringAdapter.toJson(writer, value_.cartId)
        writer.endObject()
    }
}
