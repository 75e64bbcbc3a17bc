/*
 * Reads and writes LayerOne with Moshi. fromJson reads the six keys by index, using a non-null
 * String adapter for name, a nullable one for the other strings, and a List<LayerTwo> adapter for
 * L2, while a mask tracks which defaulted properties appeared. When all three defaulted keys were
 * read it calls the plain constructor; otherwise it uses a cached reflective constructor that
 * fills in defaults. toJson writes all six keys in declaration order.
 */
package com.velvevex.repository.model.entities.categories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `@JsonClass`-generated Moshi `JsonAdapter`.
 */
@Suppress("JSUnusedLocalSymbols", "RedundantVisibilityModifier")
public class LayerOneJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LayerOne>() {
  private val options: JsonReader.Options = JsonReader.Options.of("img", "name", "cat", "id", "L2",
      "metaTitle")


  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "img")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")


  private val nullableListOfLayerTwoAdapter: JsonAdapter<List<LayerTwo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LayerTwo::class.java), emptySet(),
      "layerTwo")

  public override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("LayerOne").append(')') }

  @Volatile private var constructorRef: Constructor<LayerOne>? = null

  public override fun fromJson(reader: JsonReader): LayerOne {
    var img: String? = null
    var name: String? = null
    var cat: String? = null
    var id: String? = null
    var layerTwo: List<LayerTwo>? = null
    var metaTitle: String? = null

    // Only img (0x1), L2 (0x10) and metaTitle (0x20) clear bits, because only those properties
    // have defaults. Bits 0x2, 0x4 and 0x8 for name, cat and id stay set.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          img = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x1).inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          // cat and id have no default, so a missing key just leaves them null and leaves the mask
          // untouched.
          cat = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          id = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          layerTwo = nullableListOfLayerTwoAdapter.fromJson(reader)
          mask = mask and (0x10).inv()
        }
        5 -> {
          metaTitle = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x20).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffce is the mask with exactly those three bits cleared. A node without metaTitle ends
    // with 0xffffffee, so the reflective path runs and bit 0x20 makes metaTitle take its default
    // of null.
    if (mask == 0xffffffce.toInt()) {
      // All parameters with defaults are set
      if (name == null) {
        throw Util.missingProperty("name", "name", reader)
      }
      return LayerOne(img, name, cat, id, layerTwo, metaTitle)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: LayerOne::class.java.getDeclaredConstructor(
          String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // name has no default, so it is checked on both paths. Here the check comes after the
      // constructor lookup, so the constructor is still cached even when name turns out to be
      // missing.
      if (name == null) {
        throw Util.missingProperty("name", "name", reader)
      }
      return localConstructor.newInstance(img,
          name,
          cat,
          id,
          layerTwo,
          metaTitle,
          mask,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: LayerOne?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("img")
    nullableStringAdapter.toJson(writer, value_.img)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("cat")
    nullableStringAdapter.toJson(writer, value_.cat)

    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)

    writer.name("L2")
    // A null layerTwo goes to the nullable list adapter as is.
    nullableListOfLayerTwoAdapter.toJson(writer, value_.layerTwo)

    writer.name("metaTitle")
    nullableStringAdapter.toJson(writer, value_.metaTitle)

    writer.endObject()
  }
}
