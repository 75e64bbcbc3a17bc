/*
 * Parcelable pair of product name and video URL for the video player.
 */
package com.telvonia.v2.pdp.ui.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductDetailVideoPlayerArguments(val productName: String, val videoUrl: String) : Parcelable
