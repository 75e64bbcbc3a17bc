/*
 * Converts WidgetResponse to and from JSON objects with Moshi, passing each value to a per-type
 * adapter. fromJson matches keys against a fixed options table and clears one bit in a mask for
 * each key it sees. If all eleven keys appeared, it calls the primary constructor directly.
 * Otherwise it calls the Kotlin defaults constructor through reflection, passing the mask so that
 * absent properties take their declared defaults. That constructor is looked up once and cached.
 * toJson writes the eleven keys back in the same fixed order.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WidgetResponse>() {
  /**
   * The position of each name here is the index selectName returns, and it drives both the when
   * branch and the bit cleared for that key, so reordering this list changes which property a key
   * fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentIds",
      "recommendationId", "recommendationType", "position", "viewProperties", "widgetHeader",
      "showAllWidgetContentNavigation", "widgetType", "banners", "products", "showcaseProductTags")

  /**
   * Shared by contentIds and position.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "contentIds")

  /**
   * javaObjectType asks for boxed Integer so that JSON null can be read. The adapter is shared by
   * recommendationId, recommendationType and widgetType.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "recommendationId")

  private val widgetViewPropertiesAdapter: JsonAdapter<WidgetViewProperties?> =
      moshi.adapter(WidgetViewProperties::class.java, emptySet(), "widgetViewProperties")

  private val widgetHeaderResponseAdapter: JsonAdapter<WidgetHeaderResponse?> =
      moshi.adapter(WidgetHeaderResponse::class.java, emptySet(), "widgetHeaderResponse")

  private val widgetNavigationResponseAdapter: JsonAdapter<WidgetNavigationResponse?> =
      moshi.adapter(WidgetNavigationResponse::class.java, emptySet(), "showAllWidgetContentNavigation")

  /**
   * Types.newParameterizedType builds the full List<WidgetBannerContentResponse> type so Moshi
   * knows the element type, which List::class alone cannot carry.
   */
  private val bannerListAdapter: JsonAdapter<List<WidgetBannerContentResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WidgetBannerContentResponse::class.java), emptySet(), "banners")

  private val productListAdapter: JsonAdapter<List<WidgetProductContentResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WidgetProductContentResponse::class.java), emptySet(), "products")

  private val showcaseProductTagListAdapter: JsonAdapter<List<WidgetProductTagResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WidgetProductTagResponse::class.java), emptySet(), "showcaseProductTags")

  @Volatile
  private var constructorRef: Constructor<WidgetResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(WidgetResponse)"

  override fun fromJson(reader: JsonReader): WidgetResponse? {
    // Starts with all bits set. Option i clears bit 1 shl i. For example, a payload with only
    // contentIds and widgetType clears 0x1 and 0x80, leaving the mask at 0x81.inv().
    var bitCount: Int = -1
    reader.beginObject()
    var contentIds: String? = null
    var recommendationId: Int? = null
    var recommendationType: Int? = null
    var position: String? = null
    var widgetViewProperties: WidgetViewProperties? = null
    var widgetHeaderResponse: WidgetHeaderResponse? = null
    var showAllWidgetContentNavigation: WidgetNavigationResponse? = null
    var widgetType: Int? = null
    var banners: List<WidgetBannerContentResponse>? = null
    var products: List<WidgetProductContentResponse>? = null
    var showcaseProductTags: List<WidgetProductTagResponse>? = null
    while (reader.hasNext()) {
      // selectName returns the index into options for a known key, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still counts as present, so it clears the bit. A payload with
          // "widgetType": null therefore yields null, not the default -1.
          contentIds = stringAdapter.fromJson(reader)
          bitCount = bitCount and 0x1.inv()
        }
        1 -> {
          recommendationId = nullableIntAdapter.fromJson(reader)
          bitCount = bitCount and 0x2.inv()
        }
        2 -> {
          recommendationType = nullableIntAdapter.fromJson(reader)
          bitCount = bitCount and 0x4.inv()
        }
        3 -> {
          position = stringAdapter.fromJson(reader)
          bitCount = bitCount and 0x8.inv()
        }
        4 -> {
          widgetViewProperties = widgetViewPropertiesAdapter.fromJson(reader)
          bitCount = bitCount and 0x10.inv()
        }
        5 -> {
          widgetHeaderResponse = widgetHeaderResponseAdapter.fromJson(reader)
          bitCount = bitCount and 0x20.inv()
        }
        6 -> {
          showAllWidgetContentNavigation = widgetNavigationResponseAdapter.fromJson(reader)
          bitCount = bitCount and 0x40.inv()
        }
        7 -> {
          widgetType = nullableIntAdapter.fromJson(reader)
          bitCount = bitCount and 0x80.inv()
        }
        8 -> {
          banners = bannerListAdapter.fromJson(reader)
          bitCount = bitCount and 0x100.inv()
        }
        9 -> {
          products = productListAdapter.fromJson(reader)
          bitCount = bitCount and 0x200.inv()
        }
        10 -> {
          showcaseProductTags = showcaseProductTagListAdapter.fromJson(reader)
          bitCount = bitCount and 0x400.inv()
        }
        -1 -> {
          // Both the name and its value must be skipped so that the reader stays on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0x7ff.inv() means all eleven low bits are cleared, which happens only when every key was
    // seen at least once.
    if (bitCount == 0x7ff.inv()) {
      return WidgetResponse(
        contentIds = contentIds,
        recommendationId = recommendationId,
        recommendationType = recommendationType,
        position = position,
        widgetViewProperties = widgetViewProperties,
        widgetHeaderResponse = widgetHeaderResponse,
        showAllWidgetContentNavigation = showAllWidgetContentNavigation,
        widgetType = widgetType,
        banners = banners,
        products = products,
        showcaseProductTags = showcaseProductTags
      )
    } else {
      // The parameter list is the eleven properties, then an int mask, then the
      // default-constructor marker. It must match the defaults constructor Kotlin emits for
      // WidgetResponse, or the lookup throws.
      val localConstructorRef = this.constructorRef
          ?: WidgetResponse::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
              WidgetViewProperties::class.java, WidgetHeaderResponse::class.java,
              WidgetNavigationResponse::class.java, Int::class.javaObjectType,
              List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each bit still set in bitCount tells the constructor to use that property's declared
      // default in place of the passed value. The trailing null fills the marker parameter.
      return localConstructorRef.newInstance(
          contentIds,
          recommendationId,
          recommendationType,
          position,
          widgetViewProperties,
          widgetHeaderResponse,
          showAllWidgetContentNavigation,
          widgetType,
          banners,
          products,
          showcaseProductTags,
          bitCount,
          null)
    }
  }

  /**
   * A null value is rejected here, because null handling is left to a nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: WidgetResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. Whether a null is actually emitted depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("contentIds")
    stringAdapter.toJson(writer, value_.contentIds)
    writer.name("recommendationId")
    nullableIntAdapter.toJson(writer, value_.recommendationId)
    writer.name("recommendationType")
    nullableIntAdapter.toJson(writer, value_.recommendationType)
    writer.name("position")
    stringAdapter.toJson(writer, value_.position)
    // The wire key here is viewProperties, not the Kotlin property name.
    writer.name("viewProperties")
    widgetViewPropertiesAdapter.toJson(writer, value_.widgetViewProperties)
    writer.name("widgetHeader")
    widgetHeaderResponseAdapter.toJson(writer, value_.widgetHeaderResponse)
    writer.name("showAllWidgetContentNavigation")
    widgetNavigationResponseAdapter.toJson(writer, value_.showAllWidgetContentNavigation)
    writer.name("widgetType")
    nullableIntAdapter.toJson(writer, value_.widgetType)
    writer.name("banners")
    bannerListAdapter.toJson(writer, value_.banners)
    writer.name("products")
    productListAdapter.toJson(writer, value_.products)
    writer.name("showcaseProductTags")
    showcaseProductTagListAdapter.toJson(writer, value_.showcaseProductTags)
    writer.endObject()
  }
}
