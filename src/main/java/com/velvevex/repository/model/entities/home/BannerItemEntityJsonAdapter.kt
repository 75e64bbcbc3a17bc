/*
 * Converts BannerItemEntity to and from JSON with Moshi. fromJson reads each known key into a
 * local and records in a bit mask which defaulted properties it saw. It then builds the entity
 * through the primary constructor, or through the Kotlin defaults constructor, which is looked up
 * once and cached. toJson writes all nine keys in a fixed order through the same two delegate
 * adapters.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannerItemEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerItemEntity>() {
  /**
   * The order of keys sets the index that selectName returns, so it must match the when branches
   * in fromJson: btnTxt is 0 and txt is 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("btnTxt",
      "bnrTxt", "img", "prm", "category", "actUrl", "linkName", "url", "txt")

  /**
   * A single nullable String adapter serves all seven String? properties, for both reading and
   * writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "buttonText")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "categoryList")

  /**
   * Caches the defaults constructor after its first lookup. Two threads that race here may each
   * look it up, and either result works.
   */
  @Volatile
  private var constructorRef: Constructor<BannerItemEntity>? = null

  public override fun fromJson(reader: JsonReader): BannerItemEntity {
    var buttonText: String? = null
    var bannerText: String? = null
    var img: String? = null
    var prm: String? = null
    var categoryList: List<String>? = null
    var actUrl: String? = null
    var linkNameList: List<String>? = null
    var url: String? = null
    var txt: String? = null
    // With every bit set, every parameter takes its default. A defaulted property's branch clears
    // the bit at its parameter index, even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped together with their values. A repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          buttonText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          bannerText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // img, actUrl and url have no default, so their branches clear no bit. An absent key
          // leaves them null.
          img = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          prm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          categoryList = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          actUrl = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          linkNameList = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          url = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          txt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // -348 is -1 with bits 1, 2, 8, 0x10, 0x40 and 0x100 cleared (1+2+8+16+64+256 = 347). It
    // matches only when all six defaulted keys appeared.
    return if (mask0 == -348) {
      BannerItemEntity(
        buttonText = buttonText,
        bannerText = bannerText,
        img = img,
        prm = prm,
        categoryList = categoryList,
        actUrl = actUrl,
        linkNameList = linkNameList,
        url = url,
        txt = txt,
      )
    }
    else {
      // This constructor takes the nine values, the mask and a marker. Any bit still set makes it
      // use that parameter's default instead of the value passed in.
      val localConstructor: Constructor<BannerItemEntity> = this.constructorRef ?:
          BannerItemEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, String::class.java, List::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          buttonText,
          bannerText,
          img,
          prm,
          categoryList,
          actUrl,
          linkNameList,
          url,
          txt,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BannerItemEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("btnTxt")
    nullableStringAdapter.toJson(writer, value_.buttonText)
    writer.name("bnrTxt")
    nullableStringAdapter.toJson(writer, value_.bannerText)
    writer.name("img")
    nullableStringAdapter.toJson(writer, value_.img)
    writer.name("prm")
    nullableStringAdapter.toJson(writer, value_.prm)
    writer.name("category")
    nullableListOfStringAdapter.toJson(writer, value_.categoryList)
    writer.name("actUrl")
    nullableStringAdapter.toJson(writer, value_.actUrl)
    writer.name("linkName")
    nullableListOfStringAdapter.toJson(writer, value_.linkNameList)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("txt")
    nullableStringAdapter.toJson(writer, value_.txt)
    writer.endObject()
  }

  /**
   * 38 is the exact length of the string: 21 characters for "GeneratedJsonAdapter(", 16 for
   * "BannerItemEntity" and 1 for ')'.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BannerItemEntity").append(')') }
}
