/*
 * Converts between JSON objects and AddAdressDto with Moshi. fromJson matches each key against
 * options, reads its value with one of four delegate adapters, and clears that key's bit in mask0;
 * toJson writes all nineteen properties in the same order. When every bit is cleared, the object
 * is built through its primary constructor. Otherwise a reflected synthetic constructor that takes
 * the mask is looked up once, cached in constructorRef and reused. A name's index in options, its
 * when branch and its bit number must stay equal.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddAdressDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AddAdressDto>() {
  /**
   * Volatile, so a constructor stored by one thread is seen by the others. If two first calls
   * race, each may look it up and the later store wins, and both lookups find the same declared
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AddAdressDto>? = null

  /**
   * Positions in this list are the when branch numbers in fromJson and the bit numbers in mask0,
   * so keys must only be added or reordered together with both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addressId", "city", "companyName",
      "content", "email", "fName", "lName", "phone", "shipindividual", "taxAdmin", "taxNumber",
      "tcno", "title", "town", "district", "storeId", "type", "deliveryPage", "cartId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "addressId")

  /**
   * Looked up for the primitive type, so shipindividual is read as a non-null value; fromJson
   * still guards against a JSON null with unexpectedNull.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "shipindividual")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Boxed Boolean type, so deliveryPage can hold a JSON null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deliveryPage")

  /**
   * Capacity 34 is the exact length of the result: 21 characters of prefix, 12 of the class name
   * and one closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AddAdressDto").append(')') }

  override fun fromJson(reader: JsonReader): AddAdressDto {
    var addressId: String? = null
    var city: String? = null
    var companyName: String? = null
    var content: String? = null
    var email: String? = null
    var fName: String? = null
    var lName: String? = null
    var phone: String? = null
    // Starts at false, but on the direct path this value is only used after bit 8 has been cleared
    // by a non-null read.
    var shipindividual: Boolean? = false
    var taxAdmin: String? = null
    var taxNumber: String? = null
    var tcno: String? = null
    var title: String? = null
    var town: String? = null
    var district: String? = null
    var storeId: String? = null
    var type: String? = null
    var deliveryPage: Boolean? = null
    var cartId: String? = null
    // Each cleared bit marks a parameter that was read and must not take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key not listed.
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one, and clearing its bit
        // again changes nothing.
        0 -> {
          addressId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          companyName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          fName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          lName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          // A JSON null here throws rather than falling back to false, and the bit is cleared only
          // after a non-null value.
          shipindividual = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "shipindividual", "shipindividual", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          taxAdmin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          taxNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          tcno = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          town = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          district = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          storeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          deliveryPage = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          cartId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -524288 has bits 0 to 18 cleared and all higher bits set, which happens only when all 19
    // keys were read. For example, if only cartId is absent, bit 18 stays set and mask0 is
    // -262144, so the reflective path is taken instead. The casts below hold because bits 8 and 16
    // are cleared only after non-null reads.
    if (mask0 == -524288) {
      // Every parameter was read, so the primary constructor can be called directly.
      return AddAdressDto(
          addressId = addressId,
          city = city,
          companyName = companyName,
          content = content,
          email = email,
          fName = fName,
          lName = lName,
          phone = phone,
          shipindividual = shipindividual as Boolean,
          taxAdmin = taxAdmin,
          taxNumber = taxNumber,
          tcno = tcno,
          title = title,
          town = town,
          district = district,
          storeId = storeId,
          type = type as String,
          deliveryPage = deliveryPage,
          cartId = cartId
      )
    }
    // Some parameters are missing: use the synthetic defaults constructor with the mask.
    val localConstructor: Constructor<AddAdressDto> = this.constructorRef
        ?: AddAdressDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Missing properties are passed as their initial values (null, or false for shipindividual)
    // with their bits still set, followed by the mask and a null marker argument. The synthetic
    // constructor uses the set bits to choose defaults for the parameters that declare them.
    return localConstructor.newInstance(
        addressId,
        city,
        companyName,
        content,
        email,
        fName,
        lName,
        phone,
        shipindividual,
        taxAdmin,
        taxNumber,
        tcno,
        title,
        town,
        district,
        storeId,
        type,
        deliveryPage,
        cartId,
        mask0,
        null
    )
  }

  /**
   * Writes keys in the same order as options. Null properties go through the nullable adapters, so
   * the writer's own null setting decides whether they appear.
   */
  override fun toJson(writer: JsonWriter, value_: AddAdressDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addressId")
    nullableStringAdapter.toJson(writer, value_.addressId)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("companyName")
    nullableStringAdapter.toJson(writer, value_.companyName)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("fName")
    nullableStringAdapter.toJson(writer, value_.fName)
    writer.name("lName")
    nullableStringAdapter.toJson(writer, value_.lName)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("shipindividual")
    booleanAdapter.toJson(writer, value_.shipindividual)
    writer.name("taxAdmin")
    nullableStringAdapter.toJson(writer, value_.taxAdmin)
    writer.name("taxNumber")
    nullableStringAdapter.toJson(writer, value_.taxNumber)
    writer.name("tcno")
    nullableStringAdapter.toJson(writer, value_.tcno)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("town")
    nullableStringAdapter.toJson(writer, value_.town)
    writer.name("district")
    nullableStringAdapter.toJson(writer, value_.district)
    writer.name("storeId")
    nullableStringAdapter.toJson(writer, value_.storeId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("deliveryPage")
    nullableBooleanAdapter.toJson(writer, value_.deliveryPage)
    writer.name("cartId")
    nullableStringAdapter.toJson(writer, value_.cartId)
    writer.endObject()
  }
}
