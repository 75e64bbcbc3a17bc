/*
 * Rebuilds a UrlContent from the one string its writeToParcel wrote; a null string throws
 * NullPointerException.
 */
package com.velvevex.common.v2.compose.dialogs

import android.os.Parcel
import android.os.Parcelable

class UrlContentCreator: Parcelable.Creator<WebViewContent.UrlContent> {
    override fun createFromParcel(parcel: Parcel) = WebViewContent.UrlContent(parcel.readString()!!)
    override fun newArray(size: Int) = arrayOfNulls<WebViewContent.UrlContent>(size)
}
