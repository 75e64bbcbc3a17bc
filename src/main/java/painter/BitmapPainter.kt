/*
 * A Painter that draws a region of a bitmap, given by the packed srcOffset and srcSize, scaled to
 * the current canvas size. Alpha and color filter are stored here and passed straight into the
 * image draw call. Because applyAlpha and applyColorFilter return true, the base Painter never
 * needs an offscreen layer for this class. Equality and hashing cover the image, offset, size and
 * filter quality, but not alpha or color filter.
 */
package painter

import drawscope.DrawArea
import geometry.SizeValues
import graphics.BitmapImage
import graphics.GraphicsHelper
import graphics.TintFilter
import helper.RestCallHelper
import mathutil.ErrorReporter
import node.LayoutDrawScope
import ui.unit.PixelOffset
import ui.unit.PixelSize

public class BitmapPainter(
    private val image: BitmapImage,
    private val srcOffset: Long,
    private val srcSize: Long,
) : Painter() {
    private var alpha: Float = 1.0f

    private var colorFilter: TintFilter? = null

    private val dstSize: Long

    /**
     * Filter quality starts at 1, which toString reports as "Low". Nothing here changes it
     * afterwards.
     */
    private var filterQuality: Int = 1

    init {
        // Offset and size each pack two ints into one Long: high bits x/width, low bits y/height
        val offsetX = (srcOffset shr 32).toInt()
        // Masking with 0xffffffffL keeps the low 32 bits. For example, (3L shl 32) or 5L unpacks
        // to x = 3 and y = 5.
        val offsetY = (srcOffset and 0xffffffffL).toInt()
        val srcWidth = (srcSize shr 32).toInt()
        val srcHeight = (srcSize and 0xffffffffL).toInt()
        // Negative values, or a size wider or taller than the bitmap, throw
        // IllegalArgumentException at construction.
        require(offsetX >= 0 && offsetY >= 0 && srcWidth >= 0 && srcHeight >= 0 &&
            srcWidth <= image.bitmap.getWidth() && srcHeight <= image.bitmap.getHeight()
        )
        // The destination size equals the source region, so the intrinsic size is the region's
        // size.
        dstSize = srcSize
        alpha = 1.0f
    }

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    /**
     * Returning true tells Painter.draw that the filter is handled here, so no paint or layer is
     * set up for it.
     */
    override fun applyColorFilter(colorFilter: TintFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun getIntrinsicSize(): Long = kotlin.collections.c_2.X(dstSize)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false
        if (image != other.image) return false
        if (!PixelOffset.equal(srcOffset, other.srcOffset)) return false
        if (!PixelSize.equal(srcSize, other.srcSize)) return false
        if (!GraphicsHelper.filterQualityEquals(filterQuality, other.filterQuality)) return false
        return true
    }

    override fun onDraw(drawScope: LayoutDrawScope) {
        val canvasScope = drawScope.canvasScope
        // The target size is the canvas width and height, each rounded to an integer, so the
        // region stretches to fill the canvas.
        val targetSize = kotlin.collections.c_2.c(
            ErrorReporter.round(SizeValues.width(canvasScope.currentSize())),
            ErrorReporter.round(SizeValues.height(canvasScope.currentSize()))
        )
        DrawArea.drawImageDefault(
            drawScope,
            image,
            srcOffset,
            srcSize,
            targetSize,
            alpha,
            colorFilter,
            filterQuality,
            328
        )
    }

    /**
     * Must stay consistent with equals. It combines the image hash, srcOffset and srcSize with
     * factor 31, then adds the filter quality.
     */
    override fun hashCode(): Int {
        var result = image.hashCode() * 31
        result = RestCallHelper.combineHash(RestCallHelper.combineHash(result, 31, srcOffset), 31, srcSize)
        return filterQuality.hashCode() + result
    }

    /**
     * Filter quality values 0 to 3 print as None, Low, Medium and High. Any other value prints as
     * Unknown.
     */
    override fun toString(): String {
        return "BitmapPainter(" +
            "image=$image, " +
            "srcOffset=${PixelOffset.asString(srcOffset)}, " +
            "srcSize=${PixelSize.asString(srcSize)}, " +
            "filterQuality=${
                when {
                    GraphicsHelper.filterQualityEquals(filterQuality, 0) -> "None"
                    GraphicsHelper.filterQualityEquals(filterQuality, 1) -> "Low"
                    GraphicsHelper.filterQualityEquals(filterQuality, 2) -> "Medium"
                    GraphicsHelper.filterQualityEquals(filterQuality, 3) -> "High"
                    else -> "Unknown"
                }
            }" +
            ")"

}
}
