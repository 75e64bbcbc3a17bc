/*
 * Reads and writes a CouponResponse, handing each list element to the CouponItem adapter that
 * Moshi resolves for List<CouponItem>. A missing Coupons key yields an empty list, while an
 * explicit JSON null yields null.
 */
package com.velvevex.repository.model.entities.account.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * @see com.velvevex.repository.model.entities.account.coupon.CouponResponse
 */
class CouponResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CouponResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Coupons")

  /**
   * This is built from a parameterized List type so that Moshi can find an adapter for the
   * elements.
   */
  private val nullableListOfCouponItemAdapter: JsonAdapter<List<CouponItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CouponItem::class.java), emptySet(),
      "coupons")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CouponResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CouponResponse {
    var _reader = reader
        var coupons: List<CouponItem>? = emptyList()

    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          coupons = nullableListOfCouponItemAdapter.fromJson(_reader)
        }

        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // Both calls are needed: skipName drops the unmatched key and skipValue drops its whole
          // value, including any nested objects.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return CouponResponse(
        coupons = coupons
    )
  }

  override fun toJson(writer: JsonWriter, value_: CouponResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Coupons")
    nullableListOfCouponItemAdapter.toJson(writer, value_.coupons)
    writer.endObject()
  }
}
