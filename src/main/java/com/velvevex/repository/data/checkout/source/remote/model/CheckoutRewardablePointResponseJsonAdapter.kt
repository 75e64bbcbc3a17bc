/*
 * Converts CheckoutRewardablePointResponse to and from JSON through Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed option table, reads its value with a nested
 * adapter and clears a bit in a mask; the mask then picks the plain constructor or Kotlin's
 * defaults constructor, found once by reflection and cached. toJson writes the three keys back
 * under their JSON names.
 */
package com.velvevex.repository.data.checkout.source.remote.model

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutRewardablePointResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutRewardablePointResponse>() {
    /**
     * selectName returns the index in this list, so branches 0, 1 and 2 in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enableFullUsage", "totalPrice",
        "useablePrice")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "enableFullUsage")

    private val priceEntityAdapter: JsonAdapter<PriceEntity?>
            = moshi.adapter(PriceEntity::class.java, emptySet(), "totalAmount")

    @Volatile
    private var constructorRef: Constructor<CheckoutRewardablePointResponse>? = null

    override fun fromJson(reader: JsonReader): CheckoutRewardablePointResponse {
        var enableFullUsage: Boolean? = null
        var totalAmount: PriceEntity? = null
        var usableAmount: PriceEntity? = null
        // All bits start set; reading only totalPrice leaves -1 and 2.inv(), 0xfffffffd, with bits
        // 0 and 2 marking the other fields as absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enableFullUsage = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    totalAmount = priceEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    usableAmount = priceEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown keys lose both name and value, so extra server fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when every key appeared, even holding JSON null, so no default is needed.
        return if (mask0 == 0xfffffff8.toInt()) {
            CheckoutRewardablePointResponse(enableFullUsage = enableFullUsage,
                totalAmount = totalAmount, usableAmount = usableAmount)
        } else {
            // Bits still set in mask0 tell this constructor to use the declared defaults; a race
            // between threads only repeats the lookup.
            val localConstructor = constructorRef
                ?: CheckoutRewardablePointResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    PriceEntity::class.java, PriceEntity::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            localConstructor.newInstance(enableFullUsage, totalAmount, usableAmount, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckoutRewardablePointResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enableFullUsage")
        nullableBooleanAdapter.toJson(writer, value.enableFullUsage)
        writer.name("totalPrice")
        priceEntityAdapter.toJson(writer, value.totalAmount)
        writer.name("useablePrice")
        priceEntityAdapter.toJson(writer, value.usableAmount)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter").append('(').append("CheckoutRewardablePointResponse").append(')')
    }
}
