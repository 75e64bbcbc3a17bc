/*
 * Converts BrivaRelOrderDto to and from a JSON object with Moshi. fromJson matches each key
 * against options and reads the value through the string adapter, the product-list adapter or the
 * nullable string adapter. While reading it records in mask0 which of the two optional keys
 * appeared. After the object closes it calls the primary constructor if both optional keys were
 * seen; otherwise it calls the Kotlin defaults constructor, which it finds by reflection and
 * caches in constructorRef. toJson writes all six keys in a fixed order with the same adapters,
 * and list elements go through whatever adapter moshi supplies for BrivaRelOrderProductDto.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrivaRelOrderDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrivaRelOrderDto>() {
    /**
     * The order of these keys fixes the index selectName returns, so the when branches in fromJson
     * must follow it: consignmentId is 0 and timeSlot is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "consignmentId",
        "orderId",
        "step",
        "storeId",
        "productList",
        "timeSlot"
    )

    /**
     * Shared by the four required string fields; a JSON null read through it gives null, which
     * fromJson turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "consignmentId")

    /**
     * Reads productList as a List of BrivaRelOrderProductDto, each element decoded by the adapter
     * moshi returns for that type.
     */
    private val nullableListOfBrivaRelOrderProductDtoAdapter:
            JsonAdapter<List<BrivaRelOrderProductDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BrivaRelOrderProductDto::class.java
            ), emptySet(), "productList"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "timeSlot")

    /**
     * Set on the first fromJson call that needs the defaults constructor; volatile so other
     * threads see the stored reference, though two threads racing on a first call may each look it
     * up.
     */
    @Volatile
    private var constructorRef: Constructor<BrivaRelOrderDto>? = null

    override fun toString(): String =
        buildString(45) { append("GeneratedJsonAdapter(").append("BrivaRelOrderDto").append(')') }

    override fun fromJson(reader: JsonReader): BrivaRelOrderDto? {
        var consignmentId: String? = null
        var orderId: String? = null
        var step: String? = null
        var storeId: String? = null
        var productList: List<BrivaRelOrderProductDto>? = null
        var timeSlot: String? = null
        // Every bit starts set; 0x10 is cleared when productList is read and 0x20 when timeSlot is
        // read, even if the value read is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the key is not in options; selectName leaves that name unread, so
                    // it must be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required field throws here at once, while a missing key is
                // only caught when the object is built; a repeated key keeps its last value.
                0 -> consignmentId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "consignmentId", "consignmentId", reader
                    )
                1 -> orderId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderId", "orderId", reader)
                2 -> step = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("step", "step", reader)
                3 -> storeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                4 -> {
                    productList = nullableListOfBrivaRelOrderProductDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    timeSlot = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -49 is -1 with 0x10 and 0x20 cleared, so both optional keys were present and every
        // argument is known. If only productList is present mask0 is -17, the else branch runs,
        // and the still-set 0x20 bit makes the constructor use timeSlot's default.
        if (mask0 == -49) {
            return BrivaRelOrderDto(
                consignmentId = consignmentId ?: throw Util.missingProperty(
                    "consignmentId", "consignmentId", reader
                ),
                orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
                step = step ?: throw Util.missingProperty("step", "step", reader),
                storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                productList = productList,
                timeSlot = timeSlot
            )
        } else {
            // The defaults constructor takes the six fields, then the bit mask, then a marker
            // argument that is passed as null below.
            val localConstructor: Constructor<BrivaRelOrderDto> = this.constructorRef
                ?: BrivaRelOrderDto::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, String::class.java, List::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                consignmentId ?: throw Util.missingProperty(
                    "consignmentId", "consignmentId", reader
                ),
                orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
                step ?: throw Util.missingProperty("step", "step", reader),
                storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                productList,
                timeSlot,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected rather than written, so callers that need nulls wrap the adapter
     * with nullSafe; every key, including the nullable ones, is sent to the writer in a fixed
     * order.
     */
    override fun toJson(writer: JsonWriter, value_: BrivaRelOrderDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("consignmentId")
        stringAdapter.toJson(writer, value_.consignmentId)
        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("step")
        stringAdapter.toJson(writer, value_.step)
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("productList")
        nullableListOfBrivaRelOrderProductDtoAdapter.toJson(writer, value_.productList)
        writer.name("timeSlot")
        nullableStringAdapter.toJson(writer, value_.timeSlot)
        writer.endObject()
    }
}
