/*
 * Reads and writes OrderBannerEntity as JSON with a single pageComponent field. Because that
 * constructor parameter has a default, fromJson records in a bitmask whether the field appeared.
 * If it appeared, fromJson calls the constructor directly. Otherwise it calls the synthetic
 * defaults constructor by reflection with the mask, so the default is applied, and it caches that
 * constructor for later calls.
 */
package com.velvevex.repository.model.entities.account.order.orderbanner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderBannerEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderBannerEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pageComponent")

  private val nullablePageComponentAdapter: JsonAdapter<PageComponent?> =
      moshi.adapter(PageComponent::class.java, emptySet(), "pageComponent")

  @Volatile
  private var constructorRef: Constructor<OrderBannerEntity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(OrderBannerEntity)"

  override fun fromJson(reader: JsonReader): OrderBannerEntity {
    var pageComponent: PageComponent? = null
    // The mask starts with every bit set; bit 0 is cleared once pageComponent is read, even when
    // the JSON value is null.
    var mask0 = - 1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pageComponent = nullablePageComponentAdapter.fromJson(reader)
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
    // For example, {"pageComponent":null} leaves the mask at -2, which equals 0x1.inv(), so the
    // direct constructor is called with null. For {}, the mask stays at -1 and the reflective path
    // runs.
    return if (mask0 == 0x1.inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      OrderBannerEntity(
		  pageComponent = pageComponent
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OrderBannerEntity> = this.constructorRef ?:
          OrderBannerEntity::class.java.getDeclaredConstructor(PageComponent::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // The arguments are the field value, the mask whose set bit 0 tells the constructor to use
      // its default, and null for the marker parameter.
      localConstructor.newInstance(
		  pageComponent,
		  mask0,
		  null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderBannerEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pageComponent")
    nullablePageComponentAdapter.toJson(writer, value_.pageComponent)
    writer.endObject()
  }
}
