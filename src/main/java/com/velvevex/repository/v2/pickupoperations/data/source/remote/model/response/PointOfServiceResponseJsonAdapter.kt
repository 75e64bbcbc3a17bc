/*
 * Converts PointOfServiceResponse to and from a JSON object with twelve known keys. While reading,
 * fromJson fills one local per key and clears a bit in a mask for each key it meets. It then
 * builds the object in one of two ways. If every key was present, it calls the constructor
 * directly. Otherwise it calls the Kotlin defaults constructor, found by reflection and cached, so
 * that absent fields take their declared defaults. Writing emits all twelve keys in a fixed order
 * through the shared per-type adapters.
 */
package com.velvevex.repository.v2.pickupoperations.data.source.remote.model.response

import com.velvevex.repository.data.store.source.remote.model.response.PlusStoreResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PointOfServiceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PointOfServiceResponse>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the indices in
   * fromJson's when branches; for example, "plusStore" at position 11 lands in branch 11.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "availableInStore", "cityCode",
      "cityName", "displayName", "latitude", "longitude", "phone", "posCode", "store", "storeName",
      "plusStore")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  /**
   * javaObjectType asks for boxed Boolean, so a JSON null decodes to null instead of failing on a
   * primitive; the Double adapter below does the same.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "availableInStore")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  private val nullablePlusStoreResponseAdapter: JsonAdapter<PlusStoreResponse?> =
      moshi.adapter(PlusStoreResponse::class.java, emptySet(), "plusStoreResponse")

  /**
   * Holds the reflectively found defaults constructor after its first use. Concurrent first calls
   * may each look it up, and the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<PointOfServiceResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PointOfServiceResponse)"

  override fun fromJson(reader: JsonReader): PointOfServiceResponse {
    // Bit i stands for option i. Starting at -1 sets all bits, meaning "not seen"; each key read
    // clears its bit, even when its value is JSON null.
    var _mask = -1
    reader.beginObject()
    var address: String? = null
    var availableInStore: Boolean? = null
    var cityCode: String? = null
    var cityName: String? = null
    var displayName: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var phone: String? = null
    var posCode: String? = null
    var store: String? = null
    var storeName: String? = null
    var plusStore: PlusStoreResponse? = null
    while (reader.hasNext()) {
      // When a key repeats in the input, its branch runs again, so the last value wins.
      when (reader.selectName(options)) {
        0 -> {
          address = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x1.inv()
        }
        1 -> {
          availableInStore = nullableBooleanAdapter.fromJson(reader)
          _mask = _mask and 0x2.inv()
        }
        2 -> {
          cityCode = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x4.inv()
        }
        3 -> {
          cityName = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x8.inv()
        }
        4 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x10.inv()
        }
        5 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
          _mask = _mask and 0x20.inv()
        }
        6 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
          _mask = _mask and 0x40.inv()
        }
        7 -> {
          phone = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x80.inv()
        }
        8 -> {
          posCode = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x100.inv()
        }
        9 -> {
          store = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x200.inv()
        }
        10 -> {
          storeName = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x400.inv()
        }
        11 -> {
          plusStore = nullablePlusStoreResponseAdapter.fromJson(reader)
          _mask = _mask and 0x800.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped to keep the reader positioned at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff000 means the low twelve bits are all cleared, that is, every key appeared. Example:
    // input with only address and phone gives -1 with bits 0x1 and 0x80 cleared, which is
    // 0xffffff7e, so the defaults branch is taken.
    if (_mask == 0xfffff000.toInt()) {
      return PointOfServiceResponse(
          address = address,
          availableInStore = availableInStore,
          cityCode = cityCode,
          cityName = cityName,
          displayName = displayName,
          latitude = latitude,
          longitude = longitude,
          phone = phone,
          posCode = posCode,
          store = store,
          storeName = storeName,
          plusStoreResponse = plusStore
      )
    } else {
      // The defaults constructor takes the twelve properties, then the int mask, then a marker
      // slot. It is looked up only when constructorRef is still null.
      val localConstructor: Constructor<PointOfServiceResponse> = this.constructorRef ?:
          PointOfServiceResponse::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, String::class.java, PlusStoreResponse::class.java, Int::class.javaPrimitiveType
          , Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits still set in _mask tell the constructor to use the default value for that parameter
      // and ignore the null passed here. The final null fills the marker slot.
      return localConstructor.newInstance(
          address,
          availableInStore,
          cityCode,
          cityName,
          displayName,
          latitude,
          longitude,
          phone,
          posCode,
          store,
          storeName,
          plusStore,
          _mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PointOfServiceResponse?) {
    // A null top-level value is rejected; nullable callers have to wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null. Whether null entries actually appear in
    // the output depends on the writer's serializeNulls setting.
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.name("availableInStore")
    nullableBooleanAdapter.toJson(writer, value.availableInStore)
    writer.name("cityCode")
    nullableStringAdapter.toJson(writer, value.cityCode)
    writer.name("cityName")
    nullableStringAdapter.toJson(writer, value.cityName)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value.longitude)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("posCode")
    nullableStringAdapter.toJson(writer, value.posCode)
    writer.name("store")
    nullableStringAdapter.toJson(writer, value.store)
    writer.name("storeName")
    nullableStringAdapter.toJson(writer, value.storeName)
    writer.name("plusStore")
    nullablePlusStoreResponseAdapter.toJson(writer, value.plusStoreResponse)
    writer.endObject()
  }
}
