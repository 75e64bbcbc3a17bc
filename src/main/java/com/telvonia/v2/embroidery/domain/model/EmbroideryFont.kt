/*
 * Parcelable embroidery font option; the options mapper creates it unselected.
 */
package com.telvonia.v2.embroidery.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmbroideryFont(
    val code: String,
    val fontName: String,
    val isSelected: Boolean
) : Parcelable
