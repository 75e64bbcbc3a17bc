/*
 * Converts AddItemToShoppingCartDto to and from JSON with Moshi, mapping the itemList property to
 * the key iLst. Reading walks the object once, matches each key against a fixed options table, and
 * hands the value to a field-specific delegate adapter; the DTO is built only after the object
 * ends. Writing emits all four keys in a fixed order through the same delegates.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AddItemToShoppingCartDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddItemToShoppingCartDto>() {
    /**
     * Option indexes 0 to 3 match the branches in fromJson, so reordering these names changes
     * which field a key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "storeId",
        "cartId",
        "iLst",
        "pickUpStore"
    )

    /**
     * One non-null String adapter serves both storeId and cartId; the trailing name only labels
     * the adapter in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "storeId")

    private val listOfCartItemDtoAdapter: JsonAdapter<List<CartItemDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CartItemDto::class.java),
            emptySet(), "itemList")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "pickUpStore")

    override fun fromJson(reader: JsonReader): AddItemToShoppingCartDto {
        var storeId: String? = null
        var cartId: String? = null
        var itemList: List<CartItemDto>? = null
        var pickUpStore: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws at once, naming both the
                // Kotlin property and the JSON key, e.g. itemList and iLst.
                0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "storeId", "storeId", reader)
                1 -> cartId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartId",
                    "cartId", reader)
                2 -> itemList = listOfCartItemDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("itemList", "iLst", reader)
                // pickUpStore accepts null and may also be absent, in which case it stays null.
                3 -> pickUpStore = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
         // Required fields never seen in the object throw missingProperty here; a repeated key
         // simply keeps its last value.
         return AddItemToShoppingCartDto(
             storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
             cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
             itemList = itemList ?: throw Util.missingProperty("itemList", "iLst", reader),
             pickUpStore = pickUpStore
         )
    }

    override fun toJson(writer: JsonWriter, value: AddItemToShoppingCartDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("cartId")
        stringAdapter.toJson(writer, value.cartId)
        writer.name("iLst")
        listOfCartItemDtoAdapter.toJson(writer, value.itemList)
        writer.name("pickUpStore")
        nullableStringAdapter.toJson(writer, value.pickUpStore)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddItemToShoppingCartDto)"
}
