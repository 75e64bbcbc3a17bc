/*
 * Converts a WishListDetailEntity to and from a JSON object with the keys "pagination" and
 * "products", handing each value to an adapter obtained from the Moshi instance. fromJson skips
 * unknown keys and records in a bit mask whether "pagination" was present. When it was, fromJson
 * builds the entity directly; when it was not, it goes through the cached reflective defaults
 * constructor. toJson writes both keys in the same fixed order.
 */
package com.velvevex.repository.model.entities.account.favorite

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetPaginationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WishListDetailEntityJsonAdapter(moshi: Moshi) : JsonAdapter<WishListDetailEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pagination", "products")
    private val nullableWidgetPaginationResponseAdapter: JsonAdapter<WidgetPaginationResponse> =
        moshi.adapter(
            WidgetPaginationResponse::class.java,
            emptySet<Annotation>(),
            "widgetPaginationResponse"
        )
    /**
     * Built for the parameterized type List<WishlistProducts>, so element conversion is handed to
     * whatever adapter Moshi provides for WishlistProducts.
     */
    private val nullableListOfWishlistProductsAdapter: JsonAdapter<List<WishlistProducts>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WishlistProducts::class.java
            ),
            emptySet<Annotation>(),
            "products"
        )
    /**
     * Holds the defaults constructor after its first lookup; volatile so a value stored by one
     * thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<WishListDetailEntity>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(WishListDetailEntity)"
    }

    override fun fromJson(reader: JsonReader): WishListDetailEntity {
        when (-1) {
            else -> {
                reader.beginObject()
                var widgetPaginationResponseResult: WidgetPaginationResponse? = null
                var productsResult: List<WishlistProducts>? = null
                // Each cleared bit marks a parameter that was read instead of defaulted
                var mask0 = -1
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }
                        0 -> {
                            widgetPaginationResponseResult =
                                nullableWidgetPaginationResponseAdapter.fromJson(reader)
                            mask0 = mask0 and 1.inv()
                        }
                        // Products has no default value in the entity, so reading it clears no
                        // mask bit; if the key is absent, productsResult stays null and is passed
                        // as is.
                        1 -> productsResult =
                            nullableListOfWishlistProductsAdapter.fromJson(reader)
                    }
                }
                reader.endObject()
                // Only bit 0 is tracked. With "pagination" present, mask0 is -1 & ~1 = -2 and the
                // regular constructor runs; with it absent, mask0 stays -1 and the reflective path
                // fills pagination from its default.
                return if (mask0 == -2) {
                    WishListDetailEntity(widgetPaginationResponseResult, productsResult)
                } else {
                    // Missing values go through the synthetic defaults constructor
                    val localConstructor: Constructor<WishListDetailEntity> =
                        this.constructorRef
                            ?: WishListDetailEntity::class.java.getDeclaredConstructor(
                                WidgetPaginationResponse::class.java,
                                kotlin.collections.List::class.java,
                                Integer.TYPE,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                            ).also { this.constructorRef = it }
                    // The last two arguments are the mask and the null marker that the synthetic
                    // constructor's signature requires.
                    localConstructor.newInstance(
                        widgetPaginationResponseResult,
                        productsResult,
                        mask0,
                        null
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: WishListDetailEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        nullableWidgetPaginationResponseAdapter.toJson(writer, value_.widgetPaginationResponse)
        writer.name("products")
        nullableListOfWishlistProductsAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
