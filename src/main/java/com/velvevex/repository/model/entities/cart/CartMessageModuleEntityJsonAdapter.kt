/*
 * Maps CartMessageModuleEntity to and from JSON with the keys "tpDt", "mdName" and "mdId". The
 * nested "tpDt" object is handed to the CartMessageEntity adapter obtained from the same Moshi
 * instance. Only typeData goes through the constructor; mdName and mdId are inherited mutable
 * properties, so fromJson assigns them after construction.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CartMessageModuleEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartMessageModuleEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tpDt", "mdName", "mdId")

  private val cartMessageEntityAdapter: JsonAdapter<CartMessageEntity> =
      moshi.adapter(CartMessageEntity::class.java, emptySet(), "typeData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mdName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "mdId")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CartMessageModuleEntity").append(')') }

  public override fun fromJson(reader: JsonReader): CartMessageModuleEntity {
    var typeData: CartMessageEntity? = null
    var mdName: String? = null
    var mdId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null is rejected for each of the three keys, even though mdName and mdId may
        // be left out entirely.
        0 -> typeData = cartMessageEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "typeData", "tpDt", reader)
        1 -> mdName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mdName", "mdName",
            reader)
        2 -> mdId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mdId", "mdId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a missing "tpDt" is an error here; the other two keys are optional.
    val result = CartMessageModuleEntity(
        typeData = typeData ?: throw Util.missingProperty("typeData", "tpDt", reader)
    )
    // When a key was absent, the property keeps the value from the CartModuleEntity constructor
    // defaults, so reading an object that holds only "tpDt" gives mdId 0.
    result.mdName = mdName ?: result.mdName
    result.mdId = mdId ?: result.mdId
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: CartMessageModuleEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are always written, so passing this output back through fromJson restores
    // mdName and mdId as well.
    writer.beginObject()
    writer.name("tpDt")
    cartMessageEntityAdapter.toJson(writer, value_.typeData)
    writer.name("mdName")
    stringAdapter.toJson(writer, value_.mdName)
    writer.name("mdId")
    intAdapter.toJson(writer, value_.mdId)
    writer.endObject()
  }
}
