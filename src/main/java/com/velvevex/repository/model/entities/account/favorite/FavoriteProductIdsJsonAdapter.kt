/*
 * Reads and writes FavoriteProductIds as a JSON object with an optional "id" key. A bit mask
 * records whether the key appeared, so an absent id falls back to the constructor's default.
 * Unknown names are skipped, and toJson always writes "id", even when it is null.
 */
package com.velvevex.repository.model.entities.account.favorite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FavoriteProductIdsJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<FavoriteProductIds>() {
	private val options: JsonReader.Options = JsonReader.Options.of("id")

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "id")

	@Volatile
	private var constructorRef: Constructor<FavoriteProductIds>? = null

	public override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("FavoriteProductIds").append(')') }

	public override fun fromJson(reader: JsonReader): FavoriteProductIds {
		var id: String? = null
		// All bits start set. Clearing bit 0 records that "id" was present, including when its
		// value is an explicit null.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					id = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// When "id" was seen, only bit 0 is cleared and the primary constructor is called
		// directly. Otherwise bit 0 stays set, which tells the synthetic defaults constructor to
		// use the default for id.
		if (mask0 == 0xfffffffe.toInt()) {
			@Suppress("UNCHECKED_CAST")
			return FavoriteProductIds(
				id = id,
			)
		} else {
			// The reflective lookup of the defaults constructor (String, int mask, marker) is
			// stored in constructorRef after first use, so later reads skip reflection.
			var constructorRef = this.constructorRef
			if (constructorRef == null) {
				constructorRef =
					FavoriteProductIds::class.java.getDeclaredConstructor(String::class.java,
		Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
				this.constructorRef = constructorRef
			}
			// The trailing null fills the marker parameter that gives this constructor its
			// distinct signature.
			return constructorRef.newInstance(id, mask0, null)
		}
	}

	public override fun toJson(writer: JsonWriter, value_: FavoriteProductIds?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		nullableStringAdapter.toJson(writer, value_.id)
		writer.endObject()
	}
}
