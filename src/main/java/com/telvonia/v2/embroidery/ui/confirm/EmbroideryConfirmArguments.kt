/*
 * Parcelable arguments for the confirm dialog: the customization result and the product's price.
 */
package com.telvonia.v2.embroidery.ui.confirm

import android.os.Parcelable
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmbroideryConfirmArguments(
    val embroideryCustomizeResult: EmbroideryCustomizeResult,
    val productPrice: Double
) : Parcelable
