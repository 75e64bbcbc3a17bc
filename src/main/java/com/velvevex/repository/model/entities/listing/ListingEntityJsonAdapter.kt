/*
 * Converts ListingEntity to and from JSON by delegating each field to an adapter for its type.
 * fromJson fills nullable locals in any key order, then requires all fields except metaCategory.
 * toJson writes all six keys in a fixed order. Nested filter groups go through the
 * FilterItemEntity list adapter, so a bad filter entry makes the whole listing fail.
 */
package com.velvevex.repository.model.entities.listing

import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ListingEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ListingEntity>() {
  /**
   * Indexes 0 to 5 here must stay aligned with the when branches in fromJson; "metaCategory" is 5
   * and is the only optional key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("iCt", "pgCt", "title", "fltr",
      "prds", "metaCategory")

  /**
   * This single String adapter serves itemCount, pageCount and title, because all three share the
   * same type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemCount")

  private val listOfFilterItemEntityAdapter:
      JsonAdapter<List<FilterItemEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FilterItemEntity::class.java),
      emptySet(), "filter")

  private val listOfProductItemEntityAdapter:
      JsonAdapter<List<ProductItemEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductItemEntity::class.java),
      emptySet(), "products")

  /**
   * This adapter's type allows null, so a null metaCategory is accepted when reading, unlike every
   * other field.
   */
  private val nullableMetaCategoryEntityAdapter: JsonAdapter<MetaCategoryEntity?> =
      moshi.adapter(MetaCategoryEntity::class.java, emptySet(), "metaCategory")

  override fun toString(): String = "GeneratedJsonAdapter(ListingEntity)"

  override fun fromJson(reader: JsonReader): ListingEntity {
    var itemCount: String? = null
    var pageCount: String? = null
    var title: String? = null
    var filter: List<FilterItemEntity>? = null
    var products: List<ProductItemEntity>? = null
    var metaCategory: MetaCategoryEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> itemCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemCount",
            "iCt", reader)
        1 -> pageCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageCount",
            "pgCt", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> filter = listOfFilterItemEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filter",
            "fltr", reader)
        4 -> products = listOfProductItemEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products",
            "prds", reader)
        // No null check here: an explicit null and an absent key both leave metaCategory null.
        5 -> metaCategory = nullableMetaCategoryEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported in constructor order, so when both "iCt" and "prds" are
    // absent, the error names itemCount.
    return ListingEntity(
        itemCount = itemCount ?: throw Util.missingProperty("itemCount", "iCt", reader),
        pageCount = pageCount ?: throw Util.missingProperty("pageCount", "pgCt", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        filter = filter ?: throw Util.missingProperty("filter", "fltr", reader),
        products = products ?: throw Util.missingProperty("products", "prds", reader),
        metaCategory = metaCategory
    )
  }

  override fun toJson(writer: JsonWriter, value: ListingEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iCt")
    stringAdapter.toJson(writer, value.itemCount)
    writer.name("pgCt")
    stringAdapter.toJson(writer, value.pageCount)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("fltr")
    listOfFilterItemEntityAdapter.toJson(writer, value.filter)
    writer.name("prds")
    listOfProductItemEntityAdapter.toJson(writer, value.products)
    writer.name("metaCategory")
    // The "metaCategory" key is written even when the value is null.
    nullableMetaCategoryEntityAdapter.toJson(writer, value.metaCategory)
    writer.endObject()
  }
}
