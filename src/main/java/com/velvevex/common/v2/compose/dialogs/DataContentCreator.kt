/*
 * Rebuilds a DataContent from the one string its writeToParcel wrote; a null string throws
 * NullPointerException.
 */
package com.velvevex.common.v2.compose.dialogs

import android.os.Parcel
import android.os.Parcelable

class DataContentCreator: Parcelable.Creator<WebViewContent.DataContent> {
    override fun createFromParcel(parcel: Parcel) = WebViewContent.DataContent(parcel.readString()!!)
    override fun newArray(size: Int) = arrayOfNulls<WebViewContent.DataContent>(size)
}
