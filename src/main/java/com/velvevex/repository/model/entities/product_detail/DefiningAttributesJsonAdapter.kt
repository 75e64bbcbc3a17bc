/*
 * Reads and writes DefiningAttributes as a JSON object through Moshi. fromJson matches each key
 * against the options table, and the key's position there picks a branch in the when. That branch
 * hands the value to a String or List<Variant> adapter fetched once from the Moshi instance at
 * construction, and keys not in the table are skipped. toJson writes all four keys in a fixed
 * order and passes null fields on to the nested adapters.
 */
package com.velvevex.repository.model.entities.product_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DefiningAttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DefiningAttributes>() {
  /**
   * The order of these keys sets the indices 0..3 that fromJson matches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clr", "img", "variantList",
      "size")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "color")

  private val nullableListOfVariantAdapter: JsonAdapter<List<Variant>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Variant::class.java), emptySet(),
      "variantList")

  override fun toString(): String = "GeneratedJsonAdapter(DefiningAttributes)"

  override fun fromJson(reader: JsonReader): DefiningAttributes {
    reader.beginObject()
    // Keys missing from the JSON leave these at null, so any field of the result may be null.
    var color: String? = null
    var colorImg: String? = null
    var variantList: List<Variant>? = null
    var size: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last one read wins.
        0 -> color = nullableStringAdapter.fromJson(reader)
        1 -> colorImg = nullableStringAdapter.fromJson(reader)
        2 -> variantList = nullableListOfVariantAdapter.fromJson(reader)
        3 -> size = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DefiningAttributes(
        color = color,
        colorImg = colorImg,
        variantList = variantList,
        size = size
    )
  }

  override fun toJson(writer: JsonWriter, value_: DefiningAttributes?) {
    if (value_ == null) {
      // Null fields are allowed, but the object itself must be present.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clr")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("img")
    nullableStringAdapter.toJson(writer, value_.colorImg)
    writer.name("variantList")
    nullableListOfVariantAdapter.toJson(writer, value_.variantList)
    writer.name("size")
    nullableStringAdapter.toJson(writer, value_.size)
    writer.endObject()
  }
}
