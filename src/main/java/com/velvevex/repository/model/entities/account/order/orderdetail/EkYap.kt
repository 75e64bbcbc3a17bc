/*
 * Holds four required, non-null strings that travel in Android parcels and map to JSON keys equal
 * to their property names.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EkYap(
    val descriptionText:      String,
    val falseToastMessage:      String,
    val questionTitleText:      String,
    val warnBubbleText:      String,
) : Parcelable
