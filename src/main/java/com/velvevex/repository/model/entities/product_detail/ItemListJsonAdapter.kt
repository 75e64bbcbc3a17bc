/*
 * Converts ItemList to and from a JSON object through Moshi, one field at a time. Each nested type
 * gets its own adapter, fetched once from the Moshi instance when this adapter is built, and
 * itemId, name, sizeTableUrl and deliveryMessageText share the single String adapter. fromJson
 * collects values in locals, skips keys absent from the options table, and then builds the
 * ItemList in one constructor call. Missing keys are passed as explicit nulls, so the data class
 * defaults are never used here. toJson writes all nine keys in the options order.
 */
package com.velvevex.repository.model.entities.product_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.velvevex.repository.model.entities.PriceEntity

class ItemListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ItemList>() {
  /**
   * The indices 0..8 in fromJson follow this key order, so keep the two in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("defAtt", "iId", "selected", "name", "mediaList", "attributes",
      "sizeTableUrl", "deliveryMessageText", "price")

  private val nullableDefiningAttributesAdapter: JsonAdapter<DefiningAttributes?> =
      moshi.adapter(DefiningAttributes::class.java, emptySet(), "definingAttributes")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "itemId")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null can be read into the nullable field.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "selected")

  private val nullableListOfMediaAdapter: JsonAdapter<List<Media>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Media::class.java), emptySet(), "mediaList")

  private val nullableListOfAttributeAdapter: JsonAdapter<List<Attribute>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Attribute::class.java), emptySet(), "attributes")

  private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> =
      moshi.adapter(PriceEntity::class.java, emptySet(), "priceFormat")

  override fun toString(): String = "GeneratedJsonAdapter(ItemList)"

  override fun fromJson(reader: JsonReader): ItemList {
    reader.beginObject()
    var definingAttributes: DefiningAttributes? = null
    var itemId: String? = null
    var selected: Boolean? = null
    var name: String? = null
    var mediaList: List<Media>? = null
    var attributes: List<Attribute>? = null
    var sizeTableUrl: String? = null
    var deliveryMessageText: String? = null
    var priceFormat: PriceEntity? = null
    // The loop runs until the object's closing brace, and keys may arrive in any order.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> definingAttributes = nullableDefiningAttributesAdapter.fromJson(reader)
        1 -> itemId = nullableStringAdapter.fromJson(reader)
        // A JSON null or a missing "selected" key leaves this null rather than false.
        2 -> selected = nullableBooleanAdapter.fromJson(reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> mediaList = nullableListOfMediaAdapter.fromJson(reader)
        5 -> attributes = nullableListOfAttributeAdapter.fromJson(reader)
        6 -> sizeTableUrl = nullableStringAdapter.fromJson(reader)
        7 -> deliveryMessageText = nullableStringAdapter.fromJson(reader)
        8 -> priceFormat = nullablePriceEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, nested objects and arrays included, so unknown keys
          // of any shape are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ItemList(
        definingAttributes = definingAttributes,
        itemId = itemId,
        selected = selected,
        name = name,
        mediaList = mediaList,
        attributes = attributes,
        sizeTableUrl = sizeTableUrl,
        deliveryMessageText = deliveryMessageText,
        priceFormat = priceFormat
    )
  }

  override fun toJson(writer: JsonWriter, value_: ItemList?) {
    if (value_ == null) {
      // Null fields are passed on to their adapters, but the ItemList itself must be present.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // These names must match the options table so that a written object reads back into the same
    // fields.
    writer.name("defAtt")
    nullableDefiningAttributesAdapter.toJson(writer, value_.definingAttributes)
    writer.name("iId")
    nullableStringAdapter.toJson(writer, value_.itemId)
    writer.name("selected")
    nullableBooleanAdapter.toJson(writer, value_.selected)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("mediaList")
    nullableListOfMediaAdapter.toJson(writer, value_.mediaList)
    writer.name("attributes")
    nullableListOfAttributeAdapter.toJson(writer, value_.attributes)
    writer.name("sizeTableUrl")
    nullableStringAdapter.toJson(writer, value_.sizeTableUrl)
    writer.name("deliveryMessageText")
    nullableStringAdapter.toJson(writer, value_.deliveryMessageText)
    // Written under "price", the same key that fromJson reads priceFormat from.
    writer.name("price")
    nullablePriceEntityAdapter.toJson(writer, value_.priceFormat)
    writer.endObject()
  }
}
