/*
 * Converts `ProductReviewRequest` to and from JSON, matching each field by its JSON key. Reading
 * fills one nullable local per field and builds the object only after the whole JSON object has
 * been consumed. Every field is required and non-null. Writing emits all six keys in a fixed
 * order.
 */
package com.telvonia.v2.productreview.data.source.remote.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    names = [
        "DEPRECATION",
        "unused",
        "ArrayInDataClass",
        "RedundantVisibilityModifier",
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    ]
)
public class ProductReviewRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductReviewRequest>() {
    /**
     * The order of these names sets the indexes returned by `selectName`, so the branches in
     * `fromJson` must keep the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "storeId",
            "productId",
            "name",
            "title",
            "comment",
            "rate"
        )

    /**
     * This one String adapter is shared by all five string fields, and the trailing name is used
     * only in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "storeId"
    )

    /**
     * `javaPrimitiveType` asks for the primitive int adapter, so a JSON number is read as an
     * `Int`.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "rate"
    )

    override fun fromJson(reader: JsonReader): ProductReviewRequest {
        // The locals stay null until their key is seen, which lets a missing key be told apart at
        // the end.
        var storeId: String? = null
        var productId: String? = null
        var name: String? = null
        var title: String? = null
        var comment: String? = null
        var rate: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // `selectName` returns the index of a known key or -1 for any other key. If a key
            // appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once; for example,
                // `"storeId": null` throws `unexpectedNull`.
                0 ->
                    storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "storeId",
                        "storeId",
                        reader
                    )
                1 ->
                    productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productId",
                        "productId",
                        reader
                    )
                2 ->
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                3 ->
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                4 ->
                    comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "comment",
                        "comment",
                        reader
                    )
                5 ->
                    rate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rate",
                        "rate",
                        reader
                    )
                -1 -> {
                    // Unknown keys are dropped, the name first and then its value, so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws `missingProperty`; for example,
        // `{"storeId":"s","rate":4}` fails at `productId` after the whole object has been read.
        return ProductReviewRequest(
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            productId = productId ?: throw Util.missingProperty(
                "productId",
                "productId",
                reader
            ),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
            rate = rate ?: throw Util.missingProperty("rate", "rate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductReviewRequest?) {
        // A null value cannot be written directly, and a caller that must write null has to use
        // the `nullSafe` wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The fields are written in declaration order, and `rate` goes out as a JSON number.
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.name("rate")
        intAdapter.toJson(writer, value_.rate)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ProductReviewRequest)"
}
