/*
 * Reads and writes CartDetailsDto as a JSON object and keeps the data class's defaults when keys
 * are missing. fromJson records each property it sees and clears a matching bit in a mask. If
 * cartId, pickUpStore and selectability all appeared, it calls the constructor directly. Otherwise
 * it calls Kotlin's defaults constructor through reflection with that mask, so omitted fields get
 * their declared defaults. storeId is required in both paths. toJson names all four keys in
 * declaration order.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CartDetailsDtoJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<CartDetailsDto>() {
    /**
     * Option indices double as mask bit positions: cartId clears bit 1, pickUpStore bit 2 and
     * selectability bit 3, while storeId at 0 has no default and no bit.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
        "storeId",
        "cartId",
        "pickUpStore",
        "selectability"
    )
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "storeId")
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cartId")
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "selectability")
    @Volatile
    private var constructorRef: Constructor<CartDetailsDto>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CartDetailsDto").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): CartDetailsDto {

        var storeId: String? = null
        var cartId: String? = null
        var pickUpStore: String? = null
        // When the key is absent, the set mask bit makes the constructor ignore this false and use
        // the default true.
        var selectability: Boolean? = false
        // All bits start set, meaning use the default, and each defaulted key that is seen clears
        // its bit.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                
                0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "storeId",
                        reader)
                1 -> {
                    cartId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    pickUpStore = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    selectability = this.booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("selectability", "selectability", reader)
                    mask = mask and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be called directly.
        @Suppress("UNCHECKED_CAST")
        return if (mask == 0xfffffff1.toInt()) {
            CartDetailsDto(
                storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                cartId = cartId,
                pickUpStore = pickUpStore,
                selectability = selectability!!
            )
        } else {
            // Example: {"storeId":"s1","cartId":"c"} clears only bit 1, giving 0xfffffffd, which
            // is not 0xfffffff1, so this path runs and sets pickUpStore to "" and selectability to
            // true.
            val localConstructor: Constructor<CartDetailsDto> = this.constructorRef ?:
                    CartDetailsDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor signature: the four properties, then the mask, then
            // null for the marker parameter that only tells this constructor apart.
            localConstructor.newInstance(
                storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                cartId,
                pickUpStore,
                selectability,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: CartDetailsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        this.stringAdapter.toJson(writer, value_.storeId)
        writer.name("cartId")
        this.nullableStringAdapter.toJson(writer, value_.cartId)
        writer.name("pickUpStore")
        this.nullableStringAdapter.toJson(writer, value_.pickUpStore)
        writer.name("selectability")
        this.booleanAdapter.toJson(writer, value_.selectability)
        writer.endObject()
    }
}
