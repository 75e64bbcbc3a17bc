/*
 * Converts ILst to and from a JSON object with three members: "cmt" read as a boolean, and "iId"
 * and "qty" read as strings. Two Moshi adapters, one per value type, are fetched once at
 * construction and reused on every call. Reading fills three nullable locals in whatever key order
 * the JSON uses, then requires all three. Writing emits them in the fixed order cmt, iId, qty.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ILstJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ILst>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cmt", "iId", "qty")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "cmt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "iId")

  override fun toString(): String = "GeneratedJsonAdapter(ILst)"

  override fun fromJson(reader: JsonReader): ILst {
    var cmt: Boolean? = null
    var iId: String? = null
    var qty: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the options table: 0 is cmt, 1 is iId and 2 is qty, while -1 is any other
      // key.
      when (reader.selectName(options)) {
        0 -> {
          cmt = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cmt", "cmt", reader)
        }
        1 -> {
          iId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iId", "iId", reader)
        }
        2 -> {
          qty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qty", "qty", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON object missing any of the three keys, for example one lacking qty, makes
    // missingProperty throw here.
    return ILst(
      cmt = cmt ?: throw Util.missingProperty("cmt", "cmt", reader),
      iId = iId ?: throw Util.missingProperty("iId", "iId", reader),
      qty = qty ?: throw Util.missingProperty("qty", "qty", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ILst?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cmt")
    booleanAdapter.toJson(writer, value.cmt)
    writer.name("iId")
    stringAdapter.toJson(writer, value.iId)
    writer.name("qty")
    stringAdapter.toJson(writer, value.qty)
    writer.endObject()
  }
}
