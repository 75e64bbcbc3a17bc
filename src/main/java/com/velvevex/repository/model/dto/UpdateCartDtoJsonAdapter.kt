/*
 * Moshi JSON adapter that reads and writes UpdateCartDto as an object with seven keys. fromJson
 * walks the object once, collects each known key into a local, and records in a bitmask which of
 * the three optional properties appeared. When all three appeared it calls the primary constructor
 * directly; otherwise it uses a cached reflective constructor that takes the mask, so
 * UpdateCartDto fills any missing optional values with its own defaults. toJson writes every
 * property back under the same keys.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateCartDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateCartDto>() {
    /**
     * Each key's index here is the branch number in fromJson's when; "qty" maps to the quantity
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId",
        "entryNumber", "qty", "uom", "alternativeRequested", "cartId",
        "pickUpStore")

    /**
     * One non-null String adapter serves storeId, entryNumber and uom.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "storeId")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "quantity")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "alternativeRequested")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cartId")

    @Volatile
    private var constructorRef: Constructor<UpdateCartDto>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UpdateCartDto").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateCartDto {
        var storeId: String? = null
        var entryNumber: String? = null
        var quantity: Double? = null
        var uom: String? = null
        // Starts as false, not null, so the later !! cannot fail even when the key is absent.
        var alternativeRequested: Boolean? = false
        var cartId: String? = null
        var pickUpStore: String? = null
        // All bits start set; a cleared bit means that optional property was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    storeId = stringAdapter.fromJson(reader)
                    if (storeId == null) {
                        // An explicit JSON null for a required key fails here, before the object
                        // is finished.
                        throw Util.unexpectedNull("storeId", "storeId", reader)
                    }
                }
                1 -> {
                    entryNumber = stringAdapter.fromJson(reader)
                    if (entryNumber == null) {
                        throw Util.unexpectedNull("entryNumber",
                            "entryNumber", reader)
                    }
                }
                2 -> {
                    quantity = doubleAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity", "qty",
                            reader)
                    }
                }
                3 -> {
                    uom = stringAdapter.fromJson(reader)
                    if (uom == null) {
                        throw Util.unexpectedNull("uom", "uom", reader)
                    }
                }
                4 -> {
                    alternativeRequested = booleanAdapter.fromJson(reader)
                    if (alternativeRequested == null) {
                        throw Util.unexpectedNull("alternativeRequested",
                            "alternativeRequested", reader)
                    }

                    // Bit 4 tracks alternativeRequested, bit 5 cartId and bit 6 pickUpStore.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    cartId = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    pickUpStore = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff8f is -1 with bits 0x10, 0x20 and 0x40 cleared, so it means all three optional
        // keys were seen. With cartId missing, mask0 is 0xffffffaf, which fails this test and
        // takes the reflective path.
        if (mask0 == 0xffffff8f.toInt()) {
            // Required keys that never appeared throw missingProperty; cartId and pickUpStore may
            // be null.
            return UpdateCartDto(
                storeId = storeId ?: throw Util.missingProperty("storeId",
                    "storeId", reader),
                entryNumber = entryNumber ?:
                        throw Util.missingProperty("entryNumber",
                    "entryNumber", reader),
                quantity = quantity ?: throw Util.missingProperty("quantity",
                    "qty", reader),
                uom = uom ?: throw Util.missingProperty("uom",
                    "uom", reader),
                alternativeRequested = alternativeRequested!!,
                cartId = cartId,
                pickUpStore = pickUpStore
            )
        } else {
            // The lookup lists the seven property types, then an Int mask and a marker type. That
            // shape matches the constructor that applies defaults.
            val localConstructor: Constructor<UpdateCartDto> = this.constructorRef
                    ?: UpdateCartDto::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Double::class.javaPrimitiveType,
                            String::class.java, Boolean::class.javaPrimitiveType,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set in mask0 tell the constructor which arguments to replace with
            // defaults; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                storeId ?: throw Util.missingProperty("storeId", "storeId",
                    reader),
                entryNumber ?: throw Util.missingProperty("entryNumber",
                    "entryNumber", reader),
                quantity ?: throw Util.missingProperty("quantity", "qty",
                    reader),
                uom ?: throw Util.missingProperty("uom", "uom", reader),
                alternativeRequested,
                cartId,
                pickUpStore,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateCartDto?) {
        if (value_ == null) {
            // Nullable values must go through nullSafe(); this adapter itself rejects null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("entryNumber")
        stringAdapter.toJson(writer, value_.entryNumber)
        writer.name("qty")
        doubleAdapter.toJson(writer, value_.quantity)
        writer.name("uom")
        stringAdapter.toJson(writer, value_.uom)
        writer.name("alternativeRequested")
        booleanAdapter.toJson(writer, value_.alternativeRequested)
        writer.name("cartId")
        // A null cartId or pickUpStore is written as an explicit JSON null, not left out.
        nullableStringAdapter.toJson(writer, value_.cartId)
        writer.name("pickUpStore")
        nullableStringAdapter.toJson(writer, value_.pickUpStore)
        writer.endObject()
    }
}
