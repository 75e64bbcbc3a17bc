/*
 * Converts SearchHistoryEntity to and from a JSON object with the keys id, searchText and
 * storeType. fromJson accepts an id that is null or absent and requires storeType. It tracks in a
 * mask whether searchText appeared, so that its default can apply. It then calls the Kotlin
 * defaults constructor, fetched by reflection on first use and cached, and toJson writes all three
 * keys in order.
 */
package com.velvevex.repository.model.entities.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SearchHistoryEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchHistoryEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "searchText", "storeType")

  /**
   * javaObjectType requests the boxed Integer adapter, which lets id be null, unlike the primitive
   * int adapter used for storeType.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "searchText")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "storeType")

  @Volatile
  private var constructorRef: Constructor<SearchHistoryEntity>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SearchHistoryEntity").append(')') }

  override fun fromJson(reader: JsonReader): SearchHistoryEntity {
    var id: Int? = null
    var searchText: String? = null
    var storeType: Int? = null
    // Only bit 1 is cleared, for searchText. id has no default, so it needs no bit and is passed
    // as read, which is null when absent. Example: a record with searchText gives mask -3, and one
    // without it keeps -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          searchText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          storeType = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("storeType", "storeType", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter types mirror the primary constructor, Integer for id and int for storeType,
    // followed by the mask int and the marker.
    val localConstructor = constructorRef
            ?: SearchHistoryEntity::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
    return localConstructor.newInstance(
      id,
      searchText,
      storeType ?: throw Util.missingProperty("storeType", "storeType", reader),
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchHistoryEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("searchText")
    nullableStringAdapter.toJson(writer, value.searchText)
    writer.name("storeType")
    intAdapter.toJson(writer, value.storeType)
    writer.endObject()
  }
}
