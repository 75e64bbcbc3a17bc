/*
 * Moshi adapter that converts LocationDto to and from JSON. fromJson matches keys through the
 * options table, skips unknown keys and rejects explicit nulls. It records in mask0 whether code
 * appeared, then chooses a constructor. When code is present it calls the normal constructor.
 * Otherwise it calls the synthetic defaulting constructor through reflection, which fills in
 * code's default. toJson always writes all four fields in a fixed order.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationDtoJsonAdapter(
     moshi: Moshi
) : JsonAdapter<LocationDto>() {
   /**
    * selectName returns indices 0–3 in this order, and the when branches in fromJson depend on
    * that mapping.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("code", "isShippingAddress",
      "isBillingAddress", "storeId")

   /**
    * One String adapter serves both code and storeId.
    */
   private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "code")

   private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isShippingAddress")

   /**
    * Volatile so a cached constructor becomes visible to other threads; concurrent first calls
    * just repeat the lookup.
    */
   @Volatile
   private var constructorRef: Constructor<LocationDto>? = null

   override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LocationDto").append(')') }

   override fun fromJson(reader: JsonReader): LocationDto {
      // -2 once "code" has been read; only "code" has a default value
      var mask0: Int = -1
      reader.beginObject()
      var code: String? = null
      var isShippingAddress: Boolean? = null
      var isBillingAddress: Boolean? = null
      var storeId: String? = null
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // selectName gave -1 for an unrecognised key, so both the key and its whole value
               // are discarded.
               reader.skipName()
               reader.skipValue()
            }

            0 -> {
               // A repeated key overwrites the earlier value, so the last occurrence wins.
               code = stringAdapter.fromJson(reader)
               if (code == null) {
                  throw Util.unexpectedNull("code", "code", reader)
               }
               mask0 = -2
            }

            1 -> {
               isShippingAddress = booleanAdapter.fromJson(reader)
               if (isShippingAddress == null) {
                  throw Util.unexpectedNull("isShippingAddress", "isShippingAddress",
                      reader)
               }
            }

            2 -> {
               isBillingAddress = booleanAdapter.fromJson(reader)
               if (isBillingAddress == null) {
                  throw Util.unexpectedNull("isBillingAddress", "isBillingAddress", reader)
               }
            }

            3 -> {
               storeId = stringAdapter.fromJson(reader)
               if (storeId == null) {
                  throw Util.unexpectedNull("storeId", "storeId", reader)
               }
            }
         }
      }
      reader.endObject()
      // Example: for {"isShippingAddress":true,"isBillingAddress":false,"storeId":"s"} mask0 stays
      // -1, so the else branch runs and code gets its default.
      if (mask0 == -2) {
         return LocationDto(code as String,
             isShippingAddress ?: throw Util.missingProperty("isShippingAddress",
             "isShippingAddress", reader),
             isBillingAddress ?: throw Util.missingProperty("isBillingAddress",
             "isBillingAddress", reader),
             storeId ?: throw Util.missingProperty("storeId", "storeId", reader))
      } else {
         // Looks up the synthetic constructor once, with the four fields plus the mask int and the
         // marker type, then reuses the cached result.
         val localConstructor: Constructor<LocationDto> = this.constructorRef ?: LocationDto::class.java.getDeclaredConstructor(String::class.java, Boolean::class.java, Boolean::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
         // code is null here; the still-set bit 0 of mask0 makes the constructor use the default,
         // and the trailing null fills the marker parameter.
         return localConstructor.newInstance(code,
             isShippingAddress ?: throw Util.missingProperty("isShippingAddress", "isShippingAddress",
             reader),
             isBillingAddress ?: throw Util.missingProperty("isBillingAddress", "isBillingAddress",
             reader),
             storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
             mask0,
             null)
      }
   }

   override fun toJson(writer: JsonWriter, value_: LocationDto?) {
      // Null values are rejected here; nullable output needs the nullSafe() wrapper.
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("code")
      stringAdapter.toJson(writer, value_.code)
      writer.name("isShippingAddress")
      booleanAdapter.toJson(writer, value_.isShippingAddress)
      writer.name("isBillingAddress")
      booleanAdapter.toJson(writer, value_.isBillingAddress)
      writer.name("storeId")
      stringAdapter.toJson(writer, value_.storeId)
      writer.endObject()
   }
}
