/*
 * Reads and writes Category with Moshi, using one adapter for the untyped list field and one for
 * the LayerOne field. fromJson collects both values while skipping unknown keys, then builds a
 * Category only if both were present and non-null. toJson writes list before layerOne.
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
public class CategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Category>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list", "layerOne")


  /**
   * Elements typed Any are read by Moshi's general object adapter, so they come back as plain
   * maps, lists, strings, Double numbers or booleans rather than typed objects.
   */
  private val listOfAnyAdapter: JsonAdapter<List<Any>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "list")


  private val layerOneAdapter: JsonAdapter<LayerOne> = moshi.adapter(LayerOne::class.java,
      emptySet(), "layerOne")

  public override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("Category").append(')') }

  public override fun fromJson(reader: JsonReader): Category {
    var list: List<Any>? = null
    var layerOne: LayerOne? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for either key throws at once, naming both the Kotlin property
          // and the JSON key.
          list = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list",
              reader)
        }
        1 -> {
          layerOne = layerOneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layerOne",
              "layerOne", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so an object lacking both keys reports list
    // first.
    return Category(
        list = list ?: throw Util.missingProperty("list", "list", reader),
        layerOne = layerOne ?: throw Util.missingProperty("layerOne", "layerOne", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Category?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfAnyAdapter.toJson(writer, value_.list)

    writer.name("layerOne")
    layerOneAdapter.toJson(writer, value_.layerOne)

    writer.endObject()
  }
}
