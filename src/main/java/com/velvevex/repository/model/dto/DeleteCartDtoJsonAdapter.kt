/*
 * Converts DeleteCartDto to and from JSON, where storeId must be a non-null string and cartId may
 * be null or absent. fromJson records in a bit mask whether cartId was seen. If it was present,
 * the plain constructor is called. Otherwise the Kotlin default-argument constructor is looked up
 * by reflection, cached, and given the mask so that the declared default fills cartId.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteCartDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteCartDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "cartId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "storeId")

    /**
     * Accepts JSON null, so cartId may be sent explicitly as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cartId")

    /**
     * Holds the reflected constructor after the first lookup; it is volatile so other threads see
     * the value once it is written.
     */
    @Volatile
    private var constructorRef: Constructor<DeleteCartDto>? = null

    override fun fromJson(reader: JsonReader): DeleteCartDto {
        var storeId: String? = null
        var cartId: String? = null
        // With all bits set, every defaultable parameter takes its default; bit 1 (value 2) stands
        // for cartId.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> storeId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "storeId",
                        "storeId",
                        reader
                    )

                1 -> {
                    cartId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 of -1 gives -3, which marks cartId as supplied even when its
                    // value was JSON null.
                    mask = -3
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every parameter was supplied, so the plain constructor is used and no reflection is
        // needed.
        if (mask == -3) {
            return DeleteCartDto(
                storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                cartId = cartId
            )
        }
        // Reached only when cartId was absent; copying to a local reads the volatile field once.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The default-argument constructor takes the two declared parameters, then the int
            // mask, then the marker type that tells it apart from the plain constructor.
            val parameterTypes = arrayOf<Class<*>>(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER!!
            )
            localConstructor = DeleteCartDto::class.java.getDeclaredConstructor(*parameterTypes)
            constructorRef = localConstructor
        }

        // Mask -1 leaves cartId's bit set, so the constructor ignores the null it is passed and
        // applies the declared default; the final null fills the marker slot.
        return localConstructor.newInstance(
            storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            cartId,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteCartDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("cartId")
        // The cartId name is always written first; whether a null value appears in the output
        // depends on the writer's null setting.
        nullableStringAdapter.toJson(writer, value_.cartId)
        writer.endObject()
    }

    /**
     * The 21-character prefix plus the 14 characters of DeleteCartDto) give 35.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("DeleteCartDto)")
    }
}
