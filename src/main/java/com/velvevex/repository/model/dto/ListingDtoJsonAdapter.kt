/*
 * Converts ListingDto to and from JSON with Moshi. fromJson reads the object's fields in any order
 * into local nullable variables, matching names through a fixed options table. It then builds the
 * instance through Kotlin's default-argument constructor, passing a bitmask that says which
 * defaults to apply. toJson writes all ten fields in declaration order. The reflective constructor
 * is looked up once and shared across calls through a volatile field.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ListingDto>() {
  /**
   * The index in this list is the value selectName returns, so the order must match the when cases
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "filterList",
      "maxPrice", "manufacturer", "minPrice", "orderBy", "pageNumber", "searchTerm", "storeId",
      "searchSource")

  /**
   * Shared by the eight non-null String fields; the last argument only names the field in error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categoryId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "filterList")

  /**
   * Used only for searchSource, where a JSON null is kept rather than rejected as it is in the
   * other fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "searchSource")

  /**
   * Cached reflective constructor, volatile so that a lookup done on one thread is seen by others;
   * a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ListingDto>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ListingDto").append(')') }

  override fun fromJson(reader: JsonReader): ListingDto {
    var categoryId: String? = null
    var filterList: List<String>? = null
    var maxPrice: String? = null
    var manufacturer: String? = null
    var minPrice: String? = null
    var orderBy: String? = null
    var pageNumber: String? = null
    var searchTerm: String? = null
    var storeId: String? = null
    var searchSource: String? = null
    // With all 32 bits set, every defaultable parameter takes its default; only bit 9, for
    // searchSource, is ever cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that is present but null throws here, while an absent key is caught only when
          // the instance is built.
          categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
              "categoryId", reader)
        }
        1 -> {
          filterList = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterList",
              "filterList", reader)
        }
        2 -> {
          maxPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPrice",
              "maxPrice", reader)
        }
        3 -> {
          manufacturer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("manufacturer",
              "manufacturer", reader)
        }
        4 -> {
          minPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minPrice",
              "minPrice", reader)
        }
        5 -> {
          orderBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderBy",
              "orderBy", reader)
        }
        6 -> {
          pageNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNumber",
              "pageNumber", reader)
        }
        7 -> {
          searchTerm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchTerm",
              "searchTerm", reader)
        }
        8 -> {
          storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
              "storeId", reader)
        }
        9 -> {
          // An explicit JSON null is kept and still clears the bit; 0xFFFFFDFF has only bit 9
          // (0x200) off, so a mask of -1 becomes -513.
          searchSource = nullableStringAdapter.fromJson(reader)
          // Clear the default bit so the read searchSource value is used.
          mask = mask and 0xFFFFFDFF.toInt()
        }
      }
    }
    reader.endObject()
    var localConstructor: Constructor<ListingDto>? = constructorRef
    // Look up and cache the synthetic constructor that applies default values by mask.
    if (localConstructor == null) {
      // The parameters are the ten fields, then the Int mask and the marker type that set the
      // synthetic signature apart from the normal one.
      localConstructor = ListingDto::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    // Required fields missing from the JSON throw here; the trailing null fills the marker
    // parameter.
    val result = localConstructor.newInstance(categoryId ?: throw Util.missingProperty("categoryId",
        "categoryId", reader), filterList ?: throw Util.missingProperty("filterList", "filterList",
        reader), maxPrice ?: throw Util.missingProperty("maxPrice", "maxPrice", reader), manufacturer
        ?: throw Util.missingProperty("manufacturer", "manufacturer", reader), minPrice ?:
        throw Util.missingProperty("minPrice", "minPrice", reader), orderBy ?: throw
        Util.missingProperty("orderBy", "orderBy", reader), pageNumber ?: throw
        Util.missingProperty("pageNumber", "pageNumber", reader), searchTerm ?: throw
        Util.missingProperty("searchTerm", "searchTerm", reader), storeId ?: throw
        Util.missingProperty("storeId", "storeId", reader), searchSource, mask, null)
    return result
  }

  /**
   * Always writes all ten names, including searchSource when it is null, so the output read back
   * through fromJson clears the searchSource bit.
   */
  override fun toJson(writer: JsonWriter, value_: ListingDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryId")
    stringAdapter.toJson(writer, value_.categoryId)
    writer.name("filterList")
    listOfStringAdapter.toJson(writer, value_.filterList)
    writer.name("maxPrice")
    stringAdapter.toJson(writer, value_.maxPrice)
    writer.name("manufacturer")
    stringAdapter.toJson(writer, value_.manufacturer)
    writer.name("minPrice")
    stringAdapter.toJson(writer, value_.minPrice)
    writer.name("orderBy")
    stringAdapter.toJson(writer, value_.orderBy)
    writer.name("pageNumber")
    stringAdapter.toJson(writer, value_.pageNumber)
    writer.name("searchTerm")
    stringAdapter.toJson(writer, value_.searchTerm)
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.name("searchSource")
    nullableStringAdapter.toJson(writer, value_.searchSource)
    writer.endObject()
  }
}
