/*
 * Converts CartPreviewRequest to and from JSON. fromJson requires storeId to be present and
 * non-null. It tracks only pickUpStore in the mask, because that parameter has a default. When
 * pickUpStore is present, the primary constructor is used; when it is absent, a reflective
 * default-argument constructor fills in the empty-string default. toJson writes both keys in
 * declaration order.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartPreviewRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartPreviewRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "storeId",
        "pickUpStore"
    )

    /**
     * The type is non-null, so fromJson turns a JSON null for storeId into an error instead of
     * storing it.
     */
    private val storeIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "storeId"
        )

    private val pickUpStoreAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "pickUpStore"
        )

    @Volatile
    private var cachedConstructor: Constructor<CartPreviewRequest>? = null

    override fun fromJson(reader: JsonReader): CartPreviewRequest {

        reader.beginObject()

        var storeId: String? = null
        var pickUpStore: String? = null

        // Only bit 1 is ever cleared, matching pickUpStore's place as the second constructor
        // parameter; whether storeId is present is checked separately.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // An explicit null raises unexpectedNull here, while a missing key is caught later
                // by missingProperty.
                0 -> storeId =
                    storeIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "storeId",
                            "storeId",
                            reader
                        )

                1 -> {
                    pickUpStore =
                        pickUpStoreAdapter.fromJson(reader)
                    // 0xFFFFFFFD is -1 with bit 1 cleared; an explicit null also clears the bit,
                    // so the result keeps null rather than taking the default.
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        val resultStoreId: String =
            storeId ?: throw Util.missingProperty(
                "storeId",
                "storeId",
                reader
            )

        // Example: {"storeId":"s1"} leaves the mask at -1, so the else branch runs with bit 1 set
        // and pickUpStore becomes "".
        return if (mask == 0xFFFFFFFD.toInt()) {

            CartPreviewRequest(
                storeId = resultStoreId,
                pickUpStore = pickUpStore
            )

        } else {

            // The constructor is cached after the first lookup; concurrent first calls may each
            // look it up, and each stores an equivalent constructor.
            val localConstructor: Constructor<CartPreviewRequest> =
                cachedConstructor
                ?: CartPreviewRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }

            localConstructor.newInstance(
                resultStoreId,
                pickUpStore,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CartPreviewRequest?
    ) {

        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("storeId")
        storeIdAdapter.toJson(writer, value.storeId)

        writer.name("pickUpStore")
        // A null pickUpStore is passed to the nullable adapter, and the writer's serializeNulls
        // setting decides whether the pair is written.
        pickUpStoreAdapter.toJson(writer, value.pickUpStore)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CartPreviewRequest)"
}
