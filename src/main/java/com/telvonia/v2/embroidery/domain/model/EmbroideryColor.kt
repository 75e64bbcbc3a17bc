/*
 * Parcelable embroidery colour option; the options mapper stores hexCode with a leading '#'.
 */
package com.telvonia.v2.embroidery.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmbroideryColor(
    val code: String,
    val colorName: String,
    val hexCode: String,
    val isSelected: Boolean
) : Parcelable
