/*
 * Parcelable bundle of one embroidery choice: area, font and colour may be null, but text may not.
 */
package com.telvonia.v2.embroidery.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmbroideryData(
    val area: EmbroideryArea?,
    val text: String,
    val font: EmbroideryFont?,
    val color: EmbroideryColor?
) : Parcelable
