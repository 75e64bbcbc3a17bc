/*
 * Converts ProductAddFavoriteDto to and from JSON; listId and productId are required, and storeId
 * may be omitted. fromJson collects the values and uses mask0 to record whether storeId was seen.
 * It then calls the primary constructor, or, if the default is needed, a reflectively found
 * constructor that fills defaults from the mask. toJson always writes all three fields.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductAddFavoriteDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductAddFavoriteDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("listId", "productId", "storeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "listId")

  @Volatile
  private var constructorRef: Constructor<ProductAddFavoriteDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ProductAddFavoriteDto)"

  override fun fromJson(reader: JsonReader): ProductAddFavoriteDto {
    reader.beginObject()
    var listId: String? = null
    var productId: String? = null
    var storeId: String? = null
    // Each set bit marks a parameter that still needs its default. Starting at -1 sets every bit,
    // and only bit 2, for storeId, is ever cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          listId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listId", "listId",
              reader)
        }
        1 -> {
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
              "productId", reader)
        }
        2 -> {
          storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if storeId was read, mask0 is -1 and 0xfffffffb, which is -5, so no default is
    // needed and the primary constructor runs. If storeId was absent, mask0 stays -1 and the else
    // branch runs.
    when (mask0) {
      -5 -> {
        return ProductAddFavoriteDto(
            listId = listId ?: throw Util.missingProperty("listId", "listId", reader),
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            storeId = storeId as String
            )
      }
      else -> {
        // Reflectively invoke the synthetic defaults constructor
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
          localConstructor =
              ProductAddFavoriteDto::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          this.constructorRef = localConstructor
        }
        // storeId is null here when it was absent, and the set bit 2 in mask0 tells this
        // constructor to use the declared default instead. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            listId ?: throw Util.missingProperty("listId", "listId", reader),
            productId ?: throw Util.missingProperty("productId", "productId", reader),
            storeId,
            mask0,
            null
            )
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductAddFavoriteDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listId")
    stringAdapter.toJson(writer, value_.listId)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.endObject()
  }
}
