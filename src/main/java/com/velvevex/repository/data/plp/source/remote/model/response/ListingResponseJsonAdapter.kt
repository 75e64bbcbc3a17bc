/*
 * Turns a JSON object into a ListingResponse and back. It uses one delegate adapter per property
 * type, and all of them are obtained from Moshi at construction. fromJson sends each key to its
 * delegate by the key's index in options and clears one mask bit per key read. If all seven keys
 * appeared it calls the primary constructor. Otherwise it looks up and caches Kotlin's
 * default-argument constructor and passes the mask, so absent properties take their defaults.
 */
package com.velvevex.repository.data.plp.source.remote.model.response

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetPaginationResponse
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetProductContentResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListingResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ListingResponse>() {
    /**
     * These indexes must match the when branches and mask bits in fromJson; pagination is index 0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pagination",
        "metaCategory",
        "title",
        "count",
        "sorting",
        "filters",
        "products",
    )

    private val nullableWidgetPaginationResponseAdapter: JsonAdapter<WidgetPaginationResponse?> = moshi.adapter(
        WidgetPaginationResponse::class.java,
        emptySet(),
        "widgetPaginationResponse",
    )
    private val nullableListingMetaCategoryResponseAdapter: JsonAdapter<ListingMetaCategoryResponse?> = moshi.adapter(
        ListingMetaCategoryResponse::class.java,
        emptySet(),
        "metaCategory",
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )
    /**
     * javaObjectType requests the boxed Integer adapter, which matches the nullable Int property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "count",
    )
    /**
     * Types.newParameterizedType builds List<ListingSortingResponse> so that Moshi resolves a
     * collection adapter for that element type; the filters and products adapters below work the
     * same way.
     */
    private val nullableListOfNullableListingSortingResponseAdapter: JsonAdapter<List<ListingSortingResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ListingSortingResponse::class.java,
        ),
        emptySet(),
        "sorting",
    )
    private val nullableListOfNullableListingFiltersResponseAdapter: JsonAdapter<List<ListingFiltersResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ListingFiltersResponse::class.java,
        ),
        emptySet(),
        "filters",
    )
    private val nullableListOfNullableWidgetProductContentResponseAdapter: JsonAdapter<List<WidgetProductContentResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            WidgetProductContentResponse::class.java,
        ),
        emptySet(),
        "products",
    )

    @Volatile
    private var constructorRef: Constructor<ListingResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ListingResponse)"

    override fun fromJson(reader: JsonReader): ListingResponse {
        var widgetPaginationResponse: WidgetPaginationResponse? = null
        var metaCategory: ListingMetaCategoryResponse? = null
        var title: String? = null
        var count: Int? = null
        var sorting: List<ListingSortingResponse>? = null
        var filters: List<ListingFiltersResponse>? = null
        var products: List<WidgetProductContentResponse>? = null
        reader.beginObject()
        // All bits start set; key i clears bit i, so any of bits 0 to 6 still set marks an absent
        // property.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    widgetPaginationResponse = nullableWidgetPaginationResponseAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffe).toInt()
                }

                1 -> {
                    metaCategory = nullableListingMetaCategoryResponseAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffd).toInt()
                }

                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffb).toInt()
                }

                3 -> {
                    // Clears bit 3 (0x08); count stays boxed, so a missing count reaches the
                    // constructor as null.
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffff7).toInt()
                }

                4 -> {
                    sorting = nullableListOfNullableListingSortingResponseAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffef).toInt()
                }

                5 -> {
                    filters = nullableListOfNullableListingFiltersResponseAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffdf).toInt()
                }

                6 -> {
                    products = nullableListOfNullableWidgetProductContentResponseAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffbf).toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with the low seven bits cleared, so every key appeared. For example, a
        // body with only count and products leaves 0xffffffb7.
        if (mask0 == (0xffffff80).toInt()) {
            return ListingResponse(
                widgetPaginationResponse = widgetPaginationResponse,
                metaCategory = metaCategory,
                title = title,
                count = count,
                sorting = sorting,
                filters = filters,
                products = products,
            )
        } else {
            // The parameter types must match the synthetic constructor exactly:
            // Integer::class.java for the nullable count, List for each erased list, Integer.TYPE
            // for the primitive mask, and the marker class last.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: ListingResponse::class.java.getDeclaredConstructor(
                WidgetPaginationResponse::class.java,
                ListingMetaCategoryResponse::class.java,
                String::class.java,
                Integer::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // With 0xffffffb7, bits 0, 1, 2, 4 and 5 are set, so pagination, metaCategory, title,
            // sorting and filters take their null defaults, while count and products keep their
            // parsed values.
            return localConstructor.newInstance(
                widgetPaginationResponse,
                metaCategory,
                title,
                count,
                sorting,
                filters,
                products,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ListingResponse?) {
        // A null top-level value throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Nested objects go through the same delegates that read them, and keys come out in
        // options order even when their values are null.
        writer.beginObject()
        writer.name("pagination")
        nullableWidgetPaginationResponseAdapter.toJson(writer, value.widgetPaginationResponse)

        writer.name("metaCategory")
        nullableListingMetaCategoryResponseAdapter.toJson(writer, value.metaCategory)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)

        writer.name("sorting")
        nullableListOfNullableListingSortingResponseAdapter.toJson(writer, value.sorting)

        writer.name("filters")
        nullableListOfNullableListingFiltersResponseAdapter.toJson(writer, value.filters)

        writer.name("products")
        nullableListOfNullableWidgetProductContentResponseAdapter.toJson(writer, value.products)

        writer.endObject()
    }
}
