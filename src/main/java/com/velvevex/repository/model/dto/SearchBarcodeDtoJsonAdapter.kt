/*
 * Serializes SearchBarcodeDto as a JSON object with barcode and storeId strings and parses it
 * back. Parsing accepts any key order and extra keys, but throws if either member is null or
 * absent. Writing a null DTO throws NullPointerException unless the adapter is wrapped with
 * nullSafe().
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SearchBarcodeDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchBarcodeDto>() {
  @JvmField val options: JsonReader.Options = JsonReader.Options.of("barcode", "storeId")

  /**
   * Shared by both members; the lookup passes the name barcode, but storeId is read and written
   * through it too.
   */
  @JvmField val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "barcode")

  /**
   * 38 = 21 + 16 for SearchBarcodeDto + 1.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SearchBarcodeDto").append(')') }

  public override fun fromJson(reader: JsonReader): SearchBarcodeDto {
    var barcode: String? = null
    var storeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> barcode =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcode", "barcode",
            reader)
        1 -> storeId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "storeId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its whole value, including any nested object or array, are consumed so
          // the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchBarcodeDto(
        barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader),
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, dto: SearchBarcodeDto?) {
    if (dto == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("barcode")
    stringAdapter.toJson(writer, dto.barcode)
    writer.name("storeId")
    stringAdapter.toJson(writer, dto.storeId)
    writer.endObject()
  }
}
