/*
 * Holds independent math, byte and view helpers: a color contrast ratio, binomial coefficients and
 * a pattern counter built on them, byte concatenation and xor, view lookup, component casting, dp
 * conversion and a weight unit normalization. The functions are stateless and can be called in any
 * order. xorBytes delegates to xorBytesWithOffsets, and countValidBlocks relies on binomial.
 */
package app.common3

import java.security.GeneralSecurityException

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup

import com.velvevex.repository.model.enums.QuantityType

import components.ComponentHolder
import components.ComponentManager

import graphics.ColorAlpha
import graphics.ColorMath

import java.io.File
import java.nio.ByteBuffer

object AppUtils {
    // Contrast ratio of two colors: each luminance is offset by 0.05 and the larger one is
    // divided by the smaller one.
    fun contrastRatio(
        textLightness: Long,
        textAlpha: Float,
        bgLightness: Long,
        inputColor: Long,
    ): Float {
        val bgColor = ColorMath.blend(ColorAlpha.withAlpha(textLightness, textAlpha), inputColor)
        val textLuminance = ColorMath.luminance(ColorMath.blend(bgLightness, bgColor)) + 0.05f
        val backgroundLuminance = ColorMath.luminance(bgColor) + 0.05f
        // The ratio is at least 1 whichever color is lighter. For example, luminances 1.0 and 0.0
        // give 1.05 / 0.05 = 21.
        return maxOf(textLuminance, backgroundLuminance) / minOf(textLuminance, backgroundLuminance)
    }

    // Binomial coefficient C(n, k); divides while multiplying to keep the product small.
    fun binomial(n: Int, k: Int): Int {
        // Example C(5, 2): minDenom 2, maxDenom 3. At n = 5, r = 5 / 1; at n = 4, r = 20 / 2 = 10;
        // the loop stops at n = 3 and returns 10. Each division is exact because a product of j
        // consecutive integers is divisible by j!.
        var n = n
        val maxDenom: Int
        val minDenom: Int
        if (n - k > k) {
            minDenom = k
            maxDenom = n - k
        } else {
            minDenom = n - k
            maxDenom = k
        }
        var r = 1
        var d = 1
        while (n > maxDenom) {
            r *= n
            if (d <= minDenom) {
                r /= d
                d++
            }
            n--
        }
        // These loops finish dividing by any denominators left when there were fewer numerator
        // steps than minDenom.
        while (d <= minDenom) {
            r /= d
            d++
        }
        return r
    }

    @Throws(GeneralSecurityException::class)
    fun concatBytes(vararg bytesToConcatenate: ByteArray): ByteArray {
        var size = 0
        for (ba in bytesToConcatenate) {
            // The limit is tested as size > MAX - ba.size, so the check itself cannot overflow. No
            // arguments give an empty array.
            if (size > Int.MAX_VALUE - ba.size) {
                throw GeneralSecurityException("exceeded size limit")
            }
            size += ba.size
        }
        val result = ByteArray(size)
        var pos = 0
        for (ba in bytesToConcatenate) {
            System.arraycopy(ba, 0, result, pos, ba.size)
            pos += ba.size
        }
        return result
    }

    fun findViewInChildren(view: View, id: Int): View? {
        if (view !is ViewGroup) {
            return null
        }
        // The view itself is never matched, only its children's subtrees, and the first child in
        // index order wins.
        for (index in 0 until view.childCount) {
            val result = view.getChildAt(index).findViewById<View>(id)
            if (result != null) return result
        }
        return null
    }

    fun <ComponentT> castComponent(
        componentTClass: Class<ComponentT>,
        holder: Any,
    ): ComponentT? {
        // A ComponentManager is unwrapped through component() recursively until a holder is
        // reached. Class.cast throws ClassCastException when the holder is not of the requested
        // type.
        return when (holder) {
            is ComponentHolder -> componentTClass.cast(holder)
            is ComponentManager -> castComponent(componentTClass, holder.component())
            else -> throw IllegalStateException(
                "Given component holder ${holder.javaClass} does not implement " +
                    "${ComponentHolder::class.java} or ${ComponentManager::class.java}",
            )
        }
    }

    /**
     * @return [Double] size in pixels.
     */
    fun dpToPx(dp: Double): Double {
        // Uses the system display density, not a given context. At density 2.0, 8 dp becomes 16.0.
        return dp * Resources.getSystem().displayMetrics.density
    }

