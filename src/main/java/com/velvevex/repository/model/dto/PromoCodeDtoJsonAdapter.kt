/*
 * Converts PromoCodeDto to and from JSON with Moshi. Reading walks the object's names, matches
 * each against a fixed option list and keeps the values in locals; promoCode and storeId must be
 * present and non-null, while cartId may be absent or null. When cartId was read, the data class
 * constructor is called directly. Otherwise a defaults constructor is found once by reflection,
 * cached, and given a bitmask that makes it apply cartId's default. Writing emits the three fields
 * in declaration order.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [PromoCodeDto].
 */
class PromoCodeDtoJsonAdapter (
    moshi: Moshi
) : JsonAdapter<PromoCodeDto>() {

    @Volatile
    private var constructorRef: Constructor<PromoCodeDto>? = null

    /**
     * selectName returns the index in this list: 0 promoCode, 1 storeId, 2 cartId, or -1 for any
     * other name.
     */
    private val options =
        JsonReader.Options.of("promoCode", "storeId", "cartId")

    /**
     * A JSON null read here is kept as cartId, whereas a null result for promoCode or storeId is
     * rejected.
     */
    private val nullableCartIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cartId")

    override fun fromJson(reader: JsonReader): PromoCodeDto {
        var promoCode: String? = null
        var storeId: String? = null
        var cartId: String? = null
        // Bit 2 is cleared once cartId has been read; a set bit lets the constructor apply its default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    promoCode = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once, naming the field and the reader's path.
                    if (promoCode == null) {
                        throw Util.unexpectedNull("promoCode", "promoCode", reader)
                    }
                }
                1 -> {
                    storeId = stringAdapter.fromJson(reader)
                    if (storeId == null) {
                        throw Util.unexpectedNull("storeId", "storeId", reader)
                    }
                }
                2 -> {
                    cartId = nullableCartIdAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown names and their values are skipped, so extra fields do not fail the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // cartId is the only field with a default, so once it is read the mask is (1 shl 2).inv(),
        // which is -5, every value is known and the plain constructor is enough.
        if (mask == (1 shl 2).inv()) {
            return PromoCodeDto(
                promoCode = promoCode ?: throw Util.missingProperty("promoCode", "promoCode", reader),
                storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                cartId = cartId
            )
        }

        // The signature is the three properties, an int mask and the constructor-marker type,
        // matching the defaults constructor Kotlin generates.
        val localConstructor = this.constructorRef
            ?: PromoCodeDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask, still -1 here, has bit 2 set, so the constructor uses the default cartId; the
        // trailing null fills the marker slot, and missing required fields still throw.
        return localConstructor.newInstance(
            promoCode ?: throw Util.missingProperty("promoCode", "promoCode", reader),
            storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            cartId,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoCodeDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // cartId goes through the nullable adapter, so a null value is passed to the writer as a
        // JSON null.
        writer.beginObject()
        writer.name("promoCode")
        stringAdapter.toJson(writer, value.promoCode)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("cartId")
        nullableCartIdAdapter.toJson(writer, value.cartId)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PromoCodeDto)"

    /**
     * Shared by promoCode and storeId; declared last, but it is set while the adapter is
     * constructed, before fromJson or toJson can run.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "promoCode"
    )
}
