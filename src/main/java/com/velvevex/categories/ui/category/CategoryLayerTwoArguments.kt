/*
 * Carries a category's title, image URL, optional meta title and layer-two entries as a Parcelable
 * navigation argument.
 */
package com.velvevex.categories.ui.category

import android.os.Parcelable
import com.velvevex.repository.model.entities.categories.LayerTwo
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryLayerTwoArguments(
    val title: String,
    val categoryImageUrl: String,
    val metaTitle: String?,
    val categoryLayerTwoList : List<LayerTwo>
) : Parcelable
