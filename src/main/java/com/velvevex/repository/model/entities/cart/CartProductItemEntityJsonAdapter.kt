/*
 * Converts CartProductItemEntity to and from JSON using the keys ttl, ct, lst and
 * allEntriesSelected. Reading walks the object once and routes each key through the options table
 * to a child adapter obtained from the Moshi instance. It throws on an explicit null or an absence
 * of any of the three required fields. A bit mask records whether the optional flag appeared,
 * which decides between calling the constructor directly and calling Kotlin's default-argument
 * constructor through cached reflection. Writing emits all four keys in a fixed order.
 */
package com.velvevex.repository.model.entities.cart

import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ℹ️ Moshi generated --> Please never modify this class!
 */
class CartProductItemEntityJsonAdapter(moshi: Moshi): JsonAdapter<CartProductItemEntity>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is ttl, 1 is ct, 2 is lst and
   * 3 is allEntriesSelected. selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ttl", "ct", "lst", "allEntriesSelected")
  
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")
  
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")
  
  private val listOfProductItemEntityAdapter: JsonAdapter<List<ProductItemEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductItemEntity::class.java),
      emptySet(), "products")
  
  /**
   * Uses the boxed Boolean class, so the decoded flag is typed Boolean? and can hold null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allEntriesSelected")
  
  /**
   * Filled lazily with the synthetic default-argument constructor on the first read that lacks
   * allEntriesSelected. Volatile makes the cached value visible across threads; concurrent first
   * reads may each look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<CartProductItemEntity>? = null
  
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CartProductItemEntity").append(')')
  }
  
  override fun fromJson(reader: JsonReader): CartProductItemEntity? {
    var title: String? = null
    var count: Int? = null
    var products: List<ProductItemEntity>? = null
    var allEntriesSelected: Boolean? = null
    // Every bit starts set, meaning every defaulted parameter still needs its default; a bit is
    // cleared once its key has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
              throw Util.unexpectedNull("title", "ttl", reader)
          }
        }
        1 -> {
          count = intAdapter.fromJson(reader)
          if (count == null) {
              throw Util.unexpectedNull("count", "ct", reader)
          }
        }
        2 -> {
          products = listOfProductItemEntityAdapter.fromJson(reader)
          if (products == null) {
              throw Util.unexpectedNull("products", "lst", reader)
          }
        }
        3 -> {
          allEntriesSelected = nullableBooleanAdapter.fromJson(reader)
          // Clears bit 3, which stands for the fourth constructor parameter, so an explicit null
          // here is kept rather than replaced by the default. There is no null check because null
          // is allowed.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals -9 only when allEntriesSelected was present, so no default is needed and the
    // primary constructor is called. For example, {"ttl":"A","ct":1,"lst":[]} leaves mask0 at -1
    // and takes the reflective branch.
    if (mask0 == 0xfffffff7.toInt()) {
      if (title == null) {
          throw Util.missingProperty("title", "ttl", reader)
      }
      if (count == null) {
          throw Util.missingProperty("count", "ct", reader)
      }
      return CartProductItemEntity(
        title = title,
        count = count,
        products = products ?: throw Util.missingProperty("products", "lst", reader),
        allEntriesSelected = allEntriesSelected
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<CartProductItemEntity>? = this.constructorRef
      // The signature mirrors Kotlin's default-argument constructor: the four declared parameters,
      // then an int mask, then the marker. A set bit 3 in the mask makes it apply the default null
      // for allEntriesSelected.
      val constructorRef =
          localConstructor ?: CartProductItemEntity::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, List::class.java, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef =
          it }
      // The required fields are checked here too, so a missing ttl, ct or lst still throws before
      // the reflective call runs.
      return constructorRef.newInstance(
      title ?: throw Util.missingProperty("title", "ttl", reader),
      count ?: throw Util.missingProperty("count", "ct", reader),
      products ?: throw Util.missingProperty("products", "lst", reader),
      allEntriesSelected,
      mask0,
      
      /* DefaultConstructorMarker */ null
      )
    }
  }
  
  /**
   * Fields are written in declaration order under the same keys fromJson reads, so output
   * round-trips through this adapter.
   */
  override fun toJson(writer: JsonWriter, value_: CartProductItemEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ttl")
        stringAdapter.toJson(writer, value_.title)
        writer.name("ct")
        intAdapter.toJson(writer, value_.count)
        writer.name("lst")
        listOfProductItemEntityAdapter.toJson(writer, value_.products)
        writer.name("allEntriesSelected")
        nullableBooleanAdapter.toJson(writer, value_.allEntriesSelected)
        writer.endObject()
  }
}
