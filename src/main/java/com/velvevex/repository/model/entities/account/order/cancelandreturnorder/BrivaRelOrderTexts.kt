/*
 * Parcelable pair of non-null text and type strings; Moshi codegen builds its JSON adapter from
 * the annotation.
 */
package com.velvevex.repository.model.entities.account.order.cancelandreturnorder

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BrivaRelOrderTexts(
    val text: String,
    val type: String
) : Parcelable
