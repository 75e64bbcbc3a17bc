/*
 * Converts AvailableOrderItemEntity to and from a JSON object with the keys deliveryDate, orderId,
 * price, totalQty and isSelected. fromJson first gathers each key into a local variable. It then
 * builds the entity in one of two ways. If isSelected was read, it calls the plain constructor. If
 * not, it calls a reflective constructor that takes a bit mask, so the class's own default applies
 * to isSelected. toJson writes all five keys in a fixed order through the same delegate adapters.
 */
package com.velvevex.repository.model.entities.cart

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailableOrderItemEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AvailableOrderItemEntity>() {
    /**
     * The index order here must match the when branches in fromJson, from 0 for deliveryDate to 4
     * for isSelected. The JSON key "price" feeds the totalPrc property.
     */
    private val options =
        JsonReader.Options.of("deliveryDate", "orderId", "price", "totalQty", "isSelected")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "deliveryDate",
    )

    /**
     * This adapter is nullable: an absent or null price leaves totalPrc null. The string fields
     * instead throw on an explicit null.
     */
    private val nullablePriceEntityAdapter = moshi.adapter<PriceEntity>(
        PriceEntity::class.java,
        emptySet(),
        "totalPrc",
    )

    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isSelected",
    )

    @Volatile
    private var constructorRef: Constructor<AvailableOrderItemEntity>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AvailableOrderItemEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): AvailableOrderItemEntity {
        var deliveryDate: String? = null
        var orderId: String? = null
        var totalPrc: PriceEntity? = null
        var totalQty: String? = null
        // When isSelected is absent, this false still reaches the reflective constructor. Bit 4 of
        // the mask makes that constructor use the declared default instead.
        var isSelected: Boolean? = false
        // A bit set to one marks a parameter to be defaulted. Only bit 4, for isSelected, is ever
        // cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull at once, while an absent key is
                // caught after the loop. A repeated key overwrites the earlier value.
                0 -> deliveryDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deliveryDate",
                    "deliveryDate",
                    reader,
                )

                1 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orderId",
                    "orderId",
                    reader,
                )

                2 -> totalPrc = nullablePriceEntityAdapter.fromJson(reader)
                3 -> totalQty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalQty",
                    "totalQty",
                    reader,
                )

                4 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSelected",
                        "isSelected",
                        reader,
                    )
                    // Clearing bit 4 (value 16) turns -1 into -17, which is 0xffffffef, the value
                    // checked after the loop.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only isSelected is tracked in the mask, so equality means it was supplied and the plain
        // constructor can be used.
        return if (mask0 == 0xffffffef.toInt()) {
            AvailableOrderItemEntity(
                deliveryDate = deliveryDate ?: throw Util.missingProperty(
                    "deliveryDate",
                    "deliveryDate",
                    reader,
                ),
                orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
                totalPrc = totalPrc,
                totalQty = totalQty ?: throw Util.missingProperty("totalQty", "totalQty", reader),
                isSelected = isSelected as Boolean,
            )
        } else {
            // Constructor that fills in defaults for parameters whose bit is set in the mask
            val constructorRef = this.constructorRef ?: AvailableOrderItemEntity::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                PriceEntity::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }

            // The required strings are checked before the reflective call, so a missing key throws
            // missingProperty naming that field.
            val localDeliveryDate = deliveryDate
                ?: throw Util.missingProperty("deliveryDate", "deliveryDate", reader)
            val localOrderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader)
            val localTotalQty =
                totalQty ?: throw Util.missingProperty("totalQty", "totalQty", reader)
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot. Example: JSON without
            // isSelected leaves mask0 at -1, so bit 4 stays set and the class default is used.
            constructorRef.newInstance(
                localDeliveryDate,
                localOrderId,
                totalPrc,
                localTotalQty,
                isSelected,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AvailableOrderItemEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryDate")
        stringAdapter.toJson(writer, value_.deliveryDate)
        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)
        // Written under "price" to match the read side, although the property is totalPrc.
        writer.name("price")
        nullablePriceEntityAdapter.toJson(writer, value_.totalPrc)
        writer.name("totalQty")
        stringAdapter.toJson(writer, value_.totalQty)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
