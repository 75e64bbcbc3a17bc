/*
 * Reserves space for a divider after each list item and paints it there: below the item when
 * orientation is 1, to its right otherwise. getItemOffsets reserves the divider's thickness or
 * intrinsicWidth. onDraw then paints the divider flush with the bottom or right edge of each
 * child's rect, shifted by the child's translation. Without includeLast the final item gets
 * neither space nor divider, and with no divider set nothing is reserved or drawn.
 */
package app.recycler

import listview.ItemDecoration
import listview.RecyclerState

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import numbers.ErrorReporter

class SeparatorItemDecoration : ItemDecoration() {

    var divider: DividerDrawable? = null
    var orientation: Int = 0
    var includeLast: Boolean = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerState) {
        // A position of -1 falls back to the default offsets.
        val position = RecyclerView.I(view)
        val currentDivider = divider
        if (currentDivider != null &&
            position != -1 &&
            (includeLast || position != state.itemCount - 1)
        ) {
            if (orientation == 1) {
                outRect.set(0, 0, 0, currentDivider.thickness)
            } else {
                outRect.set(0, 0, currentDivider.intrinsicWidth, 0)
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerState) {
        val currentDivider = divider
        if (currentDivider == null || parent.layoutManager == null) return
        val rect = Rect()
        if (orientation == 1) {
            // Save and restore bracket the drawing, so the canvas state returns unchanged.
            c.save()
            val left: Int
            val right: Int
            // With clipToPadding the divider spans only the padded content width; otherwise it
            // spans the full width.
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
            } else {
                right = parent.width
                left = 0
            }
            // Example: with itemCount 5 and includeLast false this is 3, so items 0–3 get dividers
            // and item 4 does not; with includeLast it is 4.
            val lastVisibleIndex = state.itemCount - if (!includeLast) 2 else 1
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (RecyclerView.I(child) <= lastVisibleIndex) {
                    RecyclerView.L(child, rect)
                    // The divider's bottom sits at rect.bottom plus the rounded translationY, and
                    // its top sits thickness pixels above that.
                    val bottom = rect.bottom + ErrorReporter.roundToInt(child.translationY)
                    currentDivider.setBounds(left, bottom - currentDivider.thickness, right, bottom)
                    currentDivider.draw(c)
                }
            }
            c.restore()
        } else {
            c.save()
            val top: Int
            val bottom: Int
            if (parent.clipToPadding) {
                top = parent.paddingTop
                bottom = parent.height - parent.paddingBottom
            } else {
                bottom = parent.height
                top = 0
            }
            val lastVisibleIndex = state.itemCount - if (!includeLast) 2 else 1
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (RecyclerView.I(child) <= lastVisibleIndex) {
                    RecyclerView.L(child, rect)
                    val right = rect.right + ErrorReporter.roundToInt(child.translationX)
                    // The horizontal case mirrors this: the divider ends at the right edge plus
                    // the rounded translationX and is intrinsicWidth wide.
                    currentDivider.setBounds(right - currentDivider.intrinsicWidth, top, right, bottom)
                    currentDivider.draw(c)
                }
            }
            c.restore()
        }
    }
}
