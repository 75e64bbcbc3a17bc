/*
 * Converts BrivaRelOrderEntity to and from a JSON object for Moshi. Each property is handed to a
 * nested adapter that the Moshi instance supplies at construction, so element types such as
 * BrivaRelOrderProduct follow whatever adapters that Moshi has registered. fromJson matches keys
 * against a fixed options table and collects values in locals before building the entity. toJson
 * writes the five keys in one fixed order.
 */
package com.velvevex.repository.model.entities.account.order.cancelandreturnorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BrivaRelOrderEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrivaRelOrderEntity>() {
    /**
     * Positions in this table are the indexes matched in fromJson's when, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products", "reasons", "orderTexts",
        "invoiceReturnInfo", "isBillAddressCorporate")

    /**
     * emptySet() means no qualifier annotations, and the last argument names the property for
     * Moshi's error messages.
     */
    private val nullableListOfBrivaRelOrderProductAdapter:
            JsonAdapter<List<BrivaRelOrderProduct>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            BrivaRelOrderProduct::class.java), emptySet(), "products")

    private val nullableListOfReasonAdapter: JsonAdapter<List<Reason>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Reason::class.java), emptySet(),
            "reasons")

    private val nullableListOfBrivaRelOrderTextsAdapter:
            JsonAdapter<List<BrivaRelOrderTexts>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            BrivaRelOrderTexts::class.java), emptySet(), "orderTexts")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "invoiceReturnInfo")

    /**
     * javaObjectType asks for the boxed Boolean so that JSON null can be held; a primitive boolean
     * cannot hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBillAddressCorporate")

    /**
     * Labels the adapter in debug output; 48 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BrivaRelOrderEntity").append(')')
    }

    /**
     * Keys missing from the JSON leave their property null, and a repeated key keeps the last
     * value read.
     */
    override fun fromJson(reader: JsonReader): BrivaRelOrderEntity {
        var products: List<BrivaRelOrderProduct>? = null
        var reasons: List<Reason>? = null
        var orderTexts: List<BrivaRelOrderTexts>? = null
        var invoiceReturnInfo: List<String>? = null
        var isBillAddressCorporate: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 for a name not in it.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are skipped so that the reader stays on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> products = nullableListOfBrivaRelOrderProductAdapter.fromJson(reader)
                1 -> reasons = nullableListOfReasonAdapter.fromJson(reader)
                2 -> orderTexts = nullableListOfBrivaRelOrderTextsAdapter.fromJson(reader)
                3 -> invoiceReturnInfo = nullableListOfStringAdapter.fromJson(reader)
                4 -> isBillAddressCorporate = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No property is required, so input {} gives an entity with all five properties null.
        return BrivaRelOrderEntity(
            products = products,
            reasons = reasons,
            orderTexts = orderTexts,
            invoiceReturnInfo = invoiceReturnInfo,
            isBillAddressCorporate = isBillAddressCorporate
        )
    }

    /**
     * A null value is rejected here; callers who need null output wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BrivaRelOrderEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as the options table, and each is followed by its nested
        // adapter's output.
        writer.beginObject()
        writer.name("products")
        nullableListOfBrivaRelOrderProductAdapter.toJson(writer, value_.products)
        writer.name("reasons")
        nullableListOfReasonAdapter.toJson(writer, value_.reasons)
        writer.name("orderTexts")
        nullableListOfBrivaRelOrderTextsAdapter.toJson(writer, value_.orderTexts)
        writer.name("invoiceReturnInfo")
        nullableListOfStringAdapter.toJson(writer, value_.invoiceReturnInfo)
        writer.name("isBillAddressCorporate")
        nullableBooleanAdapter.toJson(writer, value_.isBillAddressCorporate)
        writer.endObject()
    }
}