    // Counts, with binomial coefficients, the width patterns of the same total width that come
    // before [spaces]; [height] is the largest allowed element width.
    fun countValidBlocks(spaces: IntArray, height: Int, continuous: Boolean): Int {
        var totalSpace = spaces.sum()
        val boxes = spaces.size

        // Example: spaces [2, 1] with height 5 and continuous false. At i = 0, j = 1 gives
        // binomial(1, 0) = 1 and no reduction, so the result is 1: only [1, 2] comes before [2,
        // 1].
        var total = 0
        var mask = 0
        for (i in 0 until boxes - 1) {
            val temp = 1 shl i
            mask = mask or temp
            var j = 1
            while (j < spaces[i]) {
                val maxPosEndFor_i_at_j = totalSpace - j
                var totalPosNotEndInX = binomial(maxPosEndFor_i_at_j - 1, boxes - i - 2)
                if (continuous && mask == 0 && maxPosEndFor_i_at_j - (boxes - i - 1) >= boxes - i - 1) {
                    totalPosNotEndInX -= binomial(maxPosEndFor_i_at_j - (boxes - i), boxes - i - 2)
                }

                if (boxes - i - 1 > 1) {
                    var maxPosHeightX = 0
                    var posHeightX = maxPosEndFor_i_at_j - (boxes - i - 2)
                    while (posHeightX > height) {
                        val posItemX = maxPosEndFor_i_at_j - posHeightX - 1
                        maxPosHeightX += binomial(posItemX, boxes - i - 3)
                        posHeightX--
                    }
                    totalPosNotEndInX -= (boxes - 1 - i) * maxPosHeightX
                } else if (maxPosEndFor_i_at_j > height) {
                    totalPosNotEndInX--
                }
                total += totalPosNotEndInX

                j++
                mask = mask and temp.inv()
            }
            // After the inner loop, j equals spaces[i] when spaces[i] is at least 1, so the
            // remaining width drops by element i's width before the next element.
            totalSpace -= j
        }

        return total
    }

    fun normalizeWeight(weight: Double, quotaUnit: String): Double {
        var _weight = weight
        try {
            // When the check holds, the weight is divided by 1000: 2500 becomes 2.5. Any exception
            // leaves the weight unchanged.
            if (kotlin.text.c_2.g(quotaUnit, QuantityType.KG.type, true)) {
                _weight /= 1000L
            }
        } catch (_: Exception) {
        }
        return _weight
    }

    /**
     * xor [count] bytes read from input1 and input2 and put the result into destination.
     */
    fun xorBuffers(destination: ByteBuffer, input1: ByteBuffer, input2: ByteBuffer, count: Int) {
        // All checks run before any read, so on failure no buffer position moves. On success, each
        // of the three buffers advances by count.
        if (count < 0 || input1.remaining() < count || input2.remaining() < count || destination.remaining() < count) {
            throw IllegalArgumentException(
                "That combination of buffers, offsets and length to xor "
                    + "result in out-of-bond accesses."
            )
        }
        for (i in 0 until count) {
            val x = input1.get().toInt() xor input2.get().toInt()
            destination.put(x.toByte())
        }
    }

    /** xor a subarray of input1 starting from offset1 with a subarray of input2 starting from offset2 */
    fun xorBytesWithOffsets(
        offset1: Int,
        offset2: Int,
        count: Int,
        input1: ByteArray,
        input2: ByteArray,
    ): ByteArray {
        // The bounds are written as size - count < offset so that offset + count cannot overflow.
        if (count < 0 || input1.size - count < offset1 || input2.size - count < offset2) {
            throw IllegalArgumentException(
                "That combination of buffers, offsets and length to xor "
                    + "result in out-of-bond accesses."
            )
        }
        val output = ByteArray(count)
        for (i in 0 until count) {
            output[i] = (input1[i + offset1].toInt() xor input2[i + offset2].toInt()).toByte()
        }
        return output
    }

    /** xor input1 and input2 */
    fun xorBytes(input1: ByteArray, input2: ByteArray): ByteArray {
        // A length mismatch throws IllegalArgumentException; equal lengths xor the whole arrays
        // into a new array.
        require(input1.size == input2.size) { "The lengths of x and y should match." }
        return xorBytesWithOffsets(0, 0, input1.size, input1, input2)
    }
}
