/*
 * Arguments for the web view dialog; everything except the WebView setup lambda is written to the
 * parcel.
 */
package com.telvonia.v2.zalvotro

import android.os.Parcelable
import android.webkit.WebView
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * webViewContent has no default, so callers must pass it; when it is null, the dialog loads
 * nothing.
 */
@Parcelize
data class ZalvoTroViewArguments(
    val title: CharSequence? = null,
    val animateCornerRadiusWhenExpand: Boolean = true,
    // Not written to the parcel
    @IgnoredOnParcel
    val webViewBuilder: ((WebView) -> Unit)? = null,

    val webViewContent: WebViewContent?,

    val pageName: String? = null,
) : Parcelable
