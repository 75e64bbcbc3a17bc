package com.velvevex.product_detail.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space after each size of the product detail screen's size row. */
class SizeItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = (8 * view.resources.displayMetrics.density).toInt()
    }
}

/** Space after each colour of the product detail screen's colour row. */
class ColorItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = (8 * view.resources.displayMetrics.density).toInt()
    }
}
