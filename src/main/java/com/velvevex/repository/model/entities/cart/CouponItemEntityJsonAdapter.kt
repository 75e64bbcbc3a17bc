/*
 * Converts CouponItemEntity to and from a JSON object with keys "id", "ttl" and "isSelected",
 * where "ttl" carries the title property. fromJson records in a bitmask which keys appeared. When
 * all three appeared it calls the constructor directly; otherwise it passes the mask to the
 * synthetic defaults constructor, found once by reflection and cached, so absent properties get
 * their declared defaults. toJson writes all three keys, including nulls.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponItemEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CouponItemEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "ttl", "isSelected")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSelected")

  /**
   * Cache for the reflective constructor. If two threads miss at once, each looks it up and stores
   * an equivalent constructor, so the race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CouponItemEntity>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CouponItemEntity").append(')') }

  override fun fromJson(reader: JsonReader): CouponItemEntity {
    var id: String? = null
    var title: String? = null
    var isSelected: Boolean? = null
    // Every bit starts set, and reading a key clears its bit even when the value is JSON null, so
    // an explicit null replaces the default. Example: with only "id" present, the mask becomes -1
    // and not 1 = -2 (0xfffffffe), and title and isSelected take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          isSelected = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, which means all three keys were read.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CouponItemEntity(
        id = id,
        title = title,
        isSelected = isSelected
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CouponItemEntity> = this.constructorRef ?:
          CouponItemEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Arguments must follow the parameter types looked up above: the three values, then the
      // mask, then null for the marker.
      return localConstructor.newInstance(
          id,
          title,
          isSelected,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CouponItemEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("ttl")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("isSelected")
    nullableBooleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
