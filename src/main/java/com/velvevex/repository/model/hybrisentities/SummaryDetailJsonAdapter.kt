/*
 * Converts SummaryDetail to and from a JSON object with title, content and isBold. title and
 * content are required and must not be null. isBold may be absent, and then the reflective
 * defaults constructor fills in false. The mask and the cached constructorRef work as in the other
 * generated adapters.
 */
package com.velvevex.repository.model.hybrisentities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SummaryDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SummaryDetail>() {
  /**
   * The index order here sets the branch numbers used in fromJson: 0 is title, 1 is content and 2
   * is isBold.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content", "isBold")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  /**
   * This is a non-null adapter, so a JSON null for isBold is caught below rather than accepted.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isBold")

  @Volatile
  private var constructorRef: Constructor<SummaryDetail>? = null


  override public fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SummaryDetail").append(')') }

  override public fun fromJson(reader: JsonReader): SummaryDetail {
    var title: String? = null
    var content: String? = null
    // Starts at false to match the declared default. This keeps the isBold!! in the direct branch
    // from ever failing.
    var isBold: Boolean? = false
    // Only bit 2 (isBold) can be cleared here. title and content have no default and so have no
    // bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             // A JSON null for title throws unexpectedNull right away. A key that never appears is
             // reported later as missingProperty.
             title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                 reader)
        }
        1 -> {
             content = stringAdapter.fromJson(reader) ?: throw
                 Util.unexpectedNull("content", "content", reader)
        }
        2 -> {
             isBold = booleanAdapter.fromJson(reader) ?: throw
                 Util.unexpectedNull("isBold", "isBold", reader)
             // Clear the default bit of isBold
             mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 2 cleared is -1 - 4 = -5, which means isBold was present in the JSON.
    return if (mask0 == -5) {
      // All parameters with defaults are set, invoke the constructor directly
         SummaryDetail(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          content = content ?: throw Util.missingProperty("content", "content", reader),
          isBold = isBold!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<SummaryDetail> = this.constructorRef ?:
          SummaryDetail::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // A missing title or content still throws here. When isBold was absent, false is passed with
      // bit 2 still set, and the constructor applies the default, which is also false.
      localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          content ?: throw Util.missingProperty("content", "content", reader),
          isBold,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws. Every non-null instance is written with all three names.
   */
  override public fun toJson(writer: JsonWriter, value_: SummaryDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("isBold")
    booleanAdapter.toJson(writer, value_.isBold)
    writer.endObject()
  }
}
