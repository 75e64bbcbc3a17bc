/*
 * Converts BannerEntity to and from JSON with Moshi, delegating each list to an adapter built for
 * that list's element type. fromJson accepts keys in any order and skips unknown ones.
 * promoTextsList may be absent or null, while bannerList must be present and non-null, or decoding
 * fails. toJson writes both keys in a fixed order.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BannerEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("promoTextsList", "bannerList")

  private val nullableListOfNullablePromoListItemAdapter: JsonAdapter<List<PromoListItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromoListItem::class.java),
      emptySet(), "promoTextsList")

  private val listOfBannerItemEntityAdapter: JsonAdapter<List<BannerItemEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BannerItemEntity::class.java),
      emptySet(), "bannerList")

  @Volatile
  private var constructorRef: Constructor<BannerEntity>? = null

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BannerEntity").append(')') }

  public override fun fromJson(reader: JsonReader): BannerEntity {
    var promoTextsList0: List<PromoListItem>? = null
    var bannerList1: List<BannerItemEntity>? = null
    // Bit 0 stays set until promoTextsList is read, which tells the defaults constructor to use
    // null for it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          promoTextsList0 = nullableListOfNullablePromoListItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An explicit JSON null for bannerList fails here with unexpectedNull; a missing key is
        // caught later by missingProperty.
        1 -> bannerList1 = listOfBannerItemEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bannerList", "bannerList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means promoTextsList was read, so the plain constructor runs. A body with only
    // bannerList keeps the mask at -1 and goes through the cached defaults constructor instead.
    return if (mask0 == 0xfffffffe.toInt()) {
      BannerEntity(
          promoTextsList = promoTextsList0,
          bannerList = bannerList1 ?: throw Util.missingProperty("bannerList", "bannerList", reader)
      )
    } else {
      // Looked up once with the two list parameters, the int mask and the marker type, then stored
      // for later calls.
      val localConstructorRef = this.constructorRef ?:
          BannerEntity::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
              it }
      localConstructorRef.newInstance(
          promoTextsList0,
          bannerList1 ?: throw Util.missingProperty("bannerList", "bannerList", reader),
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BannerEntity?): Unit {
    // Only a non-null value can be written here; a nullable value has to go through nullSafe,
    // which handles null before this method is called.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promoTextsList")
    nullableListOfNullablePromoListItemAdapter.toJson(writer, value_.promoTextsList)
    writer.name("bannerList")
    listOfBannerItemEntityAdapter.toJson(writer, value_.bannerList)
    writer.endObject()
  }
}
