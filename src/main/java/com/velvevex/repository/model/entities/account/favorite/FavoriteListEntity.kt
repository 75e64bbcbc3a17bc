package com.velvevex.repository.model.entities.account.favorite

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteListEntity(val wishlists: List<Wishlists>?) : Parcelable
{

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [writeToParcel],
     * the return value of this method must include the
     * [CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    override fun describeContents(): Int = 0

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        // A leading 0/1 flag tells null apart from a list, so an empty list (flag 1, size 0) comes
        // back as empty rather than null.
        if (wishlists == null)
        {
            dest.writeInt(0)
        }
        else
        {
            dest.writeInt(1)
            // The size goes before the elements because createFromParcel reads exactly this many
            // Wishlists; the write order here must match that read order.
            dest.writeInt(wishlists.size)
            val iterator = wishlists.iterator()
            while (iterator.hasNext())
            {
                val value = iterator.next()
                value.writeToParcel(dest, flags)
            }
        }
    }

    companion object
    {
        /**
         * Used to make this class parcelable.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<FavoriteListEntity>
        {
            override fun createFromParcel(parcel: Parcel): FavoriteListEntity
            {
                return FavoriteListEntity(
                    if (parcel.readInt() == 0)
                        null
                    else
                    {
                        // The loop reads exactly the written size. A negative size makes the
                        // ArrayList constructor throw.
                        val readInt1 = parcel.readInt()
                        val arrayList = ArrayList<Wishlists>(readInt1)
                        var index = 0
                        while (index != readInt1) {
                            // Each element is read with Wishlists.CREATOR, which must consume
                            // exactly what Wishlists.writeToParcel wrote.
                            arrayList.add(Wishlists.CREATOR.createFromParcel(parcel))
                            index++
                        }
                        arrayList
                    }
                )
            }

            override fun newArray(size: Int): Array<FavoriteListEntity?> = arrayOfNulls(size)
        }
    }
}
