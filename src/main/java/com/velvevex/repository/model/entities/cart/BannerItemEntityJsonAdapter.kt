/*
 * Converts BannerItemEntity to and from JSON with Moshi. fromJson matches each key against options
 * and hands its value to a typed delegate adapter built once in the constructor. It records in
 * mask0 which defaulted parameters were seen, then calls the primary constructor or the reflective
 * default-filling one cached in constructorRef. toJson writes the seventeen keys in the same
 * order. The options list, the when branches and the mask bits share one index per property.
 */
package com.velvevex.repository.model.entities.cart

import com.velvevex.repository.data.homeV2.source.remote.model.response.QuantityPickerPropertiesResponse
import com.velvevex.repository.domain.widgets.model.Facets
import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannerItemEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerItemEntity>() {
  /**
   * selectName returns a position in this list, so branch n in fromJson and mask bit n both refer
   * to the nth name. Reordering or inserting a name here means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price",
      "unitPrice",
      "unitBasePrice",
      "facets",
      "size",
      "color",
      "baseProduct",
      "quantityPickerProperties",
      "brand",
      "categories",
      "img",
      "prm",
      "url",
      "bnrTxt",
      "txt",
      "uom",
      "background")

  private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> =
      moshi.adapter(PriceEntity::class.java, emptySet(), "price")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "unitPrice")

  private val nullableListOfFacetsAdapter: JsonAdapter<List<Facets>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Facets::class.java), emptySet(),
          "facets")

  /**
   * This single String? delegate serves size, color, baseProduct, brand, img, prm, url, bnrTxt,
   * txt and uom.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "size")

  private val nullableQuantityPickerPropertiesResponseAdapter:
      JsonAdapter<QuantityPickerPropertiesResponse?> = moshi.adapter(QuantityPickerPropertiesResponse::class.java, emptySet(), "quantityPickerProperties")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "categories")

  /**
   * This is the non-null String delegate for background. fromJson turns a null result from it into
   * an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "background")

  @Volatile
  private var constructorRef: Constructor<BannerItemEntity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"BannerItemEntity"})"

  override fun fromJson(reader: JsonReader): BannerItemEntity {
    var price: PriceEntity? = null

    var unitPrice: Double? = null

    var unitBasePrice: Double? = null

    var facets: List<Facets>? = null

    var size: String? = null

    var color: String? = null

    var baseProductId: String? = null

    var quantityPickerProperties: QuantityPickerPropertiesResponse? = null

    var brand: String? = null

    var categories: List<String>? = null

    var imageUrl: String? = null

    var itemId: String? = null

    var url: String? = null

    var bannerText: String? = null

    var itemName: String? = null

    var uom: String? = null

    var background: String? = null
    // All 32 bits start set. Each defaulted parameter (indices 1–10, 13 and 15) clears bit 1 shl
    // index when its key appears, even with a JSON null. A duplicate key overwrites the variable
    // and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          price = nullablePriceEntityAdapter.fromJson(reader)
        }
        1 -> {
          unitPrice = nullableDoubleAdapter.fromJson(reader)
          // For example, when unitPrice is present, bit 1 is cleared and -1 becomes 0xfffffffd.
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          unitBasePrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          facets = nullableListOfFacetsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          size = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          color = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          baseProductId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          quantityPickerProperties = nullableQuantityPickerPropertiesResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          brand = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          categories = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        // prm, url and txt have no constructor default, so an absent key just leaves null and no
        // mask bit changes.
        11 -> {
          itemId = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
          url = nullableStringAdapter.fromJson(reader)
        }
        13 -> {
          bannerText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          itemName = nullableStringAdapter.fromJson(reader)
        }
        15 -> {
          uom = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          // A present background holding a JSON null fails here. An absent key fails later, at
          // construction, with missingProperty.
          background = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("background", "background", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next key instead of inside this
          // key's value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff5801 has bits 0, 11, 12 and 14 set plus the whole upper half. It equals mask0 only
    // when every defaulted key (bits 1–10, 13 and 15) was read, so all arguments are known and no
    // reflection is needed.
    return if (mask0 == 0xffff5801.toInt()) {
      @Suppress("UNCHECKED_CAST")
      BannerItemEntity(
          price = price,
          unitPrice = unitPrice,
          unitBasePrice = unitBasePrice,
          facets = facets,
          size = size,
          color = color,
          baseProductId = baseProductId,
          quantityPickerProperties = quantityPickerProperties,
          brand = brand,
          categories = categories,
          imageUrl = imageUrl,
          itemId = itemId,
          url = url,
          bannerText = bannerText,
          itemName = itemName,
          uom = uom,
          background = background ?: throw Util.missingProperty("background", "background", reader)
      )
    } else {
      // Otherwise the code uses Kotlin's synthetic constructor, which takes the seventeen values
      // plus an Int mask and a marker. A set bit makes it use the declared default for that
      // parameter. For example, JSON with only price, prm, url, txt and background leaves mask0 at
      // -1, so every defaultable property gets its null default.
      val localConstructor: Constructor<BannerItemEntity> = this.constructorRef ?:
          BannerItemEntity::class.java.getDeclaredConstructor(PriceEntity::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, List::class.java,
          String::class.java, String::class.java, String::class.java,
          QuantityPickerPropertiesResponse::class.java, String::class.java, List::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments must follow the constructor's parameter order exactly. The trailing null fills
      // the marker parameter, and background is checked for absence here just as in the direct
      // path.
      localConstructor.newInstance(
          price,
          unitPrice,
          unitBasePrice,
          facets,
          size,
          color,
          baseProductId,
          quantityPickerProperties,
          brand,
          categories,
          imageUrl,
          itemId,
          url,
          bannerText,
          itemName,
          uom,
          background ?: throw Util.missingProperty("background", "background", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Keys are written in the options order, and nulls are passed to the delegates. Whether a null
   * shows up in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: BannerItemEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    nullablePriceEntityAdapter.toJson(writer, value_.price)
    writer.name("unitPrice")
    nullableDoubleAdapter.toJson(writer, value_.unitPrice)
    writer.name("unitBasePrice")
    nullableDoubleAdapter.toJson(writer, value_.unitBasePrice)
    writer.name("facets")
    nullableListOfFacetsAdapter.toJson(writer, value_.facets)
    writer.name("size")
    nullableStringAdapter.toJson(writer, value_.size)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("baseProduct")
    nullableStringAdapter.toJson(writer, value_.baseProductId)
    writer.name("quantityPickerProperties")
    nullableQuantityPickerPropertiesResponseAdapter.toJson(writer, value_.quantityPickerProperties)
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value_.brand)
    writer.name("categories")
    nullableListOfStringAdapter.toJson(writer, value_.categories)
    writer.name("img")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("prm")
    nullableStringAdapter.toJson(writer, value_.itemId)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("bnrTxt")
    nullableStringAdapter.toJson(writer, value_.bannerText)
    writer.name("txt")
    nullableStringAdapter.toJson(writer, value_.itemName)
    writer.name("uom")
    nullableStringAdapter.toJson(writer, value_.uom)
    writer.name("background")
    stringAdapter.toJson(writer, value_.background)
    writer.endObject()
  }
}
