/*
 * Describes what a web view shows, either raw data or a URL, as a Parcelable sealed class. Each
 * subclass writes its one string and reads it back through its own creator class.
 */
package com.velvevex.common.v2.compose.dialogs

import android.os.Parcel
import android.os.Parcelable

sealed class WebViewContent: Parcelable {
  data class DataContent(
    val data: String
  ): WebViewContent() {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<DataContent> = DataContentCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      with(dest) {
        writeString(data)
      }
    }

    override fun describeContents() = 0
  }
  data class UrlContent(
    val url: String
  ): WebViewContent() {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<UrlContent> = UrlContentCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      with(dest) {
        writeString(url)
      }
    }

    override fun describeContents() = 0
  }
}
