/*
 * Converts TimeSlotUi values to and from a JSON object keyed timeSlotDate and timeSlotTime,
 * passing each value through a single nullable String adapter obtained from Moshi. fromJson
 * accepts the keys in any order, skips unknown keys and builds the object only after the closing
 * brace. toJson always writes both keys and rejects a null value.
 */
package com.velvevex.repository.model.entities.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimeSlotUiJsonAdapter(moshi: Moshi) : JsonAdapter<TimeSlotUi>() {
    /**
     * The index order here is what selectName returns, so 0 means timeSlotDate and 1 means
     * timeSlotTime in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timeSlotDate", "timeSlotTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "timeSlotDate")

    override fun toString(): String = "GeneratedJsonAdapter(TimeSlotUi)"

    override fun fromJson(reader: JsonReader): TimeSlotUi {
        reader.beginObject()
        var timeSlotDate: String? = null
        var timeSlotTime: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timeSlotDate = nullableStringAdapter.fromJson(reader)
                1 -> timeSlotTime = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched key gives -1; both the name and its value must be skipped so
                    // the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimeSlotUi(
            timeSlotDate = timeSlotDate,
            timeSlotTime = timeSlotTime)
    }

    override fun toJson(writer: JsonWriter, value_: TimeSlotUi?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeSlotDate")
        nullableStringAdapter.toJson(writer, value_.timeSlotDate)
        writer.name("timeSlotTime")
        nullableStringAdapter.toJson(writer, value_.timeSlotTime)
        writer.endObject()
    }
}
