/*
 * Converts GiftCardOrChequeSummaryList to and from a JSON object with the keys summaryList and
 * totalPrice, handing each value to a Moshi adapter built once in the constructor. fromJson
 * records in a bit mask which keys it saw and picks a constructor from that mask; toJson writes
 * both keys every time.
 */
package com.velvevex.repository.model.entities.checkout

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GiftCardOrChequeSummaryListJsonAdapter(moshi: Moshi) :
    JsonAdapter<GiftCardOrChequeSummaryList>() {
  /**
   * selectName returns the index of the matched key in this order, so the when branches in
   * fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("summaryList", "totalPrice")

  private val nullableListOfNullableGiftCardOrChequeSummaryAdapter:
      JsonAdapter<MutableList<GiftCardOrChequeSummary?>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      GiftCardOrChequeSummary::class.java), emptySet(), "summaryList")

  private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> =
      moshi.adapter(PriceEntity::class.java, emptySet(), "totalPrice")

  @Volatile
  private var constructorRef: Constructor<GiftCardOrChequeSummaryList>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GiftCardOrChequeSummaryList").append(')')
    }

  override fun fromJson(reader: JsonReader): GiftCardOrChequeSummaryList {
    var summaryList: MutableList<GiftCardOrChequeSummary?>? = null
    var totalPrice: PriceEntity? = null
    // All bits start set; bit 0 is cleared when summaryList is read and bit 1 when totalPrice is
    // read, even if the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          summaryList = nullableListOfNullableGiftCardOrChequeSummaryAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          totalPrice = nullablePriceEntityAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys were seen, only the two low bits are clear, which equals 3.inv(), so the
    // plain constructor is used.
    return if (mask0 == 3.inv()) {
      GiftCardOrChequeSummaryList(
        summaryList = summaryList,
        totalPrice = totalPrice
      )
    } else {
      // Otherwise the defaults-taking constructor runs with the mask, and its set bits select the
      // declared defaults; with only totalPrice present the mask is -3, so bit 0 gives summaryList
      // its default. The lookup is cached in constructorRef, and concurrent first calls may each
      // look it up and store an equivalent one.
      val localConstructor: Constructor<GiftCardOrChequeSummaryList> = constructorRef ?:
          GiftCardOrChequeSummaryList::class.java.getDeclaredConstructor(MutableList::class.java,
          PriceEntity::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          summaryList,
          totalPrice,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GiftCardOrChequeSummaryList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("summaryList")
    nullableListOfNullableGiftCardOrChequeSummaryAdapter.toJson(writer, value_.summaryList)
    writer.name("totalPrice")
    nullablePriceEntityAdapter.toJson(writer, value_.totalPrice)
    writer.endObject()
  }
}
