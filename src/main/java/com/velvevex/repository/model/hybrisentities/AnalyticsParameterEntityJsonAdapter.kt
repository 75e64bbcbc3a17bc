/*
 * Maps AnalyticsParameterEntity to and from a JSON object with seven optional fields. fromJson
 * keeps a bitmask in which each field owns the bit for its options index, and reading that field
 * clears the bit. If all seven fields appear, it calls the constructor directly. Otherwise it
 * calls the Kotlin defaults constructor by reflection and passes the mask, so absent fields take
 * their declared defaults. That constructor is looked up once and cached in constructorRef. toJson
 * writes the seven names in a fixed order, and whether null values appear depends on the writer's
 * null setting.
 */
package com.velvevex.repository.model.hybrisentities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AnalyticsParameterEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<AnalyticsParameterEntity>() {
  /**
   * Index i here clears bit 1 shl i in fromJson; for example, shippingTier at index 4 clears 0x10.
   * Reordering this list changes the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryType",
      "totalDiscount", "voucherCode", "shipping", "shippingTier", "shippingDatePrefer",
      "shippingHourPrefer")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "deliveryType")

  /**
   * javaObjectType asks for boxed Double, so a JSON null can come back as null; totalDiscount and
   * shipping share this adapter.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "totalDiscount")

  /**
   * A parameterized List<String> type keeps the element type that a raw List class would lose.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "voucherCode")

  /**
   * Volatile makes a constructor cached on one thread visible to others; a race between threads
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AnalyticsParameterEntity>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AnalyticsParameterEntity").append(
      ')') }

  override fun fromJson(reader: JsonReader): AnalyticsParameterEntity {
    // Starts with every bit set (-1 is 0xffffffff), meaning no field seen yet.
    var result = -1
    var deliveryType: String? = null
    var totalDiscount: Double? = null
    var voucherCode: List<String>? = null
    var shipping: Double? = null
    var shippingTier: String? = null
    var shippingDatePrefer: String? = null
    var shippingHourPrefer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            deliveryType = nullableStringAdapter.fromJson(reader)
            // The bit is cleared even when the value read is null, so an explicit null counts as
            // present and overrides the default.
            result = result and 0x1.inv()
        }
        1 -> {
            totalDiscount = nullableDoubleAdapter.fromJson(reader)
            result = result and 0x2.inv()
        }
        2 -> {
            voucherCode = nullableListOfStringAdapter.fromJson(reader)
            result = result and 0x4.inv()
        }
        3 -> {
            shipping = nullableDoubleAdapter.fromJson(reader)
            result = result and 0x8.inv()
        }
        4 -> {
            shippingTier = nullableStringAdapter.fromJson(reader)
            result = result and 0x10.inv()
        }
        5 -> {
            shippingDatePrefer = nullableStringAdapter.fromJson(reader)
            result = result and 0x20.inv()
        }
        6 -> {
            shippingHourPrefer = nullableStringAdapter.fromJson(reader)
            result = result and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all seven fields read, only the low seven bits are clear: 0xffffffff with 0x7f cleared
    // is 0xffffff80. A missing voucherCode leaves bit 0x4 set, which gives 0xffffff84 and takes
    // the reflective path.
    if (result == 0xffffff80.toInt()) {
      // All parameters match the constructor's positional parameters, call it directly.
      return AnalyticsParameterEntity(
          deliveryType = deliveryType,
          totalDiscount = totalDiscount,
          voucherCode = voucherCode,
          shipping = shipping,
          shippingTier = shippingTier,
          shippingDatePrefer = shippingDatePrefer,
          shippingHourPrefer = shippingHourPrefer
      )
    }
    // Reflectively invoke the synthetic defaults constructor if we haven't seen all arguments.
    val localConstructor: Constructor<AnalyticsParameterEntity> =
        this.constructorRef ?: AnalyticsParameterEntity::class.java.getDeclaredConstructor(String::class.java,
        Double::class.javaObjectType, List::class.java, Double::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Storing the constructor here lets later partial objects skip getDeclaredConstructor.
        this.constructorRef = it
    }
    // Arguments follow declaration order, then the mask, then null for the marker slot; each set
    // bit makes the constructor use that parameter's default instead of the passed value.
    return localConstructor.newInstance(
        /* deliveryType =  */
        deliveryType,
        /* totalDiscount =  */
        totalDiscount,
        /* voucherCode =  */
        voucherCode,
        /* shipping =  */
        shipping,
        /* shippingTier =  */
        shippingTier,
        /* shippingDatePrefer =  */
        shippingDatePrefer,
        /* shippingHourPrefer =  */
        shippingHourPrefer,
        result,
        null,
    )
  }

  override fun toJson(writer: JsonWriter, value_: AnalyticsParameterEntity?) {
    // Null input is rejected, so writing nullable values needs a wrapped adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deliveryType")
    nullableStringAdapter.toJson(writer, value_.deliveryType)
    writer.name("totalDiscount")
    nullableDoubleAdapter.toJson(writer, value_.totalDiscount)
    writer.name("voucherCode")
    nullableListOfStringAdapter.toJson(writer, value_.voucherCode)
    writer.name("shipping")
    nullableDoubleAdapter.toJson(writer, value_.shipping)
    writer.name("shippingTier")
    nullableStringAdapter.toJson(writer, value_.shippingTier)
    writer.name("shippingDatePrefer")
    nullableStringAdapter.toJson(writer, value_.shippingDatePrefer)
    writer.name("shippingHourPrefer")
    nullableStringAdapter.toJson(writer, value_.shippingHourPrefer)
    writer.endObject()
  }
}
