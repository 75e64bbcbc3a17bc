/*
 * Parcelable bundle of the image URLs to show and the starting index.
 */
package com.telvonia.v2.pdp.ui.imageviewer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageViewerArguments(
    val imageUrlList: List<String>,
    val position: Int
) : Parcelable
