/*
 * Converts MarketInfoResponse to and from JSON for Moshi. The nested location object is handed to
 * whatever adapter Moshi provides for LocationInfoResponse. fromJson records in a bitmask which of
 * the two keys appeared. If both did, it builds the object directly; otherwise it uses the Kotlin
 * defaults constructor, looked up once by reflection and kept in constructorRef.
 */
package com.velvevex.repository.data.store.source.remote.model.response

import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationInfoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MarketInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarketInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location", "isPickupActive")

  /**
   * This adapter is fetched from Moshi when the adapter is created, so LocationInfoResponse must
   * be resolvable at that point.
   */
  private val locationAdapter: JsonAdapter<LocationInfoResponse?> =
      moshi.adapter(LocationInfoResponse::class.java, emptySet(), "location")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPickupActive")

  /**
   * Marked volatile so a constructor found on one thread is visible to others. Two threads may
   * both look it up, which only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MarketInfoResponse>? = null

  override fun fromJson(reader: JsonReader): MarketInfoResponse {
    var location: LocationInfoResponse? = null
    var isPickupActive: Boolean? = null
    // Bit 0 stands for location and bit 1 for isPickupActive. A bit still set means that key was
    // absent and its default applies.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            location = locationAdapter.fromJson(reader)
            mask = mask and 0x1.inv()
                }
        1 -> {
            isPickupActive = booleanAdapter.fromJson(reader)
            mask = mask and 0x2.inv()
                }
        -1 -> {
            reader.skipName()
            reader.skipValue()
                }
      }
    }

    reader.endObject()
    // When both keys are read the mask is 0xfffffffc. A body holding only isPickupActive leaves
    // 0xfffffffd, so bit 0 tells the defaults constructor to use null for location.
    if (mask == 0xfffffffc.toInt()) {
      // We found the canonical constructor's parameter types. Use it!
      return MarketInfoResponse(
        location,
        isPickupActive
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef
          ?: MarketInfoResponse::class.java.getDeclaredConstructor(
              
          LocationInfoResponse::class.java,
          Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        location,
        isPickupActive,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MarketInfoResponse?) {
    // Null input throws instead of writing JSON null; callers that need null must wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)

    writer.name("isPickupActive")
    booleanAdapter.toJson(writer, value_.isPickupActive)

    writer.endObject()
  }

  /**
   * The capacity 40 is 21 + 18 + 1, the length of the finished string.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MarketInfoResponse").append(')') }
}
