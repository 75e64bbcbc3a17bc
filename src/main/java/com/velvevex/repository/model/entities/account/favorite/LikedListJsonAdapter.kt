/*
 * Converts LikedList to and from a JSON object with the keys count, favoriteListProductIds, id and
 * name, each handled by a nullable adapter from Moshi, with the two string fields sharing one
 * adapter. fromJson records in a bit mask which keys appeared. It calls the primary constructor
 * when all four were present and otherwise falls back to a reflectively found defaults
 * constructor, so absent keys take their declared defaults. toJson writes all four keys in a fixed
 * order, nulls included.
 */
package com.velvevex.repository.model.entities.account.favorite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LikedListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LikedList>() {
    /**
     * The position of each name in this list is the value selectName returns, so the when branches
     * in fromJson must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "favoriteListProductIds", "id", "name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    private val nullableMutableListOfFavoriteProductIdsAdapter: JsonAdapter<List<FavoriteProductIds>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FavoriteProductIds::class.java),
            emptySet(),
            "favoriteListProductIds"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<LikedList>? = null

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("LikedList").append(')') }

    override fun fromJson(reader: JsonReader): LikedList {
        var count: Int? = null
        var favoriteListProductIds: List<FavoriteProductIds>? = null
        var id: String? = null
        var name: String? = null
        // Bits 0 to 3 stand for count, favoriteListProductIds, id and name. Each branch clears its
        // own bit, and unknown names leave the mask unchanged.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    favoriteListProductIds = nullableMutableListOfFavoriteProductIdsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when all four keys are present, the low four bits of -1 are cleared, giving
        // 0xfffffff0. If name is missing, bit 3 stays set, so the mask no longer matches and the
        // defaults constructor is used.
        if (mask0 == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return LikedList(
                count = count,
                favoriteListProductIds = favoriteListProductIds,
                id = id,
                name = name,
            )
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter types mirror the four fields, followed by the int mask and the
                // marker. The result is stored in the volatile constructorRef so the lookup
                // happens once per adapter in the usual case.
                constructorRef =
                    LikedList::class.java.getDeclaredConstructor(Int::class.javaObjectType,
		List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
		Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // The mask tells the synthetic constructor which arguments to replace with defaults,
            // and the final null fills the marker slot.
            return constructorRef.newInstance(count,
		favoriteListProductIds, id, name, mask0, null)
        }
    }

    /**
     * Writing a null LikedList requires wrapping this adapter with nullSafe. Without it, the check
     * below throws.
     */
    override fun toJson(writer: JsonWriter, value_: LikedList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("favoriteListProductIds")
        nullableMutableListOfFavoriteProductIdsAdapter.toJson(writer, value_.favoriteListProductIds)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
