/*
 * Holds an optional PageComponent for an order banner and moves it through an Android Parcel. It
 * writes an int presence flag ahead of the nested component's own fields.
 */
package com.velvevex.repository.model.entities.account.order.orderbanner

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderBannerEntity(
  @Json(name = "pageComponent")
  val pageComponent: PageComponent? = null,
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OrderBannerEntity> = Creator()
  }

  class Creator : Parcelable.Creator<OrderBannerEntity> {
    /**
     * Reads the flag first. A value of 0 gives a null component, and any other value reads a
     * PageComponent from the same parcel, mirroring the write order.
     */
    override fun createFromParcel(source: Parcel): OrderBannerEntity =
        OrderBannerEntity(source.readInt().let {
      if (it == 0) null
      else {
        PageComponent.CREATOR.createFromParcel(source)
      }
    })

    override fun newArray(size: Int): Array<OrderBannerEntity?> = arrayOfNulls(size)
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.run {
      // Writes 0 for null, or 1 followed by the component's fields, so that createFromParcel can
      // tell the two cases apart.
      pageComponent.let { p ->
        writeInt(if (p == null) 0
        else 1);p?.writeToParcel(this, flags)
      }
    }
  }
}
