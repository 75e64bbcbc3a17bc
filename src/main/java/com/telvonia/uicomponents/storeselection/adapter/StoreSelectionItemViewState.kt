/*
 * Parcelable view state for one store option in a selection list, pairing a store type with its
 * name string and image resources.
 */
package com.telvonia.uicomponents.storeselection.adapter

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velvevex.repository.model.enums.StoreType
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreSelectionItemViewState(
    val storeType: StoreType,
    @StringRes val storeNameResId: Int,
    @DrawableRes val storeImage: Int,
    val isSelected: Boolean?
) : Parcelable
