/*
 * Base class for drawable content. draw() first reconciles alpha, color filter and layout
 * direction with the subclass, then calls onDraw within the requested size. Each value is cached,
 * so the hooks run only when it changes between calls. A subclass that applies alpha or a filter
 * itself returns true from applyAlpha or applyColorFilter. Otherwise the painter uses a lazily
 * created paint and draws inside a saved layer.
 */
package painter

import androidx.compose.ui.unit.LayoutDirection
import app.helpers.AppUtils
import app.ui.helpers.DispatchHolder
import drawing.SdkUtil
import geometry.Offsets
import geometry.SizeValues
import graphics.GraphicsHelper
import graphics.TintFilter
import node.LayoutDrawScope
import sizes.SizeFactory

abstract class Painter {
    private var alpha: Float = 1.0f
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    private var colorFilter: TintFilter? = null
    private var useLayer = false
    private var paint: SdkUtil? = null

    fun draw(drawScope: LayoutDrawScope, size: Long, alpha: Float, colorFilter: TintFilter?) {
        if (this.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                // A full alpha of 1 needs no layer, so the paint's alpha is reset if a paint
                // exists, and layering is turned off.
                if (alpha == 1.0f) {
                    paint?.changeAlpha(alpha)
                    useLayer = false
                } else {
                    // The paint is created on first need and reused by later calls.
                    val paint = this.paint ?: GraphicsHelper.newPaint().also { this.paint = it }
                    paint.changeAlpha(alpha)
                    useLayer = true
                }
            }
            this.alpha = alpha
        }

        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.changeColorFilter(null)
                    useLayer = false
                } else {
                    val paint = this.paint ?: GraphicsHelper.newPaint().also { this.paint = it }
                    paint.changeColorFilter(colorFilter)
                    useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }

        // The default is Ltr, so only the first draw in another direction, or a later change,
        // calls onLayoutDirectionChanged.
        val layoutDirection = drawScope.getLayoutDirection()
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }

        val canvasScope = drawScope.canvasScope
        // The canvas-to-requested-size differences go to resizeLayer before drawing, and the same
        // values are negated afterwards to restore the transform. For example, a 100x80 canvas and
        // a 60x50 size give 40 and 30.
        val widthDifference = SizeValues.width(canvasScope.currentSize()) - SizeValues.width(size)
        val heightDifference = SizeValues.height(canvasScope.currentSize()) - SizeValues.height(size)

        (canvasScope.drawContext.transform as DispatchHolder).resizeLayer(
            0.0f,
            0.0f,
            widthDifference,
            heightDifference
        )

        // Drawing is skipped when alpha is not positive or either dimension is zero. The transform
        // is still restored below.
        if (alpha > 0.0f && SizeValues.width(size) > 0.0f && SizeValues.height(size) > 0.0f) {
            if (useLayer) {
                // The layer covers the requested size from the origin, and the paint carries the
                // alpha and filter.
                val rect = AppUtils.rectFromOffsetAndSize(Offsets.ZERO, SizeFactory.create(SizeValues.width(size), SizeValues.height(size)))
                val canvasWrapper = canvasScope.drawContext.canvasWrapper()
                val paint = this.paint ?: GraphicsHelper.newPaint().also { this.paint = it }
                // The finally block keeps restore paired with saveLayer even if onDraw throws.
                try {
                    canvasWrapper.saveLayer(rect, paint)
                    onDraw(drawScope)
                } finally {
                    canvasWrapper.restore()
                }
            } else {
                onDraw(drawScope)
            }
        }

        (canvasScope.drawContext.transform as DispatchHolder).resizeLayer(
            -0.0f,
            -0.0f,
            -widthDifference,
            -heightDifference
        )
    }

    /**
     * Return true when the subclass applies the value itself. False makes draw fall back to the
     * paint and layer.
     */
    abstract fun applyAlpha(alpha: Float): Boolean
    abstract fun applyColorFilter(colorFilter: TintFilter?): Boolean
    /**
     * Does nothing by default. It is called only when the direction changes.
     */
    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}
    abstract fun getIntrinsicSize(): Long
    abstract fun onDraw(drawScope: LayoutDrawScope)
}
