/*
 * Converts RefundBalanceEntity to and from a JSON object with Moshi. Each property goes through a
 * nullable adapter fetched from the Moshi instance at construction. fromJson records in a bit mask
 * which defaultable keys appeared. It then calls the plain constructor when all of them did, or a
 * cached reflective defaults constructor otherwise. toJson writes the same six keys that fromJson
 * reads.
 */
package com.velvevex.repository.model.entities.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefundBalanceEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefundBalanceEntity>() {
  /**
   * Each name's position is the index that selectName returns and that fromJson's branches match,
   * so reordering names means renumbering those branches. The first key is "balanceAmaount" as
   * written, and toJson writes that same key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("balanceAmaount",
      "balanceFormattedValue", "isUsable", "maxSpendableAmount", "payAllActive", "cheque")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "balanceAmount")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "balanceFormattedValue")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isUsable")

  private val nullableRefundBalancePointAdapter: JsonAdapter<RefundBalancePoint?> =
      moshi.adapter(RefundBalancePoint::class.java, emptySet(), "cheque")

  /**
   * Looked up once, on first need; if two threads race, the lookup is only repeated and either
   * stored result works.
   */
  @Volatile
  private var constructorRef: Constructor<RefundBalanceEntity>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RefundBalanceEntity").append(')') }

  override fun fromJson(reader: JsonReader): RefundBalanceEntity {
    var balanceAmount: Double? = null
    var balanceFormattedValue: String? = null
    var isUsable: Boolean? = null
    var maxSpendableAmount: Double? = null
    var payAllActive: Boolean? = null
    var cheque: RefundBalancePoint? = null
    // Every bit starts set, and each of the first five properties clears its own bit when its key
    // appears, even with a JSON null value. So a present null overrides the default, while a
    // missing key keeps it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value and leaves the mask unchanged, since its
          // bit is already clear.
          balanceAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001.toInt().inv())
        }
        1 -> {
          balanceFormattedValue = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002.toInt().inv())
        }
        2 -> {
          isUsable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004.toInt().inv())
        }
        3 -> {
          maxSpendableAmount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008.toInt().inv())
        }
        4 -> {
          payAllActive = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000010.toInt().inv())
        }
        // cheque clears no bit, so whether its key appears never affects which constructor is
        // chosen.
        5 -> cheque = nullableRefundBalancePointAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The low five bits are clear only when all five defaultable keys were read; JSON holding just
    // isUsable gives 0xfffffffb and takes the reflective branch.
    if (mask0 == 0xffffffe0.toInt()) {
      return RefundBalanceEntity(
          balanceAmount,
          balanceFormattedValue,
          isUsable,
          maxSpendableAmount,
          payAllActive,
          cheque
      )
    } else {
      // Parameter types must follow property order, then the int mask and Moshi's marker class, to
      // match the constructor Kotlin provides for default arguments.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<RefundBalanceEntity> =
          this.constructorRef ?: RefundBalanceEntity::class.java.getDeclaredConstructor(
              Double::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
              Double::class.javaObjectType, Boolean::class.javaObjectType,
              RefundBalancePoint::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With the isUsable-only mask, bits 0, 1, 3 and 4 are set, so balanceAmount,
      // balanceFormattedValue, maxSpendableAmount and payAllActive take their declared defaults.
      return localConstructor.newInstance(
          balanceAmount,
          balanceFormattedValue,
          isUsable,
          maxSpendableAmount,
          payAllActive,
          cheque,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RefundBalanceEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in name-table order, each value through the adapter that reads it, so a null
    // property is handed to that adapter rather than skipped here.
    writer.beginObject()
    writer.name("balanceAmaount")
    nullableDoubleAdapter.toJson(writer, value_.balanceAmount)
    writer.name("balanceFormattedValue")
    nullableStringAdapter.toJson(writer, value_.balanceFormattedValue)
    writer.name("isUsable")
    nullableBooleanAdapter.toJson(writer, value_.isUsable)
    writer.name("maxSpendableAmount")
    nullableDoubleAdapter.toJson(writer, value_.maxSpendableAmount)
    writer.name("payAllActive")
    nullableBooleanAdapter.toJson(writer, value_.payAllActive)
    writer.name("cheque")
    nullableRefundBalancePointAdapter.toJson(writer, value_.cheque)
    writer.endObject()
  }
}
