/*
 * Converts PosForStoreDto to and from a JSON object with the keys districtCode, productId and
 * stock. fromJson reads keys in any order and skips unknown ones. It records in a bitmask whether
 * districtCode appeared, then builds the object either through the plain constructor or through a
 * reflected defaults constructor, so that an absent districtCode takes the class default. That
 * reflected constructor is looked up once and cached in a field shared by later calls. toJson
 * writes all three keys, including a null districtCode.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PosForStoreDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PosForStoreDto>() {

    @Volatile
    private var constructorRef: Constructor<PosForStoreDto>? = null

    /**
     * Each name's index here is the number selectName returns in fromJson, so this order must
     * match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "districtCode",
        "productId",
        "stock"
    )

    /**
     * Nullable adapter: a JSON null for districtCode is accepted, unlike the other two keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "districtCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "productId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "stock")

    /**
     * Capacity 36 is the exact length of "GeneratedJsonAdapter(" (21) plus "PosForStoreDto" (14)
     * plus ")" (1).
     */
    override fun toString(): String = buildString(capacity = 36) {
        append("GeneratedJsonAdapter(").append("PosForStoreDto").append(')')
    }

    override fun fromJson(reader: JsonReader): PosForStoreDto {
        reader.beginObject()
        // Bit 0 cleared when districtCode was present in the JSON.
        var mask0 = -1
        var districtCode: String? = null
        var productId: String? = null
        var stock: Boolean? = null
        // A key that appears twice is read twice, and its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    districtCode = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe.toInt() is -2, so this turns -1 (all bits set) into -2 by
                    // clearing bit 0.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // An explicit JSON null raises unexpectedNull, which is a different error from
                // missingProperty for an absent key.
                1 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
                2 -> stock = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stock", "stock", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -2 only when districtCode was read, so every argument is known and the
        // plain constructor is used without reflection.
        if (mask0 == 0xfffffffe.toInt()) {
            return PosForStoreDto(
                districtCode = districtCode,
                productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
                stock = stock ?: throw Util.missingProperty("stock", "stock", reader)
            )
        }
        // Absent districtCode: use the synthetic defaults constructor.
        val localConstructor: Constructor<PosForStoreDto> = this.constructorRef
            ?: PosForStoreDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask still has bit 0 set, which tells the constructor to replace districtCode with
        // its default; the trailing null fills the marker parameter. productId and stock remain
        // required.
        return localConstructor.newInstance(
            districtCode,
            productId ?: throw Util.missingProperty("productId", "productId", reader),
            stock ?: throw Util.missingProperty("stock", "stock", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PosForStoreDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("districtCode")
        nullableStringAdapter.toJson(writer, value_.districtCode)
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("stock")
        booleanAdapter.toJson(writer, value_.stock)
        writer.endObject()
    }
}
