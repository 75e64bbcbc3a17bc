/*
 * Parcelable value for one embroidery placement option; the options mapper creates it with
 * isSelected false.
 */
package com.telvonia.v2.embroidery.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmbroideryArea(
    val code: String,
    val position: String,
    val description: String,
    val maxCharCount: Int,
    val imageUrl: String,
    val isSelected: Boolean
) : Parcelable
