/*
 * Converts FavoriteListEntity to and from a JSON object with a single "wishlists" key. The list
 * itself goes to a List<Wishlists> adapter obtained from the Moshi instance. fromJson matches each
 * name against options, keeps the "wishlists" value and skips every other name along with its
 * value. toJson always writes the key and hands a null list to the list adapter unchanged.
 */
package com.velvevex.repository.model.entities.account.favorite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FavoriteListEntityJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<FavoriteListEntity>() {
	private val options: JsonReader.Options = JsonReader.Options.of("wishlists")

	private val nullableListOfWishlistsAdapter: JsonAdapter<List<Wishlists>?> =
		moshi.adapter(Types.newParameterizedType(List::class.java, Wishlists::class.java),
                    emptySet(), "wishlists")

	public override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("FavoriteListEntity").append(')') }

	public override fun fromJson(reader: JsonReader): FavoriteListEntity {
		var wishlists: List<Wishlists>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A missing key leaves wishlists null, and a repeated key overwrites the earlier
				// value.
				0 -> wishlists = nullableListOfWishlistsAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return FavoriteListEntity(
			wishlists = wishlists,
		)
	}

	public override fun toJson(writer: JsonWriter, value_: FavoriteListEntity?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("wishlists")
		nullableListOfWishlistsAdapter.toJson(writer, value_.wishlists)
		writer.endObject()
	}
}
