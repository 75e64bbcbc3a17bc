/*
 * Converts SummaryEntity to and from JSON. fromJson reads keys in any order into nullable locals
 * and rejects explicit nulls for required properties. It also records in a bit mask which
 * defaulted properties appeared. After the object ends it checks the required properties and
 * builds the entity in one of two ways: through the plain constructor when every defaulted key was
 * seen, or otherwise through Kotlin's synthetic default-argument constructor, which it looks up by
 * reflection and caches. toJson writes every property under its wire key in declaration order.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SummaryEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SummaryEntity>() {
    /**
     * Volatile makes a constructor stored by one thread visible to the others, and two racing
     * threads only look up the same constructor twice.
     */
    @Volatile
    private var constructorRef: Constructor<SummaryEntity>? = null

    /**
     * This index order matches both the when branches in fromJson and the parameter order of
     * SummaryEntity, which the mask bits rely on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ttl",
            "amt",
            "isContinue",
            "freeDeliveryThreshold",
            "msg",
            "crc",
            "ekYap",
            "ekYapMsg",
            "shippingInfo",
            "summary",
        )

    /**
     * Shared by title, amount and currency, whose non-null checks are done in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "isContinue",
        )

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "freeDeliveryThreshold",
        )

    /**
     * Also used for ekYapMessage, so both may legitimately be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "ekYap",
        )

    private val nullableShippingInfoEntityAdapter: JsonAdapter<ShippingInfoEntity?> =
        moshi.adapter(
            ShippingInfoEntity::class.java,
            emptySet(),
            "shippingInfo",
        )

    private val listOfSummaryItemEntityAdapter: JsonAdapter<List<SummaryItemEntity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SummaryItemEntity::class.java),
            emptySet(),
            "summary",
        )

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(")
            append("SummaryEntity")
            append(')')
        }

    override fun fromJson(reader: JsonReader): SummaryEntity {
        var title: String? = null
        var amount: String? = null
        var isContinue: Boolean? = null
        var freeDeliveryThreshold: Double? = null
        var message: String? = null
        var currency: String? = null
        var ekYap: Boolean? = null
        var ekYapMessage: String? = null
        var shippingInfo: ShippingInfoEntity? = null
        var summary: List<SummaryItemEntity>? = null
        // All bits start set. Each defaulted parameter found in the JSON clears the bit at its
        // parameter position: freeDeliveryThreshold is parameter 3, giving 8 = 1 shl 3, and
        // message 4, ekYap 6, ekYapMessage 7 and shippingInfo 8 give 0x10, 0x40, 0x80 and 0x100.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for a required key throws immediately, while an absent key
                    // throws missingProperty only after the object ends.
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "ttl", reader)
                }

                1 -> {
                    amount =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("amount", "amt", reader)
                }

                2 -> {
                    isContinue =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isContinue", "isContinue", reader)
                }

                3 -> {
                    // The bit is cleared even when the value read is JSON null, so an explicit
                    // null is kept rather than replaced by the default.
                    freeDeliveryThreshold = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    currency =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("currency", "crc", reader)
                }

                6 -> {
                    ekYap = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    ekYapMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    shippingInfo = nullableShippingInfoEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    summary =
                        listOfSummaryItemEntityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("summary", "summary", reader)
                }

                -1 -> {
                    // Unknown keys and their values are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 8 + 0x10 + 0x40 + 0x80 + 0x100 = 472, and -1 with those bits cleared is 472.inv() =
        // -473. This means every defaulted key was present, so the ordinary constructor suffices.
        if (mask0 == -473) {
            return SummaryEntity(
                title = title ?: throw Util.missingProperty("title", "ttl", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amt", reader),
                isContinue =
                    isContinue ?: throw Util.missingProperty(
                        "isContinue",
                        "isContinue",
                        reader,
                    ),
                freeDeliveryThreshold = freeDeliveryThreshold,
                message = message,
                currency = currency ?: throw Util.missingProperty("currency", "crc", reader),
                ekYap = ekYap,
                ekYapMessage = ekYapMessage,
                shippingInfo = shippingInfo,
                summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
            )
        } else {
            // Reached when some defaulted key was missing. For example, without ekYap bit 0x40
            // stays set and mask0 is -409. The synthetic constructor takes that Int mask plus a
            // marker and applies the default for each set bit, here false. The reflective lookup
            // happens only on the first such parse.
            val localConstructor: Constructor<SummaryEntity> =
                this.constructorRef ?: SummaryEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    ShippingInfoEntity::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The required checks repeat here, so missing properties fail the same way on both
            // paths, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "ttl", reader),
                amount ?: throw Util.missingProperty("amount", "amt", reader),
                isContinue ?: throw Util.missingProperty("isContinue", "isContinue", reader),
                freeDeliveryThreshold,
                message,
                currency ?: throw Util.missingProperty("currency", "crc", reader),
                ekYap,
                ekYapMessage,
                shippingInfo,
                summary ?: throw Util.missingProperty("summary", "summary", reader),
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SummaryEntity?,
    ) {
        if (value_ == null) {
            // Null entities are refused, and callers that need null must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in declaration order, including the optional ones when they hold null.
        writer.name("ttl")
        stringAdapter.toJson(writer, value_.title)
        writer.name("amt")
        stringAdapter.toJson(writer, value_.amount)
        writer.name("isContinue")
        booleanAdapter.toJson(writer, value_.isContinue)
        writer.name("freeDeliveryThreshold")
        nullableDoubleAdapter.toJson(writer, value_.freeDeliveryThreshold)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("crc")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("ekYap")
        nullableBooleanAdapter.toJson(writer, value_.ekYap)
        writer.name("ekYapMsg")
        nullableStringAdapter.toJson(writer, value_.ekYapMessage)
        writer.name("shippingInfo")
        nullableShippingInfoEntityAdapter.toJson(writer, value_.shippingInfo)
        writer.name("summary")
        listOfSummaryItemEntityAdapter.toJson(writer, value_.summary)
        writer.endObject()
    }
}
