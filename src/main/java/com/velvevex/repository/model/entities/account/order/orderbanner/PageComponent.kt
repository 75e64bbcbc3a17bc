/*
 * Holds optional banner content and parcels it as a single nullable string.
 */
package com.velvevex.repository.model.entities.account.order.orderbanner

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageComponent(
  @Json(name = "content")
  val content: String? = null,
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PageComponent> = Creator()
  }

  class Creator : Parcelable.Creator<PageComponent> {
    /**
     * Reads the single string in the same position writeToParcel wrote it, so content that was
     * written as null reads back as null.
     */
    override fun createFromParcel(source: Parcel): PageComponent =
        PageComponent(source.readString())

    override fun newArray(size: Int): Array<PageComponent?> = arrayOfNulls(size)
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
    writeString(content)
  }
}
