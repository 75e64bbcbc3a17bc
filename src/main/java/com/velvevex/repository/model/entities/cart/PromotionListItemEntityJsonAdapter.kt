/*
 * Converts PromotionListItemEntity to and from JSON with Moshi's streaming API. Because every
 * property has a default, fromJson records in a bit mask which keys it actually read. It then
 * chooses how to build the entity from that mask: the plain constructor when all three keys were
 * read, otherwise Kotlin's default-argument constructor, found by reflection and cached. toJson
 * writes the three keys in a fixed order.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionListItemEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionListItemEntity>() {
    /**
     * Indices 0 to 2 returned by selectName match the when branches and the mask bits 1, 2 and 4
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "promoCode",
        "freeShipping",
        "isSelected"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "promoCode"
    )

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null reads as null; this one adapter
     * serves both freeShipping and isSelected.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "freeShipping"
    )

    /**
     * Caches the default-argument constructor. Volatile makes a stored reference visible to other
     * threads, and a race between threads only repeats the lookup of the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PromotionListItemEntity>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("PromotionListItemEntity")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PromotionListItemEntity {
        reader.beginObject()
        var promoCode: String? = null
        var freeShipping: Boolean? = null
        var isSelected: Boolean? = null
        // Each read property clears its bit; -8 means all three were present
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    promoCode = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, because an explicit
                    // JSON null still counts as a key that was present.
                    mask = mask and 1.inv()
                }
                1 -> {
                    freeShipping = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    isSelected = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -8) {
            return PromotionListItemEntity(
                promoCode = promoCode,
                freeShipping = freeShipping,
                isSelected = isSelected
            )
        } else {
            // Example: with only promoCode present, mask is -1 and not 1 = -2. Bits 2 and 4 stay
            // set, so the default-argument constructor uses the declared defaults for freeShipping
            // and isSelected. The trailing null passed to newInstance fills the
            // DefaultConstructorMarker slot.
            val localConstructor: Constructor<PromotionListItemEntity> = this.constructorRef
                ?: PromotionListItemEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(promoCode, freeShipping, isSelected, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromotionListItemEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promoCode")
        nullableStringAdapter.toJson(writer, value_.promoCode)
        writer.name("freeShipping")
        nullableBooleanAdapter.toJson(writer, value_.freeShipping)
        writer.name("isSelected")
        nullableBooleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
