/*
 * Parses and writes AllCampaignBannerItemEntity JSON, tracking which defaulted properties appeared
 * in the input. fromJson reads each known key into a local and clears a bit in mask0 for every
 * defaulted property it sees. It then builds the entity through either the primary constructor or
 * the Kotlin default-argument constructor found by reflection. toJson writes all nine keys in a
 * fixed order.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AllCampaignBannerItemEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AllCampaignBannerItemEntity>() {
    /**
     * The key order here fixes the indices returned by selectName in fromJson, so reordering these
     * strings requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("btnTxt", "bnrTxt", "img",
        "prm", "category", "actUrl", "linkName", "url", "txt")

    /**
     * One nullable String adapter serves all seven string properties, and one list adapter serves
     * both list properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "buttonText")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "categoryList")

    /**
     * Cached default-argument constructor: the first fromJson call that lacks a defaulted key
     * looks it up, and later calls reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<AllCampaignBannerItemEntity>? = null

    override fun fromJson(reader: JsonReader): AllCampaignBannerItemEntity {
        var buttonText: String? = null
        var bannerText: String? = null
        var img: String? = null
        var prm: String? = null
        var categoryList: List<String>? = null
        var actUrl: String? = null
        var linkNameList: List<String>? = null
        var url: String? = null
        var txt: String? = null
        // All bits start set. Each bit stands for one constructor parameter by position, and a set
        // bit asks the default constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    buttonText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    bannerText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                // img has no default, so reading it leaves bit 2 (value 4) set.
                2 -> img = nullableStringAdapter.fromJson(reader)
                3 -> {
                    prm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    categoryList = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> actUrl = nullableStringAdapter.fromJson(reader)
                6 -> {
                    linkNameList = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> url = nullableStringAdapter.fromJson(reader)
                8 -> {
                    txt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All optional properties were present, so the primary constructor can be used directly
        if (mask0 == 0xfffffea4.toInt()) {
            return AllCampaignBannerItemEntity(
                buttonText,
                bannerText,
                img,
                prm,
                categoryList,
                actUrl,
                linkNameList,
                url,
                txt
            )
        } else {
            // The parameter types are those of the primary constructor followed by the Int mask
            // and Util.DEFAULT_CONSTRUCTOR_MARKER, which is the shape of Kotlin's default-argument
            // constructor.
            val localConstructor = constructorRef ?:
                AllCampaignBannerItemEntity::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    String::class.java, List::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it }
            // The trailing null fills the marker slot. For defaulted parameters whose bit is still
            // set, the values passed here are replaced by their defaults.
            return localConstructor.newInstance(
                buttonText,
                bannerText,
                img,
                prm,
                categoryList,
                actUrl,
                linkNameList,
                url,
                txt,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AllCampaignBannerItemEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each of the nine properties goes to its adapter under its JSON key; whether null ones
        // appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("btnTxt")
        nullableStringAdapter.toJson(writer, value_.buttonText)
        writer.name("bnrTxt")
        nullableStringAdapter.toJson(writer, value_.bannerText)
        writer.name("img")
        nullableStringAdapter.toJson(writer, value_.img)
        writer.name("prm")
        nullableStringAdapter.toJson(writer, value_.prm)
        writer.name("category")
        nullableListOfStringAdapter.toJson(writer, value_.categoryList)
        writer.name("actUrl")
        nullableStringAdapter.toJson(writer, value_.actUrl)
        writer.name("linkName")
        nullableListOfStringAdapter.toJson(writer, value_.linkNameList)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("txt")
        nullableStringAdapter.toJson(writer, value_.txt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AllCampaignBannerItemEntity)"
}
