/*
 * Converts between JSON and ProductReviewResponse with Moshi, delegating each field to a child
 * adapter built once in the constructor. fromJson decodes known keys, skips the rest, and requires
 * reviewsList and filterList, while pagination and rate may be absent. A bit mask of which
 * optional keys appeared chooses between a direct constructor call and a cached reflective call to
 * the Kotlin defaults constructor. toJson writes all four keys in a fixed order.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response.review

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetPaginationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductReviewResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductReviewResponse>() {
    /**
     * Key order here fixes the indexes selectName returns: 0 pagination, 1 reviewsList, 2
     * filterList, 3 rate.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "pagination",
            "reviewsList",
            "filterList",
            "rate",
        )

    private val paginationAdapter: JsonAdapter<WidgetPaginationResponse?> =
        moshi.adapter<WidgetPaginationResponse?>(
            WidgetPaginationResponse::class.java,
            emptySet(),
            "pagination",
        )

    private val reviewsAdapter: JsonAdapter<List<ReviewItemResponse>> =
        moshi.adapter<List<ReviewItemResponse>>(
            Types.newParameterizedType(
                List::class.java,
                ReviewItemResponse::class.java,
            ),
            emptySet(),
            "reviews",
        )

    private val ratingsAdapter: JsonAdapter<List<RateResponse>> =
        moshi.adapter<List<RateResponse>>(
            Types.newParameterizedType(
                List::class.java,
                RateResponse::class.java,
            ),
            emptySet(),
            "ratings",
        )

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null decodes to null instead of
     * failing.
     */
    private val rateAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "rate",
        )

    @Volatile
    private var constructorRef: Constructor<ProductReviewResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProductReviewResponse)"

    override fun fromJson(reader: JsonReader): ProductReviewResponse {
        var pagination: WidgetPaginationResponse? = null
        var reviews: List<ReviewItemResponse>? = null
        var ratings: List<RateResponse>? = null
        var rate: Int? = null
        // Starts with every bit set; bit 0 (pagination) and bit 3 (rate) are cleared when their
        // keys appear, and a bit still set tells the defaults constructor to use the declared
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    pagination = paginationAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed as a real
                    // value, not as a default.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // A reviewsList that is present but null throws unexpectedNull, naming both
                    // the property and the JSON key.
                    reviews =
                        reviewsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "reviews",
                                "reviewsList",
                                reader,
                            )
                }

                2 -> {
                    ratings =
                        ratingsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "ratings",
                                "filterList",
                                reader,
                            )
                }

                3 -> {
                    rate = rateAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff6 is -1 with bits 0 and 3 cleared, meaning both optional keys appeared; for
        // example, a body with only reviewsList and filterList leaves mask0 at -1 and takes the
        // reflective path.
        if (mask0 == 0xfffffff6.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProductReviewResponse(
                pagination = pagination,
                reviews = reviews ?: throw Util.missingProperty("reviews", "reviewsList", reader),
                ratings = ratings ?: throw Util.missingProperty("ratings", "filterList", reader),
                rate = rate,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProductReviewResponse> =
                this.constructorRef ?: ProductReviewResponse::class.java.getDeclaredConstructor(
                    WidgetPaginationResponse::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Gets the mask as the extra int argument and null for the marker; an absent
            // reviewsList or filterList still throws missingProperty while the arguments are
            // evaluated, before the call.
            return localConstructor.newInstance(
                pagination,
                reviews ?: throw Util.missingProperty("reviews", "reviewsList", reader),
                ratings ?: throw Util.missingProperty("ratings", "filterList", reader),
                rate,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ProductReviewResponse?,
    ) {
        // Null is rejected here; callers writing nullable values must go through nullSafe.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        // Keys are written under their JSON names, so reviews round-trips as reviewsList and
        // ratings as filterList.
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.name("reviewsList")
        reviewsAdapter.toJson(writer, value_.reviews)
        writer.name("filterList")
        ratingsAdapter.toJson(writer, value_.ratings)
        writer.name("rate")
        rateAdapter.toJson(writer, value_.rate)
        writer.endObject()
    }
}
