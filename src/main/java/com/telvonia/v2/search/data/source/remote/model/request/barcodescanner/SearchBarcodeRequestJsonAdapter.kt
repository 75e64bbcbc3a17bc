/*
 * Moshi adapter that converts SearchBarcodeRequest to and from a JSON object with two string
 * fields. fromJson matches each name against `options`, skips unknown names, and throws if either
 * field is null or absent. toJson always writes both fields, barcode first.
 */
package com.telvonia.v2.search.data.source.remote.model.request.barcodescanner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SearchBarcodeRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchBarcodeRequest>() {
  /**
   * The order here fixes selectName's results: "barcode" is 0 and "storeId" is 1. Any other name
   * gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("barcode", "storeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "barcode")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SearchBarcodeRequest").append(')') }

  public override fun fromJson(reader: JsonReader): SearchBarcodeRequest {
    // Null here means "not seen yet". If a name repeats, the later value overwrites the earlier
    // one.
    var barcode: String? = null
    var storeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> barcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcode",
            "barcode", reader)

        1 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"barcode":"x"} reaches this point with storeId still null and fails with
    // missingProperty. An explicit "storeId":null would already have failed with unexpectedNull.
    return SearchBarcodeRequest(
        barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader),
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
    )
  }

  /**
   * A null request throws. Callers that allow nulls must use nullSafe() on this adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: SearchBarcodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("barcode")
    stringAdapter.toJson(writer, value_.barcode)
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.endObject()
  }
}
