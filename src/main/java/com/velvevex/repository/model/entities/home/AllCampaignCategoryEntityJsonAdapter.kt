/*
 * Converts between JSON objects and AllCampaignCategoryEntity with Moshi, using the keys category,
 * metaTitle, count and selected. fromJson reads the fields in any order into locals and records in
 * a bit mask which keys appeared. It then builds the entity with the plain constructor when every
 * key was present, or otherwise with a cached reflective constructor that fills the rest from
 * defaults. toJson writes all four keys back under the same names.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AllCampaignCategoryEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AllCampaignCategoryEntity>() {
  /**
   * selectName returns a name's index in this list, so the order here must match the branches in
   * fromJson: 0 category, 1 metaTitle, 2 count, 3 selected.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "metaTitle", "count",
      "selected")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "category")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "selected")

  /**
   * The synthetic defaults constructor is looked up the first time it is needed and then reused;
   * if two calls race on that first lookup, each may look it up and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<AllCampaignCategoryEntity>? = null

  /**
   * A capacity of 47 is the exact length: 21 characters for the prefix, 25 for the class name and
   * 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AllCampaignCategoryEntity").append(')') }

  public override fun fromJson(reader: JsonReader): AllCampaignCategoryEntity {
    var category: String? = null
    var metaTitle: String? = null
    var count: Int? = null
    var selected = false
    // All bits start set, and each key that is read clears its bit (0 category, 1 metaTitle, 2
    // count, 3 selected), so a bit still set marks a parameter that should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          category = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          metaTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          count = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // An explicit JSON null for selected is rejected because the local is a non-null
          // Boolean; leaving the key out is allowed and keeps its bit set.
          selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected",
              "selected", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // This equals 0xfffffff0 only when all four low bits were cleared. For example, JSON with only
    // category and selected leaves 0xfffffff6, so the reflective path runs and metaTitle and count
    // take their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return AllCampaignCategoryEntity(
        category = category,
        metaTitle = metaTitle,
        count = count,
        selected = selected,
      )
    } else {
      val localConstructor: Constructor<AllCampaignCategoryEntity> = this.constructorRef ?:
          AllCampaignCategoryEntity::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, Boolean::class.javaPrimitiveType,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The Kotlin synthetic constructor takes the mask and a marker after the real arguments, and
      // it substitutes the default for each parameter whose bit is still set.
      return localConstructor.newInstance(
          category,
          metaTitle,
          count,
          selected,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AllCampaignCategoryEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("metaTitle")
    nullableStringAdapter.toJson(writer, value_.metaTitle)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("selected")
    booleanAdapter.toJson(writer, value_.selected)
    writer.endObject()
  }
}
