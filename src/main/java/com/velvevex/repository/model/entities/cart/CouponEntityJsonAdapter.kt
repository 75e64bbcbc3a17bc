/*
 * Converts CouponEntity to and from JSON through a single nullable couponsList key. Reading skips
 * unknown keys and never throws for a missing or null list. Writing always emits the couponsList
 * name.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * ℹ️ Moshi generated --> Please never modify this class!
 */
class CouponEntityJsonAdapter(moshi: Moshi): JsonAdapter<CouponEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("couponsList")
  
  private val nullableListOfCouponItemEntityAdapter: JsonAdapter<List<CouponItemEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CouponItemEntity::class.java),
      emptySet(), "couponsList")
  
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CouponEntity").append(')')
  }
  
  override fun fromJson(reader: JsonReader): CouponEntity? {
    var couponsList: List<CouponItemEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check: an explicit null and an absent key both leave couponsList null.
        // If the key repeats, the last occurrence wins.
        0 -> couponsList = nullableListOfCouponItemEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor has no default for couponsList, so null is passed explicitly when the key
    // was not seen.
    return CouponEntity(
        couponsList = couponsList
    )
  }
  
  override fun toJson(writer: JsonWriter, value_: CouponEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("couponsList")
        // A null list is handed to the nullable adapter rather than rejected.
        nullableListOfCouponItemEntityAdapter.toJson(writer, value_.couponsList)
        writer.endObject()
  }
}
