/*
 * Reads and writes a CouponItem as a JSON object with Moshi. fromJson matches each key against
 * options by index and requires expDate and id to be present and non-null. It leaves tit and txt
 * as empty strings when their keys are absent and skips unknown keys. toJson always writes all
 * four names.
 */
package com.velvevex.repository.model.entities.account.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see com.velvevex.repository.model.entities.account.coupon.CouponItem
 */
class CouponItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CouponItem>() {
  /**
   * The index order here must match the when branches in fromJson: 0 expDate, 1 id, 2 tit, 3 txt.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expDate", "id", "tit", "txt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(), "expDate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
           emptySet(), "tit")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CouponItem").append(')')
  }

  override fun fromJson(reader: JsonReader): CouponItem {
    var _reader = reader
        var expDate: String? = null
        var id: String? = null
        // These start as empty strings, so an absent tit or txt gives "" while an explicit JSON
        // null gives null.
        var tit: String? = ""
        var txt: String? = ""

    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          expDate = stringAdapter.fromJson(_reader)
          // A JSON null for a required field fails here, separately from the missing-key check
          // after the loop.
          if (expDate == null) {
              throw Util.unexpectedNull("expDate", "expDate", _reader)
          }
        }

        1 -> {
          id = stringAdapter.fromJson(_reader)
          if (id == null) {
              throw Util.unexpectedNull("id", "id", _reader)
          }
        }

        2 -> {
          tit = nullableStringAdapter.fromJson(_reader)
        }

        3 -> {
          txt = nullableStringAdapter.fromJson(_reader)
        }

        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return CouponItem(
        expDate = expDate ?: throw Util.missingProperty("expDate", "expDate", _reader),
        id = id ?: throw Util.missingProperty("id", "id", _reader),
        tit = tit,
        txt = txt
    )
  }

  override fun toJson(writer: JsonWriter, value_: CouponItem?) {
    if (value_ == null) {
      // A null CouponItem must go through nullSafe(), because this adapter always writes an
      // object.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expDate")
    stringAdapter.toJson(writer, value_.expDate)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("tit")
    nullableStringAdapter.toJson(writer, value_.tit)
    writer.name("txt")
    nullableStringAdapter.toJson(writer, value_.txt)
    writer.endObject()
  }
}
