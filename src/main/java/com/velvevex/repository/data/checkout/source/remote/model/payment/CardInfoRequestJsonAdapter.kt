/*
 * Converts CardInfoRequest to and from JSON objects with five string keys. fromJson reads the keys
 * in any order into locals and keeps a bitmask showing whether rewardPoints appeared. If it did,
 * the plain constructor builds the object; if not, the Kotlin defaults constructor is found by
 * reflection, cached, and used instead. The other four keys are required, so a JSON null or a
 * missing key raises an error. toJson writes all five keys in a fixed order.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CardInfoRequest>() {

    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * these names would send values to the wrong branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cardNumber", "cartId", "storeId", "pickUpStore", "rewardPoints",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "cardNumber",
    )

    /**
     * This is a separate String adapter for rewardPoints, and fromJson reads it without a null
     * check.
     */
    private val rewardPointsAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "rewardPoints",
    )

    @Volatile
    private var cachedConstructor: Constructor<CardInfoRequest>? = null

    override fun fromJson(reader: JsonReader): CardInfoRequest {
        var cardNumber: String? = null
        var cartId: String? = null
        var storeId: String? = null
        var pickUpStore: String? = null
        var rewardPoints: String? = null
        // A set bit means that parameter still needs its default. Only bit 4 (0x10, rewardPoints)
        // is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null fails at once with unexpectedNull. This is separate from the
                // missingProperty error raised later when the key never appeared.
                0 -> cardNumber =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cardNumber", "cardNumber", reader,
                    )

                1 -> cartId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cartId", "cartId", reader)

                2 -> storeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeId", "storeId", reader)

                3 -> pickUpStore = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pickUpStore", "pickUpStore", reader)

                4 -> {
                    // An explicit JSON null still counts as supplied and clears the bit.
                    rewardPoints = rewardPointsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffef is -1 with bit 4 cleared, so this branch runs only when rewardPoints was
        // present. A body without rewardPoints leaves mask0 at -1 and takes the else branch.
        if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CardInfoRequest(
                cardNumber = cardNumber ?: throw Util.missingProperty(
                    "cardNumber", "cardNumber", reader,
                ),
                cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
                storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                pickUpStore = pickUpStore ?: throw Util.missingProperty(
                    "pickUpStore", "pickUpStore", reader,
                ),
                rewardPoints = rewardPoints,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor = cachedConstructor
                ?: CardInfoRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { cachedConstructor = it }
            // Passing mask0 with bit 4 still set makes the defaults constructor substitute the
            // declared default for rewardPoints. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
                cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
                storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                pickUpStore ?: throw Util.missingProperty(
                    "pickUpStore", "pickUpStore",
                    reader,
                ),
                rewardPoints,
                mask0, /* DefaultConstructorMarker */
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CardInfoRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value.cardNumber)
        writer.name("cartId")
        stringAdapter.toJson(writer, value.cartId)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("pickUpStore")
        stringAdapter.toJson(writer, value.pickUpStore)
        writer.name("rewardPoints")
        rewardPointsAdapter.toJson(writer, value.rewardPoints)
        writer.endObject()
    }

    /**
     * 37 is the exact result length: 21 characters of prefix, 15 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CardInfoRequest").append(')')
    }
}
