/*
 * Converts AllCardsEntity to and from a JSON object with Moshi, using one delegate adapter per
 * property, each taken from the Moshi passed to the constructor. fromJson reads keys in any order,
 * skips unknown ones, and records in a bitmask which defaulted properties appeared. toJson writes
 * all four keys in a fixed order. The reflective constructor used to apply defaults is looked up
 * once and then cached.
 */
package com.velvevex.repository.model.entities.account.savedcards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AllCardsEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AllCardsEntity>() {
  /**
   * The key order fixes the indices selectName returns: 0 result, 1 cardList, 2 closed, 3
   * lidioPassContentList.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "cardList", "closed",
      "lidioPassContentList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "result")

  private val nullableListOfNullableSavedCardEntityAdapter:
      JsonAdapter<List<SavedCardEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SavedCardEntity::class.java),
      emptySet(), "cardList")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMobilExpressClosed")

  private val nullableLidioPassContentListAdapter: JsonAdapter<LidioPassContentList?> =
      moshi.adapter(LidioPassContentList::class.java, emptySet(), "lidioPassContentList")

  @Volatile
  private var constructorRef: Constructor<AllCardsEntity>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AllCardsEntity").append(')') }

  public override fun fromJson(reader: JsonReader): AllCardsEntity {
    var result0: String? = null
    var cardList1: List<SavedCardEntity>? = null
    var isMobilExpressClosed2: Boolean? = null
    var lidioPassContentList3: LidioPassContentList? = null
    // Every bit starts set, and a set bit tells the defaults constructor to use the declared
    // default; bit 2 covers closed and bit 3 covers lidioPassContentList.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result0 = nullableStringAdapter.fromJson(reader)
        1 -> cardList1 = nullableListOfNullableSavedCardEntityAdapter.fromJson(reader)
        2 -> {
          isMobilExpressClosed2 = nullableBooleanAdapter.fromJson(reader)
          // Bit 2 is cleared even when the value read is null, so an explicit null stays null
          // instead of becoming false.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          lidioPassContentList3 = nullableLidioPassContentListAdapter.fromJson(reader)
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
    // 0xfffffff3 means bits 2 and 3 were both cleared, so every argument is known and the plain
    // constructor runs. Example: a body with only "closed" gives 0xfffffffb, which takes the else
    // branch, where lidioPassContentList falls back to null.
    return if (mask0 == 0xfffffff3.toInt()) {
      AllCardsEntity(
        result = result0,
        cardList = cardList1,
        isMobilExpressClosed = isMobilExpressClosed2,
        lidioPassContentList = lidioPassContentList3
      )
    } else {
      val localConstructorRef = this.constructorRef ?:
          AllCardsEntity::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Boolean::class.javaObjectType, LidioPassContentList::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The mask and a null marker follow the four values; an absent result or cardList simply
      // stays null, since neither has a default or a required check.
      localConstructorRef.newInstance(
          result0,
          cardList1,
          isMobilExpressClosed2,
          lidioPassContentList3,
          mask0,
          null)
    }
  }

  /**
   * Every key is written even when its value is null; whether those nulls reach the output depends
   * on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: AllCardsEntity?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableStringAdapter.toJson(writer, value_.result)
    writer.name("cardList")
    nullableListOfNullableSavedCardEntityAdapter.toJson(writer, value_.cardList)
    writer.name("closed")
    nullableBooleanAdapter.toJson(writer, value_.isMobilExpressClosed)
    writer.name("lidioPassContentList")
    nullableLidioPassContentListAdapter.toJson(writer, value_.lidioPassContentList)
    writer.endObject()
  }
}
