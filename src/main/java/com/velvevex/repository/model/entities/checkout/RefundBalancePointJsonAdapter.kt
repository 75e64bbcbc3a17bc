/*
 * Converts RefundBalancePoint, a twenty-property record, to and from a JSON object with Moshi.
 * Five nullable adapters from the Moshi instance cover every property: Int for most, plus Boolean,
 * String, a list of strings and Long. fromJson fills local variables by key and clears one mask
 * bit for each key it sees. It then chooses between the plain constructor and a cached reflective
 * defaults constructor by comparing that mask. toJson writes the twenty keys back in the same
 * order as the name table.
 */
package com.velvevex.repository.model.entities.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefundBalancePointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefundBalancePoint>() {
  /**
   * Each name's position is the index that selectName returns and that a when branch in fromJson
   * matches, and bit n of the mask belongs to index n. A new name must therefore be added
   * consistently in all three places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "askedOther", "barcode",
      "campaignCode", "chequeSeq", "chequeType", "chequeUsedCount", "customerCardNo", "customers",
      "num", "paymentAmount", "paymentNum", "percent", "pointSeq", "reasonTypeCode",
      "returnChequeBarcode", "statusFlag", "usedAmount", "usedDate", "user")

  /**
   * Shared by every Int property, from amount through user.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "amount")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "askedOther")

  /**
   * Shared by barcode, campaignCode, customerCardNo and returnChequeBarcode.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "barcode")

  /**
   * Built from List parameterized with String, so customers is read as a JSON array of strings;
   * the declared type allows both null elements and a null list.
   */
  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "customers")

  /**
   * Used only for usedDate, the one Long property.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "usedDate")

  /**
   * Cached after the first defaults case; concurrent first calls may each look it up, and any
   * stored result works.
   */
  @Volatile
  private var constructorRef: Constructor<RefundBalancePoint>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RefundBalancePoint").append(')') }

  override fun fromJson(reader: JsonReader): RefundBalancePoint {
    var amount: Int? = null
    var askedOther: Boolean? = null
    var barcode: String? = null
    var campaignCode: String? = null
    var chequeSeq: Int? = null
    var chequeType: Int? = null
    var chequeUsedCount: Int? = null
    var customerCardNo: String? = null
    var customers: List<String?>? = null
    var num: Int? = null
    var paymentAmount: Int? = null
    var paymentNum: Int? = null
    var percent: Int? = null
    var pointSeq: Int? = null
    var reasonTypeCode: Int? = null
    var returnChequeBarcode: String? = null
    var statusFlag: Int? = null
    var usedAmount: Int? = null
    var usedDate: Long? = null
    var user: Int? = null
    // All bits start set, and each of the twenty keys clears bit 0 to 19 in name order when read.
    // So only a missing key, not a JSON null, leaves its property to its declared default.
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
          // A repeated key simply overwrites the earlier value, since its bit is already clear.
          amount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001.toInt().inv())
        }
        1 -> {
          askedOther = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002.toInt().inv())
        }
        2 -> {
          barcode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004.toInt().inv())
        }
        3 -> {
          campaignCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008.toInt().inv())
        }
        4 -> {
          chequeSeq = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000010.toInt().inv())
        }
        5 -> {
          chequeType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000020.toInt().inv())
        }
        6 -> {
          chequeUsedCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000040.toInt().inv())
        }
        7 -> {
          customerCardNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000080.toInt().inv())
        }
        8 -> {
          // The list adapter reads the whole array at once; a value that is neither a JSON array
          // nor null makes it throw, which aborts fromJson.
          customers = nullableListOfNullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000100.toInt().inv())
        }
        9 -> {
          num = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000200.toInt().inv())
        }
        10 -> {
          paymentAmount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000400.toInt().inv())
        }
        11 -> {
          paymentNum = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000800.toInt().inv())
        }
        12 -> {
          percent = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00001000.toInt().inv())
        }
        13 -> {
          pointSeq = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00002000.toInt().inv())
        }
        14 -> {
          reasonTypeCode = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00004000.toInt().inv())
        }
        15 -> {
          returnChequeBarcode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00008000.toInt().inv())
        }
        16 -> {
          statusFlag = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00010000.toInt().inv())
        }
        17 -> {
          usedAmount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00020000.toInt().inv())
        }
        18 -> {
          usedDate = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0x00040000.toInt().inv())
        }
        19 -> {
          user = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00080000.toInt().inv())
        }
      }
    }
    // Consumes the closing brace, so the caller's reader is positioned after this object.
    reader.endObject()
    // 0xfff00000 has bits 0 to 19 clear, so it matches only when all twenty keys were read; JSON
    // with just amount and usedDate leaves mask0 at 0xfffbfffe and goes to the reflective branch.
    if (mask0 == 0xfff00000.toInt()) {
      return RefundBalancePoint(
          amount,
          askedOther,
          barcode,
          campaignCode,
          chequeSeq,
          chequeType,
          chequeUsedCount,
          customerCardNo,
          customers,
          num,
          paymentAmount,
          paymentNum,
          percent,
          pointSeq,
          reasonTypeCode,
          returnChequeBarcode,
          statusFlag,
          usedAmount,
          usedDate,
          user
      )
    } else {
      // The twenty parameter types must stay in property order, with raw List for customers,
      // followed by the int mask and Moshi's marker class, to match Kotlin's default-argument
      // constructor.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<RefundBalancePoint> =
          this.constructorRef ?: RefundBalancePoint::class.java.getDeclaredConstructor(
              Int::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
              String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, List::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              Long::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits name the arguments that this constructor replaces with declared defaults. In the
      // amount-and-usedDate example, eighteen properties take defaults and only those two keep
      // their parsed values.
      return localConstructor.newInstance(
          amount,
          askedOther,
          barcode,
          campaignCode,
          chequeSeq,
          chequeType,
          chequeUsedCount,
          customerCardNo,
          customers,
          num,
          paymentAmount,
          paymentNum,
          percent,
          pointSeq,
          reasonTypeCode,
          returnChequeBarcode,
          statusFlag,
          usedAmount,
          usedDate,
          user,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RefundBalancePoint?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all twenty keys in name-table order, each value through the adapter used to read it,
    // with no special handling of null properties here.
    writer.beginObject()
    writer.name("amount")
    nullableIntAdapter.toJson(writer, value_.amount)
    writer.name("askedOther")
    nullableBooleanAdapter.toJson(writer, value_.askedOther)
    writer.name("barcode")
    nullableStringAdapter.toJson(writer, value_.barcode)
    writer.name("campaignCode")
    nullableStringAdapter.toJson(writer, value_.campaignCode)
    writer.name("chequeSeq")
    nullableIntAdapter.toJson(writer, value_.chequeSeq)
    writer.name("chequeType")
    nullableIntAdapter.toJson(writer, value_.chequeType)
    writer.name("chequeUsedCount")
    nullableIntAdapter.toJson(writer, value_.chequeUsedCount)
    writer.name("customerCardNo")
    nullableStringAdapter.toJson(writer, value_.customerCardNo)
    writer.name("customers")
    nullableListOfNullableStringAdapter.toJson(writer, value_.customers)
    writer.name("num")
    nullableIntAdapter.toJson(writer, value_.num)
    writer.name("paymentAmount")
    nullableIntAdapter.toJson(writer, value_.paymentAmount)
    writer.name("paymentNum")
    nullableIntAdapter.toJson(writer, value_.paymentNum)
    writer.name("percent")
    nullableIntAdapter.toJson(writer, value_.percent)
    writer.name("pointSeq")
    nullableIntAdapter.toJson(writer, value_.pointSeq)
    writer.name("reasonTypeCode")
    nullableIntAdapter.toJson(writer, value_.reasonTypeCode)
    writer.name("returnChequeBarcode")
    nullableStringAdapter.toJson(writer, value_.returnChequeBarcode)
    writer.name("statusFlag")
    nullableIntAdapter.toJson(writer, value_.statusFlag)
    writer.name("usedAmount")
    nullableIntAdapter.toJson(writer, value_.usedAmount)
    writer.name("usedDate")
    nullableLongAdapter.toJson(writer, value_.usedDate)
    writer.name("user")
    nullableIntAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
