/*
 * Converts ListingRequest to and from JSON with Moshi, using one delegate adapter per property
 * type. Reading matches each key against a fixed name table and records in a bit mask which of the
 * twelve properties arrived. It then builds the object through the plain constructor when all of
 * them arrived, and otherwise through a reflective constructor that fills in class defaults.
 * Writing emits the keys in declaration order, and the reflective constructor is cached after its
 * first lookup.
 */
package com.velvevex.repository.data.plp.source.remote.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListingRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ListingRequest>() {
    /**
     * The index of each name here is the selectName branch in fromJson, so inserting or reordering
     * a name shifts every branch and its mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "categoryId",
        "quickOrder",
        "filterList",
        "maxPrice",
        "manufacturer",
        "minPrice",
        "orderBy",
        "pageNumber",
        "searchTerm",
        "storeId",
        "searchSource",
        "plpUrl",
    )

    /**
     * Shared by all nine nullable String properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "categoryId"
    )
    /**
     * Resolved for the primitive type because quickOrder is a non-null Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "quickOrder"
    )
    /**
     * Built from a parameterized List<String> type so that Moshi resolves a collection adapter
     * with String elements.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "filterList"
        )
    /**
     * Uses the boxed Integer type so a JSON null yields a null pageNumber.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "pageNumber"
    )

    /**
     * Filled on the first fromJson that needs defaults; volatile so other threads see it, and a
     * race only repeats the lookup.
     */
    @Volatile private var constructorRef: Constructor<ListingRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ListingRequest)"

    /**
     * A local only counts if its key arrives, because for absent keys the mask makes the
     * constructor use the class default instead.
     */
    override fun fromJson(reader: JsonReader): ListingRequest {
        var categoryId: String? = null
        var quickOrder: Boolean = false
        var filterList: List<String>? = null
        var maxPrice: String? = null
        var manufacturer: String? = null
        var minPrice: String? = null
        var orderBy: String? = null
        var pageNumber: Int? = null
        var searchTerm: String? = null
        var storeId: String? = null
        var searchSource: String? = null
        var plpUrl: String? = null

        // Starts with every bit set, and each key read clears its own bit, from 0x1 for categoryId
        // up to 0x800 for plpUrl. Reading only categoryId and quickOrder leaves -4, which fails
        // the all-present test against -4096.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key, which is
            // skipped with its value; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> { categoryId = stringAdapter.fromJson(reader); mask = mask and (0x1.inv()) }
                // quickOrder cannot be null, so an explicit JSON null fails here instead of
                // falling back to false.
                1 -> { quickOrder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quickOrder", "quickOrder", reader); mask = mask and (0x2.inv()) }
                2 -> { filterList = nullableListOfStringAdapter.fromJson(reader); mask = mask and (0x4.inv()) }
                3 -> { maxPrice = stringAdapter.fromJson(reader); mask = mask and (0x8.inv()) }
                4 -> { manufacturer = stringAdapter.fromJson(reader); mask = mask and (0x10.inv()) }
                5 -> { minPrice = stringAdapter.fromJson(reader); mask = mask and (0x20.inv()) }
                6 -> { orderBy = stringAdapter.fromJson(reader); mask = mask and (0x40.inv()) }
                7 -> { pageNumber = nullableIntAdapter.fromJson(reader); mask = mask and (0x80.inv()) }
                8 -> { searchTerm = stringAdapter.fromJson(reader); mask = mask and (0x100.inv()) }
                9 -> { storeId = stringAdapter.fromJson(reader); mask = mask and (0x200.inv()) }
                10 -> { searchSource = stringAdapter.fromJson(reader); mask = mask and (0x400.inv()) }
                11 -> { plpUrl = stringAdapter.fromJson(reader); mask = mask and (0x800.inv()) }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // All twelve bits cleared means every property was present; otherwise the
        // synthetic constructor fills in defaults for the bits still set.
        if (mask == (0.inv()) shl 12) {
            // Reached only when all twelve keys were present, so no default is needed.
            return ListingRequest(
                categoryId = categoryId,
                quickOrder = quickOrder,
                filterList = filterList,
                maxPrice = maxPrice,
                manufacturer = manufacturer,
                minPrice = minPrice,
                orderBy = orderBy,
                pageNumber = pageNumber,
                searchTerm = searchTerm,
                storeId = storeId,
                searchSource = searchSource,
                plpUrl = plpUrl,
            )
        } else {
            // The parameter list is the twelve property types, then the int mask and the marker,
            // and it must match the generated constructor's erased types exactly.
            val ctor: Constructor<ListingRequest> = (constructorRef ?: ListingRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it })

            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            return ctor.newInstance(
                categoryId,
                quickOrder,
                filterList,
                maxPrice,
                manufacturer,
                minPrice,
                orderBy,
                pageNumber,
                searchTerm,
                storeId,
                searchSource,
                plpUrl,
                mask,
                null
            )
        }
    }

    /**
     * A null root value throws here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ListingRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryId"); stringAdapter.toJson(writer, value.categoryId)
        writer.name("quickOrder"); booleanAdapter.toJson(writer, value.quickOrder)
        writer.name("filterList"); nullableListOfStringAdapter.toJson(writer, value.filterList)
        writer.name("maxPrice"); stringAdapter.toJson(writer, value.maxPrice)
        writer.name("manufacturer"); stringAdapter.toJson(writer, value.manufacturer)
        writer.name("minPrice"); stringAdapter.toJson(writer, value.minPrice)
        writer.name("orderBy"); stringAdapter.toJson(writer, value.orderBy)
        writer.name("pageNumber"); nullableIntAdapter.toJson(writer, value.pageNumber)
        writer.name("searchTerm"); stringAdapter.toJson(writer, value.searchTerm)
        writer.name("storeId"); stringAdapter.toJson(writer, value.storeId)
        writer.name("searchSource"); stringAdapter.toJson(writer, value.searchSource)
        writer.name("plpUrl"); stringAdapter.toJson(writer, value.plpUrl)
        writer.endObject()
    }
}
