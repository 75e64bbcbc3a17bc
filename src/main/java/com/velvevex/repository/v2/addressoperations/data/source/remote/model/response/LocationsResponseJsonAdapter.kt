/*
 * Reads and writes LocationsResponse with Moshi, passing the locations array to a list adapter
 * whose elements use the LocationInfoResponse adapter. fromJson clears bit 0 of a mask when the
 * key is seen. When the key is absent, it falls back to a cached, reflectively found defaults
 * constructor.
 */
package com.velvevex.repository.v2.addressoperations.data.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationsResponseJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<LocationsResponse>() {

	private val options: JsonReader.Options = JsonReader.Options.of(
		"locations",
	)

	/**
	 * newParameterizedType builds the List<LocationInfoResponse> type, so Moshi returns a list
	 * adapter that parses each element as a LocationInfoResponse.
	 */
	private val listOfNullableAnyAdapter: JsonAdapter<List<LocationInfoResponse>?> =
		moshi.adapter(Types.newParameterizedType(
			List::class.java,
			LocationInfoResponse::class.java),
			emptySet(),
			"locations",
		)

	override fun toString(): String = "GeneratedJsonAdapter(LocationsResponse)"

	override fun toJson(writer: JsonWriter, value_: LocationsResponse?) {
		// Only a null top-level object is rejected; a null locations value is handed to the list
		// adapter.
		value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("locations")
		listOfNullableAnyAdapter.toJson(writer, value_.locations)
		writer.endObject()
	}

	@Volatile
	private var cachedConstructor: Constructor<LocationsResponse>? = null

	override fun fromJson(reader: JsonReader): LocationsResponse? {
		var locations: List<LocationInfoResponse>? = null
		var mask = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when(reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					locations = listOfNullableAnyAdapter.fromJson(reader)
					mask = mask and 0xFFFFFFFE.toInt()
				}
			}
		}
		reader.endObject()
		// With the key present the mask becomes -1 with bit 0 cleared, 0xFFFFFFFE, and the primary
		// constructor is used. Without the key it stays -1, and the reflected constructor supplies
		// the null default.
		return if (mask == 0xFFFFFFFE.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			LocationsResponse(
				locations = locations
			)
		} else {
			// Reflectively invoke the synthetic defaults constructor
			@Suppress("UNCHECKED_CAST")
			val localConstructor: Constructor<LocationsResponse> = this.cachedConstructor ?: LocationsResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
			localConstructor.newInstance(
				locations,
				mask,
				/* DefaultConstructorMarker */ null
			)
		}
	}
}
