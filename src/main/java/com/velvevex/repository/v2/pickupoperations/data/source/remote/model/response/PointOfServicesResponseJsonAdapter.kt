/*
 * Reads and writes PointOfServicesResponse as a JSON object whose single known key, storeLists,
 * holds an array of points of service. Each element of that array is handled by the list adapter,
 * which Moshi assembles from the PointOfServiceResponse adapter. A mask records whether storeLists
 * was seen. If it was, the constructor is called directly; if not, a cached reflective defaults
 * constructor is used so the list keeps its default. Unknown keys are skipped.
 */
package com.velvevex.repository.v2.pickupoperations.data.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PointOfServicesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PointOfServicesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeLists")

  /**
   * Types.newParameterizedType builds the List<PointOfServiceResponse> type so that Moshi returns
   * a list adapter that decodes each element.
   */
  private val nullableListOfPointOfServiceResponseAdapter: JsonAdapter<List<PointOfServiceResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PointOfServiceResponse::class.java), emptySet(), "pointOfServicesResponse")

  @Volatile
  private var constructorRef: Constructor<PointOfServicesResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PointOfServicesResponse)"

  override fun fromJson(reader: JsonReader): PointOfServicesResponse {
    var _mask = -1
    reader.beginObject()
    var pointOfServicesResponse: List<PointOfServiceResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pointOfServicesResponse =
              nullableListOfPointOfServiceResponseAdapter.fromJson(reader)
          // With only one property, setting the mask outright is the same as clearing bit 0 from
          // -1.
          _mask = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing storeLists key leaves the mask at -1 and takes the reflective path. That path
    // yields the declared default, null, which is the same value a JSON null produces.
    if (_mask == 0xfffffffe.toInt()) {
      return PointOfServicesResponse(
          pointOfServicesResponse = pointOfServicesResponse
      )
    } else {
      val localConstructor: Constructor<PointOfServicesResponse> = this.constructorRef ?:
          PointOfServicesResponse::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The constructor is cached so that reflection runs only on the first decode that
              // lacks storeLists.
              this.constructorRef = it }
      return localConstructor.newInstance(
          pointOfServicesResponse,
          _mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PointOfServicesResponse?) {
    // Null is rejected here as well; wrap the adapter in nullSafe() to accept it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeLists")
    nullableListOfPointOfServiceResponseAdapter.toJson(writer, value.pointOfServicesResponse)
    writer.endObject()
  }
}
