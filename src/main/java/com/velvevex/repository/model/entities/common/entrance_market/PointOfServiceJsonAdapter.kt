/*
 * Converts PointOfService objects to and from JSON objects with Moshi. The constructor resolves
 * one delegate adapter per kind of value. fromJson reads names in any order into locals and checks
 * the required ones. It then builds the object through a reflectively found constructor that also
 * takes a bit mask. toJson writes all fourteen names in a fixed order. The only shared state is
 * the cached constructor, which the first fromJson call to reach the end of an object fills in.
 */
package com.velvevex.repository.model.entities.common.entrance_market

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PointOfServiceJsonAdapter : JsonAdapter<PointOfService> {
  /**
   * The order of these names fixes the index that selectName returns, and each index is matched by
   * a branch in fromJson, so any name added or reordered here must be changed there too.
   */
  private val options: JsonReader.Options

  /**
   * Used for the text fields that must be present and non-null: displayName, address, phone, store
   * and posCode.
   */
  private val stringAdapter: JsonAdapter<String>

  /**
   * Serves the optional text fields cityName, cityCode, estimatedPickupHours, message and
   * storeName; a JSON null just leaves the field null.
   */
  private val nullableStringAdapter: JsonAdapter<String?>

  private val nullableBooleanAdapter: JsonAdapter<Boolean?>

  /**
   * Requested for the primitive double type and used for latitude and longitude; fromJson rejects
   * a null result from it.
   */
  private val doubleAdapter: JsonAdapter<Double>

  /**
   * Filled lazily by fromJson; it is volatile so that a constructor stored by one thread is
   * visible to others, and a thread that still sees null just looks it up again.
   */
  @Volatile
  private var constructorRef: Constructor<PointOfService>? = null

  constructor(moshi: Moshi) : super() {
    this.options = JsonReader.Options.of("displayName", "address", "phone", "store", "cityName", "cityCode",
        "availableInStore", "estimatedPickupHours", "message", "posCode", "latitude", "longitude",
        "storeName", "isSelected")
    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "displayName")
    this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "cityName")
    this.nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "availableInStore")
    this.doubleAdapter = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "latitude")
  }

  /**
   * The 36 is only an initial capacity hint for the builder.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PointOfService").append(')')
    }

  /**
   * Required fields throw unexpectedNull when the JSON holds an explicit null, and missingProperty
   * when the name never appears. For example, {"displayName":null} fails at once, while
   * {"displayName":"A"} is read in full and then fails for address.
   */
  override fun fromJson(reader: JsonReader): PointOfService {
    var displayName: String? = null
    var address: String? = null
    var phone: String? = null
    var store: String? = null
    var cityName: String? = null
    var cityCode: String? = null
    var availableInStore: Boolean? = null
    var estimatedPickupHours: String? = null
    var message: String? = null
    var posCode: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var storeName: String? = null
    var isSelected: Boolean? = null
    // Bit i stands for constructor parameter i; starting at -1 sets all 32 bits, and only the
    // isSelected branch clears one.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that appears twice is read again, and the later value replaces the earlier one.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a whole nested object or array as well as a single scalar.
          reader.skipValue()
        }
        0 -> {
          displayName = this.stringAdapter.fromJson(reader)
          if (displayName == null) {
            throw Util.unexpectedNull("displayName", "displayName", reader)
          }
        }
        1 -> {
          address = this.stringAdapter.fromJson(reader)
          if (address == null) {
            throw Util.unexpectedNull("address", "address", reader)
          }
        }
        2 -> {
          phone = this.stringAdapter.fromJson(reader)
          if (phone == null) {
            throw Util.unexpectedNull("phone", "phone", reader)
          }
        }
        3 -> {
          store = this.stringAdapter.fromJson(reader)
          if (store == null) {
            throw Util.unexpectedNull("store", "store", reader)
          }
        }
        4 -> cityName = this.nullableStringAdapter.fromJson(reader)
        5 -> cityCode = this.nullableStringAdapter.fromJson(reader)
        6 -> availableInStore = this.nullableBooleanAdapter.fromJson(reader)
        7 -> estimatedPickupHours = this.nullableStringAdapter.fromJson(reader)
        8 -> message = this.nullableStringAdapter.fromJson(reader)
        9 -> {
          posCode = this.stringAdapter.fromJson(reader)
          if (posCode == null) {
            throw Util.unexpectedNull("posCode", "posCode", reader)
          }
        }
        10 -> {
          latitude = this.doubleAdapter.fromJson(reader)
          if (latitude == null) {
            throw Util.unexpectedNull("latitude", "latitude", reader)
          }
        }
        11 -> {
          longitude = this.doubleAdapter.fromJson(reader)
          if (longitude == null) {
            throw Util.unexpectedNull("longitude", "longitude", reader)
          }
        }
        12 -> storeName = this.nullableStringAdapter.fromJson(reader)
        13 -> {
          isSelected = this.nullableBooleanAdapter.fromJson(reader)
          // Clear the isSelected bit so the constructor does not apply its default
          mask0 = mask0 and 0xffffdfff.toInt()
        }
      }
    }
    reader.endObject()
    var localConstructorRef = this.constructorRef
    if (localConstructorRef == null) {
      // The parameter list is the fourteen fields in declaration order, then an Int for the mask
      // and the marker type. This matches the synthetic constructor that Kotlin generates for
      // classes with default parameter values.
      localConstructorRef = PointOfService::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType,
          String::class.java,
          Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          )
      this.constructorRef = localConstructorRef
    }
    // Required values are checked in parameter order, so the first absent one in that order is
    // reported; the final null fills the marker parameter.
    return localConstructorRef.newInstance(
        displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
        address ?: throw Util.missingProperty("address", "address", reader),
        phone ?: throw Util.missingProperty("phone", "phone", reader),
        store ?: throw Util.missingProperty("store", "store", reader),
        cityName,
        cityCode,
        availableInStore,
        estimatedPickupHours,
        message,
        posCode ?: throw Util.missingProperty("posCode", "posCode", reader),
        latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        storeName,
        isSelected,
        mask0,
        null
    )
  }

  /**
   * Every field is written in the same order as the options list, and nullable fields are passed
   * to their adapters as null when unset.
   */
  override fun toJson(writer: JsonWriter, value: PointOfService?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    this.stringAdapter.toJson(writer, value.displayName)
    writer.name("address")
    this.stringAdapter.toJson(writer, value.address)
    writer.name("phone")
    this.stringAdapter.toJson(writer, value.phone)
    writer.name("store")
    this.stringAdapter.toJson(writer, value.store)
    writer.name("cityName")
    this.nullableStringAdapter.toJson(writer, value.cityName)
    writer.name("cityCode")
    this.nullableStringAdapter.toJson(writer, value.cityCode)
    writer.name("availableInStore")
    this.nullableBooleanAdapter.toJson(writer, value.availableInStore)
    writer.name("estimatedPickupHours")
    this.nullableStringAdapter.toJson(writer, value.estimatedPickupHours)
    writer.name("message")
    this.nullableStringAdapter.toJson(writer, value.message)
    writer.name("posCode")
    this.stringAdapter.toJson(writer, value.posCode)
    writer.name("latitude")
    this.doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    this.doubleAdapter.toJson(writer, value.longitude)
    writer.name("storeName")
    this.nullableStringAdapter.toJson(writer, value.storeName)
    writer.name("isSelected")
    this.nullableBooleanAdapter.toJson(writer, value.isSelected)
    writer.endObject()
  }
}
