/*
 * Draws a list of statuses as segments across the view's width. setProgressSegments replaces the
 * list and asks for a redraw. onDraw then lays out every segment from the current width and
 * height, drawing a light grey track with a dark fill over it.
 */
package com.velvevex.common.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.order.OrderStatusInfo

/**
 * An order's progress as a bar of equal segments, one a status, each filled as far as its
 * statusBarPercentage (0 to 100).
 */
class CustomStatusBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var segments: List<OrderStatusInfo> = emptyList()
    private val track = Paint().apply { color = Color.LTGRAY }
    private val fill = Paint().apply { color = Color.DKGRAY }

    fun setProgressSegments(segments: List<OrderStatusInfo>) {
        this.segments = segments
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (segments.isEmpty()) return
        val gap = 4f
        // The right side still reads the view's width, and the local shadows it only after this
        // line. A 300px view with 3 segments leaves (300 − 8) / 3 ≈ 97.3px each, so the second
        // segment starts at 101.3.
        val width = (width - gap * (segments.size - 1)) / segments.size
        segments.forEachIndexed { i, segment ->
            val left = i * (width + gap)
            canvas.drawRect(left, 0f, left + width, height.toFloat(), track)
            // Out-of-range values are clamped, so 150 fills the whole segment, −10 fills none and
            // 50 fills half.
            val done = segment.statusBarPercentage.coerceIn(0.0, 100.0).toFloat() / 100f
            canvas.drawRect(left, 0f, left + width * done, height.toFloat(), fill)
        }
    }
}
