/*
 * Reads and writes CategoriesEntity with Moshi, handing the L1 list to a List<LayerOne> adapter
 * obtained from the Moshi instance. Unknown keys are skipped. The one required field is checked
 * twice: once for an explicit null while reading, and once for absence after the object ends.
 */
package com.velvevex.repository.model.entities.categories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A `@JsonClass`-generated Moshi `JsonAdapter`.
 */
@Suppress("JSUnusedLocalSymbols", "RedundantVisibilityModifier")
public class CategoriesEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoriesEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("L1")


  private val listOfLayerOneAdapter: JsonAdapter<List<LayerOne>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LayerOne::class.java), emptySet(),
      "layerOne")

  public override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("CategoriesEntity").append(')') }

  public override fun fromJson(reader: JsonReader): CategoriesEntity {
    var layerOne: List<LayerOne>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for L1 fails here with unexpectedNull, and a later duplicate L1 key
          // overwrites the earlier list.
          layerOne = listOfLayerOneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layerOne", "L1", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no L1 key reaches this point with layerOne still null and throws
    // missingProperty.
    return CategoriesEntity(
        layerOne = layerOne ?: throw Util.missingProperty("layerOne", "L1", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CategoriesEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("L1")
    // Always writes the L1 key, since the field is non-null.
    listOfLayerOneAdapter.toJson(writer, value_.layerOne)

    writer.endObject()
  }
}
