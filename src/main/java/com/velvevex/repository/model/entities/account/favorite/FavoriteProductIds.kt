/*
 * Holds one optional product id and writes it to a Parcel as a single string, which the CREATOR
 * reads back from the same position.
 */
package com.velvevex.repository.model.entities.account.favorite

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Model for the id of a product in a favorite list.
 */
@JsonClass(generateAdapter = true)
data class FavoriteProductIds(val id: String? = null) : Parcelable
{
    override fun describeContents(): Int = 0
    
    // writeString accepts null, so a missing id comes back as null through readString in
    // createFromParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(id)
    
    companion object
    {
        @JvmField val CREATOR: Parcelable.Creator<FavoriteProductIds> =
            object : Parcelable.Creator<FavoriteProductIds>
            {
                override fun createFromParcel(parcel: Parcel): FavoriteProductIds =
                    FavoriteProductIds(parcel.readString())
                
                override fun newArray(size: Int): Array<FavoriteProductIds?> = arrayOfNulls(size)
            }
    }
}
