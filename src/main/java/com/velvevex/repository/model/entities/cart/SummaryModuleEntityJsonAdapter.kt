/*
 * Converts SummaryModuleEntity to and from JSON. It reads the "tpDt" payload through the
 * SummaryEntity adapter, and the "mdName" and "mdId" keys fill the mdName and mdId properties,
 * which are set on the object after construction. Only "tpDt" is required on read, but toJson
 * writes all three keys every time.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SummaryModuleEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SummaryModuleEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "tpDt",
      "mdName",
      "mdId")

  private val summaryEntityAdapter: JsonAdapter<SummaryEntity> =
      moshi.adapter(SummaryEntity::class.java, emptySet(), "typeData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mdName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "mdId")

  override fun toString(): String = "GeneratedJsonAdapter(SummaryModuleEntity)"

  public override fun fromJson(reader: JsonReader): SummaryModuleEntity {
    var typeData: SummaryEntity? = null
    var mdName: String? = null
    var mdId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for any of the three keys throws, even for the optional ones, because a
        // null is never stored.
        0 -> typeData = summaryEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("typeData", "tpDt", reader)
        1 -> mdName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("mdName", "mdName", reader)
        2 -> mdId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("mdId", "mdId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only typeData goes through the constructor, and an absent "tpDt" throws missingProperty.
    val result = SummaryModuleEntity(
        typeData = typeData ?: throw Util.missingProperty("typeData", "tpDt", reader)
    )
    // For a key that was absent, the Elvis operator keeps whatever value the new object already
    // holds, so a missing "mdName" or "mdId" does not overwrite it with null.
    result.mdName = mdName ?: result.mdName
    result.mdId = mdId ?: result.mdId
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: SummaryModuleEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tpDt")
    summaryEntityAdapter.toJson(writer, value_.typeData)
    writer.name("mdName")
    stringAdapter.toJson(writer, value_.mdName)
    writer.name("mdId")
    intAdapter.toJson(writer, value_.mdId)
    writer.endObject()
  }
}
