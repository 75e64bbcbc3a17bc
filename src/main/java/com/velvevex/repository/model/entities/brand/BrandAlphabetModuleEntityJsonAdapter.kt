/*
 * Reads and writes BrandAlphabetModuleEntity as a JSON object with the keys items and
 * brandModuleType. fromJson collects both keys in any order, builds the entity from items alone,
 * and then copies a parsed brandModuleType onto it. toJson writes both keys, so the output always
 * carries whatever type the base class holds.
 */
package com.velvevex.repository.model.entities.brand

import com.velvevex.repository.model.enums.BrandModuleType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BrandAlphabetModuleEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BrandAlphabetModuleEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "brandModuleType")

  /**
   * The List<String> type is built with Types because Kotlin generics are erased at runtime and
   * List::class alone would lose the element type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "items")

  private val brandModuleTypeAdapter: JsonAdapter<BrandModuleType> =
      moshi.adapter(BrandModuleType::class.java, emptySet(), "brandModuleType")

  public override fun fromJson(reader: JsonReader): BrandAlphabetModuleEntity {
    var items: List<String>? = null
    var brandModuleType: BrandModuleType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        // A brandModuleType key that is present but null is rejected, not treated as absent.
        1 -> brandModuleType = brandModuleTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("brandModuleType", "brandModuleType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BrandAlphabetModuleEntity(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    ).apply {
      this.brandModuleType = brandModuleType ?: this.brandModuleType
    }
  }

  public override fun toJson(writer: JsonWriter, value: BrandAlphabetModuleEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfStringAdapter.toJson(writer, value.items)
    writer.name("brandModuleType")
    brandModuleTypeAdapter.toJson(writer, value.brandModuleType)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(BrandAlphabetModuleEntity)"
}
