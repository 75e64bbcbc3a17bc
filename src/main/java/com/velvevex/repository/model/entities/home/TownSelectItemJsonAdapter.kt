package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonReader
import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c
import java.io.IOException

class TownSelectItemJsonAdapter(moshi: s) : j<TownSelectItem>() {

    /**
     * The when branches below use each name's position in this list, so townName is 0 and
     * storeName is 3. Reordering these names means renumbering the branches.
     */
    val options: com.squareup.moshi.JsonReader.a = com.squareup.moshi.JsonReader.a.a("townName", "catalogId", "storeId", "storeName")
    /**
     * One adapter serves all four fields, because each field is a non-null String.
     */
    val stringAdapter: j<String> = moshi.a(String::class.java, emptySet(), "townName")

    override fun toString(): String = "GeneratedJsonAdapter(" + "TownSelectItem" + ')'

    @Throws(IOException::class)
    override fun fromJson(reader: com.squareup.moshi.JsonReader): TownSelectItem {
        reader.b()
        var townName: String? = null
        var catalogId: String? = null
        var storeId: String? = null
        var storeName: String? = null
        // If a key repeats, the later value overwrites the earlier one, so the last occurrence
        // wins.
        while (reader.r()) {
            when (reader.a(options)) {
                -1 -> {
                    reader.B()
                    reader.C()
                }
                0 -> {
                    townName = stringAdapter.fromJson(reader)
                    // A key that is present with a null value fails here, at that key, instead of
                    // in the missing-field checks after the loop.
                    if (townName == null) {
                        throw c.b("townName", "townName", reader)
                    }
                }
                1 -> {
                    catalogId = stringAdapter.fromJson(reader)
                    if (catalogId == null) {
                        throw c.b("catalogId", "catalogId", reader)
                    }
                }
                2 -> {
                    storeId = stringAdapter.fromJson(reader)
                    if (storeId == null) {
                        throw c.b("storeId", "storeId", reader)
                    }
                }
                3 -> {
                    storeName = stringAdapter.fromJson(reader)
                    if (storeName == null) {
                        throw c.b("storeName", "storeName", reader)
                    }
                }
            }
        }
        reader.q()
        // Every field is required. When several are absent, only the first one in this order is
        // reported.
        if (townName == null) {
            throw c.a("townName", "townName", reader)
        }
        if (catalogId == null) {
            throw c.a("catalogId", "catalogId", reader)
        }
        if (storeId == null) {
            throw c.a("storeId", "storeId", reader)
        }
        if (storeName == null) {
            throw c.a("storeName", "storeName", reader)
        }
        return TownSelectItem(
            townName,
            catalogId,
            storeId,
            storeName)
    }

    @Throws(IOException::class)
    override fun toJson(writer: q, value: TownSelectItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.b("townName")
        stringAdapter.toJson(writer, value.townName)
        writer.b("catalogId")
        stringAdapter.toJson(writer, value.catalogId)
        writer.b("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.b("storeName")
        stringAdapter.toJson(writer, value.storeName)
        writer.r()
    }
}
