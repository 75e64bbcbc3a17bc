/*
 * Converts ProductVariantItemResponse to and from a JSON object with thirteen named keys. fromJson
 * matches each key against the options table, decodes it with one of the typed nullable adapters
 * taken from Moshi at construction, and records which keys appeared in a bitmask. If every key
 * appeared, it builds the object through the plain constructor; if not, it uses a reflective
 * defaults constructor that is cached across calls. toJson writes the same keys in the same order.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductVariantItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductVariantItemResponse>() {
    /**
     * The index of each name here is the value selectName returns and the when in fromJson
     * branches on, so reordering names would send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sizeVariants", "code", "thumbnail", "isInStock",
        "isSelected", "price", "pricePromotionText", "stock", "value", "warning", "availablePickup", "unitPrice",
        "unitBasePrice")

    /**
     * Decodes sizeVariants as a List of VariantItemResponse using whatever adapter Moshi supplies
     * for that element type.
     */
    private val nullableListOfVariantItemResponseAdapter: JsonAdapter<List<VariantItemResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VariantItemResponse::class.java), emptySet(),
            "sizeVariants")

    /**
     * One String adapter serves code, thumbnail, pricePromotionText, value and warning.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * javaObjectType requests the boxed Boolean adapter, so a JSON null yields null instead of
     * failing as a primitive would; the Int and Double adapters below do the same.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "isInStock")

    private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> = moshi.adapter(PriceEntity::class.java,
        emptySet(), "price")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "stock")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
        "unitPrice")

    /**
     * Cache of the reflective defaults constructor; Volatile makes a stored value visible to other
     * threads, and two threads racing on first use may each look it up, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<ProductVariantItemResponse>? = null

    /**
     * Capacity 48 equals the length of the text built here.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ProductVariantItemResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductVariantItemResponse {
        var tmp_sizeVariants: List<VariantItemResponse>? = null
        // Starts with all 32 bits set; each property read clears its own bit, so a set bit among
        // the low 13 marks a key that was absent from the JSON.
        var mask0 = -1
        var tmp_code: String? = null
        var tmp_thumbnail: String? = null
        var tmp_isInStock: Boolean? = null
        var tmp_isSelected: Boolean? = null
        var tmp_price: PriceEntity? = null
        var tmp_pricePromotionText: String? = null
        var tmp_stock: Int? = null
        var tmp_value: String? = null
        var tmp_warning: String? = null
        var tmp_availablePickup: Boolean? = null
        var tmp_unitPrice: Double? = null
        var tmp_unitBasePrice: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped along with their whole value, so extra JSON
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    tmp_sizeVariants = nullableListOfVariantItemResponseAdapter.fromJson(reader)
                    // A key that is present but null still clears its bit, so it counts as
                    // supplied.
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    tmp_code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }

                2 -> {
                    tmp_thumbnail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }

                3 -> {
                    tmp_isInStock = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }

                4 -> {
                    tmp_isSelected = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    tmp_price = nullablePriceEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    tmp_pricePromotionText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    tmp_stock = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    tmp_value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    tmp_warning = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    tmp_availablePickup = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    tmp_unitPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    tmp_unitBasePrice = nullableDoubleAdapter.fromJson(reader)
                    // 0x1000 is bit 12, the last of the 13 bits this adapter uses.
                    mask0 = mask0 and 0x1000.inv()
                }

                else -> {
                }
            }
        }
        reader.endObject()
        // 0xffffe000 is -1 with bits 0 through 12 cleared, meaning every key appeared; if only
        // stock was missing, bit 0x80 stays set, mask0 is 0xffffe080 and the else branch runs.
        if (mask0 == 0xffffe000.toInt()) {
            return ProductVariantItemResponse(
                sizeVariants = tmp_sizeVariants,
                code = tmp_code,
                thumbnail = tmp_thumbnail,
                isInStock = tmp_isInStock,
                isSelected = tmp_isSelected,
                price = tmp_price,
                pricePromotionText = tmp_pricePromotionText,
                stock = tmp_stock,
                value = tmp_value,
                warning = tmp_warning,
                availablePickup = tmp_availablePickup,
                unitPrice = tmp_unitPrice,
                unitBasePrice = tmp_unitBasePrice,
            )
        } else {
            // This constructor takes the thirteen properties followed by an int mask and a marker
            // parameter, and applies each property's declared default wherever its mask bit is
            // set.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                ProductVariantItemResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                    String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    PriceEntity::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                    String::class.java, Boolean::class.javaObjectType, Double::class.javaObjectType,
                    Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Passing mask0 makes absent keys take their defaults, which are all null here, and
            // null fills the marker parameter.
            return localConstructor.newInstance(
                tmp_sizeVariants,
                tmp_code,
                tmp_thumbnail,
                tmp_isInStock,
                tmp_isSelected,
                tmp_price,
                tmp_pricePromotionText,
                tmp_stock,
                tmp_value,
                tmp_warning,
                tmp_availablePickup,
                tmp_unitPrice,
                tmp_unitBasePrice,
                mask0,
                null,
            )
        }
    }

    /**
     * A null value is rejected; wrapping with nullSafe lets callers write JSON null instead, as
     * the message says.
     */
    override fun toJson(writer: JsonWriter, value: ProductVariantItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in options order on each call; whether null properties appear in
        // the output is decided by the writer's serialize-nulls setting.
        writer.beginObject()
        writer.name("sizeVariants")
        nullableListOfVariantItemResponseAdapter.toJson(writer, value.sizeVariants)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value.thumbnail)
        writer.name("isInStock")
        nullableBooleanAdapter.toJson(writer, value.isInStock)
        writer.name("isSelected")
        nullableBooleanAdapter.toJson(writer, value.isSelected)
        writer.name("price")
        nullablePriceEntityAdapter.toJson(writer, value.price)
        writer.name("pricePromotionText")
        nullableStringAdapter.toJson(writer, value.pricePromotionText)
        writer.name("stock")
        nullableIntAdapter.toJson(writer, value.stock)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("warning")
        nullableStringAdapter.toJson(writer, value.warning)
        writer.name("availablePickup")
        nullableBooleanAdapter.toJson(writer, value.availablePickup)
        writer.name("unitPrice")
        nullableDoubleAdapter.toJson(writer, value.unitPrice)
        writer.name("unitBasePrice")
        nullableDoubleAdapter.toJson(writer, value.unitBasePrice)
        writer.endObject()
    }
}
