/*
 * Converts JSON objects to and from CategoryLayerOneResponse with Moshi, reading the JSON key "L2"
 * into categoryLayerTwo and every other key into the property of the same name. fromJson accepts
 * keys in any order and sends each value to the shared String adapter or the LayerTwo list
 * adapter. It records in a bit mask which keys appeared, and that mask picks the plain constructor
 * or a reflective defaults constructor, which is cached in constructorRef. toJson writes all eight
 * keys in a fixed order.
 */
package com.velvevex.repository.data.categories.source.remote.model

import com.velvevex.repository.model.entities.categories.LayerTwo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [CategoryLayerOneResponse].
 */
public class CategoryLayerOneResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoryLayerOneResponse>() {
  /**
   * Each name's position here is the index selectName returns, so this list and the when branches
   * in fromJson must stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("img", "name", "cat", "id",
      "sectionType", "L2", "metaTitle", "deepLink")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "img")

  private val layerTwoListAdapter: JsonAdapter<List<LayerTwo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LayerTwo::class.java), emptySet(),
      "categoryLayerTwo")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CategoryLayerOneResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CategoryLayerOneResponse {
    var img: String? = null
    var name: String? = null
    var cat: String? = null
    var id: String? = null
    var sectionType: String? = null
    var categoryLayerTwo: List<LayerTwo>? = null
    var metaTitle: String? = null
    var deepLink: String? = null
    // All bits start set, and bits 0 to 7 are cleared as their keys are read, so a key present
    // with a JSON null still counts as seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader on the next key, so unexpected
          // fields don't stop parsing.
          reader.skipValue()
        }
        0 -> {
          img = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          cat = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
        3 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0008.inv()
        }
        4 -> {
          sectionType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0010.inv()
        }
        5 -> {
          // A key that repeats overwrites the earlier value.
          categoryLayerTwo = layerTwoListAdapter.fromJson(reader)
          mask0 = mask0 and 0x0020.inv()
        }
        6 -> {
          metaTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0040.inv()
        }
        7 -> {
          deepLink = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0080.inv()
        }
      }
    }
    reader.endObject()
    // Only when all eight keys appeared is the mask 0xffffff00. With just "img" and "L2" it is
    // 0xffffffde, and the set bits 1, 2, 3, 4, 6 and 7 make the defaults constructor fill name,
    // cat, id, sectionType, metaTitle and deepLink.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CategoryLayerOneResponse(
        img = img,
        name = name,
        cat = cat,
        id = id,
        sectionType = sectionType,
        categoryLayerTwo = categoryLayerTwo,
        metaTitle = metaTitle,
        deepLink = deepLink
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CategoryLayerOneResponse> = this.constructorRef ?:
          CategoryLayerOneResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument order must match the parameter types given to getDeclaredConstructor.
      return localConstructor.newInstance(
          img,
          name,
          cat,
          id,
          sectionType,
          categoryLayerTwo,
          metaTitle,
          deepLink,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CategoryLayerOneResponse?) {
    if (value_ == null) {
      // A null value is rejected instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("img")
    stringAdapter.toJson(writer, value_.img)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("cat")
    stringAdapter.toJson(writer, value_.cat)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("sectionType")
    stringAdapter.toJson(writer, value_.sectionType)
    writer.name("L2")
    layerTwoListAdapter.toJson(writer, value_.categoryLayerTwo)
    writer.name("metaTitle")
    stringAdapter.toJson(writer, value_.metaTitle)
    writer.name("deepLink")
    stringAdapter.toJson(writer, value_.deepLink)
    writer.endObject()
  }

  /**
   * Volatile makes a constructor cached by one thread visible to the others; threads that race on
   * the first lookup may each resolve it.
   */
  @Volatile
  private var constructorRef: Constructor<CategoryLayerOneResponse>? = null
}
