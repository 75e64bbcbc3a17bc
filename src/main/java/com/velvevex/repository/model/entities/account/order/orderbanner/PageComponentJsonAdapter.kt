/*
 * Reads and writes PageComponent as JSON with one optional content field. fromJson clears bit 0 of
 * a mask when content appears. With the bit cleared it calls the constructor directly; otherwise
 * it invokes the synthetic defaults constructor by reflection and caches it for later calls.
 */
package com.velvevex.repository.model.entities.account.order.orderbanner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PageComponentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PageComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "content")

  @Volatile
  private var constructorRef: Constructor<PageComponent>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PageComponent)"

  override fun fromJson(reader: JsonReader): PageComponent {
    var content: String? = null
    // The mask starts at -1, meaning every parameter still needs its default.
    var mask0 = - 1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          content = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when content is JSON null, so an explicit null replaces the
          // default rather than deferring to it.
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"content":"x"} gives a mask of -2 and a direct call. {"other":1} skips the
    // unknown name, keeps the mask at -1 and takes the reflective path.
    return if (mask0 == 0x1.inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      PageComponent(
		  content = content
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PageComponent> = this.constructorRef ?:
          PageComponent::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // Passes content, the mask and null for the marker parameter, in the order the parameter
      // types were looked up.
      localConstructor.newInstance(
		  content,
		  mask0,
		  null
      )
    }
  }

  /**
   * Null is rejected here; the output always has the content name, with the value written by the
   * string adapter.
   */
  override fun toJson(writer: JsonWriter, value_: PageComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
