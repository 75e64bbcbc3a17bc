/*
 * Gathers stateless helpers, apart from the settable appContext slot: a Compose button whose click
 * lambda is remembered per callback, a display-shape code, a fully inclusive random pick,
 * text-range adjustment after a deletion, a null-tolerant byte copy and a digest lookup by name.
 */
package app.ui.helpers3

import android.content.Context
import android.view.WindowManager
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextRange
import app.ui.button.MediumButtonSize
import app.ui.button.SecondaryButtonStyle
import app.ui.content.ButtonContents
import com.bumptech.glide.e_2
import crypto.DigestIdentifier
import digests.DigestIdentifiers
import kotlin.random.Random

object AppUtils {
    @JvmField
    var appContext: Context? = null

    @Composable
    @JvmStatic
    fun RenderGlideImage(imageUrl: () -> Unit) {
        // Keyed on imageUrl, so the wrapper lambda is rebuilt only when a different callback is
        // passed in.
        val onClick = remember(imageUrl) { { imageUrl() } }
        e_2.f(
            onClick,
            SecondaryButtonStyle,
            MediumButtonSize,
            r_2.a,
            content = ButtonContents.content
        )
    }

    @JvmStatic
    fun getScreenOrientation(context: Context): Int {
        val display = (context.getSystemService("window") as WindowManager).defaultDisplay
        // A square display gives 3, taller than wide gives 1, otherwise 2; for example 1080×1920
        // gives 1.
        return when {
            display.width == display.height -> 3
            display.width < display.height -> 1
            else -> 2
        }
    }

    @JvmStatic
    fun nextIntInRange(random: Random, range: IntRange): Int {
        if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")
        // nextInt's upper bound is exclusive, so last + 1 would overflow at Int.MAX_VALUE. In that
        // case the draw shifts down by one and adds it back, e.g. 5..MAX_VALUE uses nextInt(4,
        // MAX_VALUE) + 1. The full Int range takes plain nextInt().
        return when {
            range.last < Integer.MAX_VALUE -> random.nextInt(range.first, range.last + 1)
            range.first > Integer.MIN_VALUE -> random.nextInt(range.first - 1, range.last) + 1
            else -> random.nextInt()
        }
    }

    // Adjusts range a for the removal of the text covered by range b.
    @JvmStatic
    fun intersectRanges(a: TextRange, b: TextRange): TextRange {
        return when {
            // When the ranges don't overlap, an a that lies after b slides left by b's length,
            // e.g. a=(10,20), b=(2,5) gives (7,17), and an a before b is kept. Otherwise: b
            // covering a collapses a to b.min; a containing b shrinks a's end; b over a's tail
            // cuts a at b.min, e.g. a=(5,15), b=(10,20) gives (5,10); b over a's head gives
            // (b.min, a.max - b.length), e.g. a=(5,15), b=(0,10) gives (0,5).
            b.min >= a.max || a.min >= b.max ->
                if (a.max > b.min) TextRange(
                    a.min - b.length,
                    a.max - b.length
                ) else TextRange(a.min, a.max)

            b.min <= a.min && a.max <= b.max -> TextRange(
                b.min,
                b.min
            )

            a.min <= b.min && b.max <= a.max -> TextRange(
                a.min,
                a.max - b.length
            )

            a.min >= b.max || b.min > a.min -> TextRange(
                a.min,
                b.min
            )

            else -> TextRange(
                b.min,
                a.max - b.length
            )
        }
    }

    /**
     * A null source yields a new empty array; otherwise a clone is returned, so later writes to
     * the result don't reach the caller's array.
     */
    @JvmStatic
    fun copyBytes(source: ByteArray?): ByteArray = source?.clone() ?: ByteArray(0)

    @JvmStatic
    fun selectDigest(alg: String): DigestIdentifier = when {
        // Matching is exact and case-sensitive, and any other name throws.
        alg.equals("SHA-256") -> DigestIdentifiers.sha256
        alg.equals("SHA-512") -> DigestIdentifiers.sha512
        alg.equals("SHAKE128") -> DigestIdentifiers.shake128
        alg.equals("SHAKE256") -> DigestIdentifiers.shake256
        else -> throw IllegalArgumentException("unrecognized digest: $alg")
    }
}
