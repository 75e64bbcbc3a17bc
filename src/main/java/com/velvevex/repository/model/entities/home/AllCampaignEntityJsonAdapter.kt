/*
 * Converts between JSON and AllCampaignEntity with Moshi, reading title, filterLst and bnrLst,
 * with bnrLst mapped to bannerList. Each list is decoded by whatever adapter the Moshi instance
 * supplies for its element type. Only filterLst is tracked in the mask. After parsing, a missing
 * bannerList throws. Otherwise the entity is built directly when filterLst appeared, or through a
 * cached reflective constructor when it did not.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AllCampaignEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AllCampaignEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "filterLst", "bnrLst")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableListOfAllCampaignCategoryEntityAdapter:
      JsonAdapter<List<AllCampaignCategoryEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AllCampaignCategoryEntity::class.java), emptySet(), "filterLst")

  private val listOfAllCampaignBannerItemEntityAdapter:
      JsonAdapter<List<AllCampaignBannerItemEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AllCampaignBannerItemEntity::class.java), emptySet(), "bannerList")

  /**
   * Cached on first use of the defaults path and reused by later calls to fromJson.
   */
  @Volatile
  private var constructorRef: Constructor<AllCampaignEntity>? = null

  /**
   * A capacity of 39 is the exact length: 21 characters for the prefix, 17 for the class name and
   * 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AllCampaignEntity").append(')') }

  public override fun fromJson(reader: JsonReader): AllCampaignEntity {
    var title: String? = null
    var filterLst: List<AllCampaignCategoryEntity>? = null
    var bannerList: List<AllCampaignBannerItemEntity>? = null
    // Only bit 1, for filterLst, is ever cleared. title gets no bit because it has no default, and
    // bannerList is checked for null instead.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // title is not tracked, so an absent key and a JSON null both leave it null.
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> {
          filterLst = nullableListOfAllCampaignCategoryEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // A JSON null here throws unexpectedNull, while an absent key is caught after the loop by
        // missingProperty; both errors name the property bannerList and the key bnrLst.
        2 -> bannerList = listOfAllCampaignBannerItemEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bannerList", "bnrLst", reader)
      }
    }
    reader.endObject()
    // This is true only when filterLst was read. For example, {"bnrLst":[]} leaves the mask at -1,
    // so the reflective constructor runs and filterLst gets its default of null.
    if (mask0 == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return AllCampaignEntity(
        title = title,
        filterLst = filterLst,
        bannerList = bannerList ?: throw Util.missingProperty("bannerList", "bnrLst", reader)
      )
    } else {
      // The parameter types mirror the synthetic constructor: title, filterLst and bannerList,
      // then the int mask and the marker.
      val localConstructor: Constructor<AllCampaignEntity> = this.constructorRef ?:
          AllCampaignEntity::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          title,
          filterLst,
          bannerList ?: throw Util.missingProperty("bannerList", "bnrLst", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AllCampaignEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("filterLst")
    nullableListOfAllCampaignCategoryEntityAdapter.toJson(writer, value_.filterLst)
    writer.name("bnrLst")
    listOfAllCampaignBannerItemEntityAdapter.toJson(writer, value_.bannerList)
    writer.endObject()
  }
}
