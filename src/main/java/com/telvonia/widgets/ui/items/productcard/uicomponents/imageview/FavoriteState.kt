package com.telvonia.widgets.ui.items.productcard.uicomponents.imageview

import android.view.View

/** Told which image (its index in the card's list) of a product card's slider was tapped. */
fun interface FavoriteState {
    fun onClick(view: View, position: Int)
}
