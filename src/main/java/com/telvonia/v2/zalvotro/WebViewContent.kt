package com.telvonia.v2.zalvotro

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Content that will be loaded in the web view.
 */
sealed class WebViewContent : Parcelable {

    /**
     * Url that will be loaded in the web view.
     */
    @Parcelize
    data class UrlContent(val url: String) : WebViewContent()

    /**
     * Data that will be loaded in the web view.
     */
    @Parcelize
    data class DataContent(val data: String) : WebViewContent()

}
