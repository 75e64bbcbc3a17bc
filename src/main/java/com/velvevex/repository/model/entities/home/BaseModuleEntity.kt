/*
 * Open base model holding one nullable module name that defaults to an empty string, readable by
 * Moshi and transferable through an Android Parcel.
 */
package com.velvevex.repository.model.entities.home

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseModuleEntity(
    @Json(name = "mdName") open var mdName: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mdName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads back the single string that writeToParcel stores, so any added field must be written
     * and read in the same order.
     */
    companion object CREATOR : Parcelable.Creator<BaseModuleEntity> {
        override fun createFromParcel(parcel: Parcel): BaseModuleEntity {
            return BaseModuleEntity(parcel.readString())
        }

        override fun newArray(size: Int): Array<BaseModuleEntity?> {
            return arrayOfNulls(size)
        }
    }
}
