/*
 * Reads and writes ZensaRioProductModuleResponse as a JSON object, mapping the keys code and name
 * onto categoryCode and categoryName. fromJson clears one mask bit for each key it meets. If all
 * five keys were seen, it calls the constructor directly. Otherwise it goes through a cached
 * reflective constructor that applies the null defaults for the rest. toJson always emits all five
 * keys in declaration order.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetPaginationResponse
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetProductContentResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ZensaRioProductModuleResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ZensaRioProductModuleResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pagination", "code", "description",
      "name", "productLists")

  private val paginationAdapter: JsonAdapter<WidgetPaginationResponse?> =
      moshi.adapter(WidgetPaginationResponse::class.java, emptySet(), "pagination")

  /**
   * One adapter serves code, description and name because all three are nullable strings, so
   * explicit JSON nulls are accepted.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "categoryCode")

  /**
   * Built from a parameterized List type so that each element goes through the adapter for
   * WidgetProductContentResponse.
   */
  private val productListsAdapter: JsonAdapter<List<WidgetProductContentResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WidgetProductContentResponse::class.java), emptySet(), "productLists")

  @Volatile
  private var constructor: Constructor<ZensaRioProductModuleResponse>? = null

  override fun fromJson(reader: JsonReader): ZensaRioProductModuleResponse {
    // Bits 0 to 4 stand for pagination, code, description, name and productLists, in the order of
    // options; a cleared bit means the key appeared.
    var mask0 = -1
    reader.beginObject()
    var pagination: WidgetPaginationResponse? = null
    var categoryCode: String? = null
    var description: String? = null
    var categoryName: String? = null
    var productLists: List<WidgetProductContentResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pagination = paginationAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          categoryCode = stringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          description = stringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          categoryName = stringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 3).inv()
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          productLists = productListsAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 4).inv()
          mask0 = mask0 and 16.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, meaning every key appeared. A body with
    // only code and name leaves mask0 at 0xfffffff5. Bits 0, 2 and 4 are then still set, so the
    // else branch defaults pagination, description and productLists.
    if (mask0 == 0xffffffe0.toInt()) {
      return ZensaRioProductModuleResponse(
          pagination = pagination,
          categoryCode = categoryCode,
          description = description,
          categoryName = categoryName,
          productLists = productLists
      )
    } else {
      // The List class is cast to carry its element type, which a plain Class cannot express. The
      // lookup matches the constructor that takes the five fields, the mask and the marker.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructor ?: ZensaRioProductModuleResponse::class.java.getDeclaredConstructor(
              WidgetPaginationResponse::class.java, 
              String::class.java, 
              String::class.java, 
              String::class.java, 
              List::class.java as Class<List<WidgetProductContentResponse>?>, 
              Int::class.javaPrimitiveType, 
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
      // Argument order must match the parameter types listed above, with mask0 last before the
      // null marker.
      return localConstructor.newInstance(
          pagination,
          categoryCode,
          description,
          categoryName,
          productLists,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ZensaRioProductModuleResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pagination")
    paginationAdapter.toJson(writer, value.pagination)
    writer.name("code")
    stringAdapter.toJson(writer, value.categoryCode)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("name")
    stringAdapter.toJson(writer, value.categoryName)
    writer.name("productLists")
    productListsAdapter.toJson(writer, value.productLists)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ZensaRioProductModuleResponse").append(')') }
}
