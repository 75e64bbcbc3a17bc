/*
 * Converts OrdersRequest to and from JSON with Moshi, reading the five known keys in any order and
 * skipping the rest. While reading, an int bitmask records whether the optional status key was
 * seen. If it was seen, the primary constructor runs; if not, a default-argument constructor
 * supplies the Kotlin default. That constructor is found by reflection and cached after the first
 * lookup. Writing emits all five keys in a fixed order.
 */
package com.velvevex.repository.data.orders.source.remote.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrdersRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersRequest>() {
  /**
   * Indices here match the when branches 0 to 4 in fromJson; selectName returns -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("storeId", "interval",
      "currentPage", "filterQuery", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "statusFilterValue")

  /**
   * Volatile so a constructor found on one thread is seen by others; two threads may both look it
   * up, which only repeats the same work.
   */
  @Volatile
  private var cachedConstructor: Constructor<OrdersRequest>? = null

  override fun fromJson(reader: JsonReader): OrdersRequest {
    var storeId: String? = null
    var interval: String? = null
    var page: Int? = null
    var searchFilterQuery: String? = null
    var statusFilterValue: String? = null
    // All bits set means every parameter takes its default; only bit 4, for statusFilterValue, is
    // ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here; an absent key is caught after the loop as a missing
          // property.
          storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "storeId",
              reader)
        }
        1 -> {
          interval = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interval",
              "interval", reader)
        }
        2 -> {
          page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "currentPage",
              reader)
        }
        3 -> {
          searchFilterQuery = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("searchFilterQuery", "filterQuery", reader)
        }
        4 -> {
          statusFilterValue = nullableStringAdapter.fromJson(reader)
          // 0xffffffef has every bit set except 0x10, so this clears bit 4 and marks status as
          // supplied, even when its value is JSON null.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With status present, mask0 is 0xffffffef and the primary constructor runs; without it, mask0
    // stays -1 and the default constructor fills status.
    if (mask0 == 0xffffffef.toInt()) {
      return OrdersRequest(
          storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
          interval = interval ?: throw Util.missingProperty("interval", "interval", reader),
          page = page ?: throw Util.missingProperty("page", "currentPage", reader),
          searchFilterQuery = searchFilterQuery ?: throw Util.missingProperty("searchFilterQuery",
              "filterQuery", reader),
          statusFilterValue = statusFilterValue
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = cachedConstructor
      val constructorToUse: Constructor<OrdersRequest> =
          if (localConstructor == null) {
            // The default-argument constructor takes the five fields, then the int mask, then the
            // marker, in exactly this order.
            val newConstructor = OrdersRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.cachedConstructor = newConstructor
            newConstructor
          } else {
            localConstructor
          }
      return constructorToUse.newInstance(
          storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
          interval ?: throw Util.missingProperty("interval", "interval", reader),
          page ?: throw Util.missingProperty("page", "currentPage", reader),
          searchFilterQuery ?: throw Util.missingProperty("searchFilterQuery", "filterQuery", reader),
          statusFilterValue,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrdersRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.name("interval")
    stringAdapter.toJson(writer, value_.interval)
    writer.name("currentPage")
    intAdapter.toJson(writer, value_.page)
    writer.name("filterQuery")
    stringAdapter.toJson(writer, value_.searchFilterQuery)
    // A null status is written through nullValue, so whether the key appears depends on the
    // writer's serializeNulls setting.
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.statusFilterValue)
    writer.endObject()
  }

  /**
   * Capacity 35 is the exact length of GeneratedJsonAdapter(OrdersRequest): 21 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OrdersRequest").append(')') }}
