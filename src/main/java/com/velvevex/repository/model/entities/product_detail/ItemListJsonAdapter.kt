package com.velvevex.repository.model.entities.product_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItemListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ItemList>() {
  /**
   * The indices 0..2 in fromJson follow this key order, so keep the two in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("defAtt", "iId", "selected")

  /**
   * A nested "defAtt" object is parsed by the adapter Moshi resolves for DefiningAttributes.
   */
  private val nullableDefiningAttributesAdapter: JsonAdapter<DefiningAttributes?> =
      moshi.adapter(DefiningAttributes::class.java, emptySet(), "definingAttributes")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "itemId")

  /**
   * javaObjectType gives the boxed Boolean, so JSON null or a missing "selected" stays null rather
   * than false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "selected")

  override fun toString(): String = "GeneratedJsonAdapter(ItemList)"

  override fun fromJson(reader: JsonReader): ItemList {
    reader.beginObject()
    var definingAttributes: DefiningAttributes? = null
    var itemId: String? = null
    var selected: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> definingAttributes = nullableDefiningAttributesAdapter.fromJson(reader)
        1 -> itemId = nullableStringAdapter.fromJson(reader)
        2 -> selected = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ItemList(
        definingAttributes = definingAttributes,
        itemId = itemId,
        selected = selected
    )
  }

  override fun toJson(writer: JsonWriter, value_: ItemList?) {
    // Only a null ItemList itself throws. Each null field is passed to its nullable adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("defAtt")
    nullableDefiningAttributesAdapter.toJson(writer, value_.definingAttributes)
    writer.name("iId")
    nullableStringAdapter.toJson(writer, value_.itemId)
    writer.name("selected")
    nullableBooleanAdapter.toJson(writer, value_.selected)
    writer.endObject()
  }
}
