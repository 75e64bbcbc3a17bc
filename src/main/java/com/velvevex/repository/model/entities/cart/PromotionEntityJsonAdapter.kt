/*
 * Converts PromotionEntity to and from JSON by hand with Moshi's streaming reader and writer. The
 * options table maps each JSON key to an index, and fromJson dispatches on that index into typed
 * local variables. Only after the object closes does fromJson build the entity, rejecting missing
 * required fields at that point. toJson writes the same four keys in a fixed order. One delegate
 * adapter per property type is resolved from the Moshi instance once, when this adapter is
 * constructed.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PromotionEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionEntity>() {
    /**
     * Order matters: selectName returns a position in this list, and the when branches in fromJson
     * rely on ttl=0, promoCode=1, isSelected=2 and promotionLists=3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ttl",
        "promoCode",
        "isSelected",
        "promotionLists"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "promoCode"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "isSelected"
    )

    /**
     * Builds the type List<PromotionListItemEntity>, so Moshi supplies a collection adapter that
     * reads and writes each element through the adapter for PromotionListItemEntity.
     */
    private val nullableListOfNullablePromotionListItemEntityAdapter:
            JsonAdapter<List<PromotionListItemEntity>?> =
        moshi.adapter<List<PromotionListItemEntity>?>(
            Types.newParameterizedType(
                List::class.java,
                PromotionListItemEntity::class.java
            ),
            emptySet(),
            "promotionLists"
        )

    /**
     * Capacity 37 is the exact length of the result: 21 characters for the prefix with its opening
     * parenthesis, 15 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("PromotionEntity")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PromotionEntity {
        reader.beginObject()
        var title: String? = null
        var promoCode: String? = null
        var isSelected: Boolean? = null
        var promotionLists: List<PromotionListItemEntity>? = null
        // If a key appears twice in the object, the later value overwrites the earlier one in the
        // local variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // A JSON null for the required title fails here with unexpectedNull, which
                    // names both the Kotlin property and the JSON key.
                    if (title == null) {
                        throw Util.unexpectedNull(
                            "title",
                            "ttl",
                            reader
                        )
                    }
                }
                1 -> {
                    promoCode = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                    if (isSelected == null) {
                        throw Util.unexpectedNull(
                            "isSelected",
                            "isSelected",
                            reader
                        )
                    }
                }
                3 -> {
                    promotionLists =
                        nullableListOfNullablePromotionListItemEntityAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName returns -1 for an unknown key without consuming the name, so both
                    // the name and its value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent ttl or isSelected throws missingProperty here, while an absent promoCode or
        // promotionLists simply stays null.
        return PromotionEntity(
            title = title ?: throw Util.missingProperty("title", "ttl", reader),
            promoCode = promoCode,
            isSelected = isSelected ?: throw Util.missingProperty(
                "isSelected",
                "isSelected",
                reader
            ),
            promotionLists = promotionLists
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromotionEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written every time, null fields included; whether a null field keeps
        // its name in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("ttl")
        stringAdapter.toJson(writer, value_.title)
        writer.name("promoCode")
        nullableStringAdapter.toJson(writer, value_.promoCode)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("promotionLists")
        nullableListOfNullablePromotionListItemEntityAdapter.toJson(
            writer,
            value_.promotionLists
        )
        writer.endObject()
    }
}
