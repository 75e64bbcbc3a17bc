package com.velvevex.product_detail.ui.fullslider

import androidx.lifecycle.ViewModel
import com.velvevex.repository.model.entities.product_detail.Media

/**
 * The full-screen image viewer's state: the product page's media list and the page it opens on,
 * both taken from the screen's arguments.
 */
class FullSliderViewModel : ViewModel() {
    var mediaList: ArrayList<Media>? = null
    var position: Int? = null

    /** Marks the media the viewer opens on as the selected one, so its thumbnail shows it. */
    fun load() {
        mediaList?.forEachIndexed { index, media -> media.isSelected = index == position }
    }
}
