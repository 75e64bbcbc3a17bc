/*
 * Shows category tiles in an auto-advancing carousel and also holds unrelated helpers: float
 * packing, null- and NaN-aware comparison, annotation merging, random bytes and user data.
 * CategoryCarousel decides once whether any category has a name and passes that flag to every
 * CategoryItem, so all tiles share one layout. secureRandomBytes builds its generator in stages,
 * and each stage falls back to the one before it. secureRandomString hex-encodes that output. None
 * of the helpers keep shared state.
 */
package app.helpers

import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.catalog.CategoryLayerOneItem
import app.compose.image2.loadUrlImage
import app.theme.ThemeColorsHolder
import app.theme.withAppStyle
import ui.font.MaterialThemeSettings
import com.velvevex.common.v2.composecarouselslider.CarouselAutoSlider
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import com.facebook.appevents.UserDataStore
import org.bouncycastle.crypto.engines.AESEngine
import org.bouncycastle.crypto.prng.SP800SecureRandomBuilder
import org.bouncycastle.util.encoders.Hex
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations

object CategoryUtils {

    // --- Carousel Auto Slider ---
    @Composable
    fun CategoryCarousel(
        categories: List<CategoryLayerOneItem>,
        onClickAction: (CategoryLayerOneItem) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // One named category is enough to turn on the name row for every tile, so named and
        // unnamed tiles keep the same layout.
        val hasName = categories.any { !it.name.isNullOrEmpty() }
        // Bottom padding in dp for the slider's indicator, larger when a name row sits under the
        // images.
        val visibleHeight = if (hasName) 24 else 4

        Box(
            modifier = modifier.fillMaxWidth()
                .padding(top = 8.dp)
        ) {
            // The slider advances every 3000 ms. itemCount is categories.size, and each index the
            // slider passes in is used directly to read categories.
            CarouselAutoSlider(
                interval = 3000L,
                content = { index ->
                    val category = categories[index]
                    CategoryItem(
                        category = category,
                        hasName = hasName,
                        onClickAction = { onClickAction(category) },
                    )
                },
                itemCount = categories.size,
                spaceBetweenElements = 6.dp,
                indicatorBottomPadding = visibleHeight.dp,
                autoScroll = true,
            )
        }
    }

    // --- Single Category Item Component ---
    @Composable
    fun CategoryItem(
        category: CategoryLayerOneItem,
        hasName: Boolean,
        onClickAction: () -> Unit,
        modifier: Modifier = Modifier,
    ) {

        // The whole column is the click target. A null image URL or name becomes an empty string,
        // so the image is still requested rather than skipped.
        Column(
            modifier = Modifier.fillMaxWidth()
                .clickable(onClick = onClickAction)
        ) {
            // Image
            loadUrlImage(
                modifier = Modifier
                    .padding(3.dp)
                    .clip(RoundedCornerShape(8)),
                url = category.imageUrl ?: "",
                contentDescription = category.name ?: "",
                contentScale = ContentScale.Fit,
            )

            // Text
            if (hasName) {
                // Shown only when some category in the carousel has a name. An unnamed item then
                // gets orEmpty's empty text, and a long name is cut to one line with an ellipsis.
                Text(
                    text = category.name.orEmpty(),
                    modifier = Modifier.padding(top = 4.dp),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeColorsHolder.instance.typography.withAppStyle(
                        MaterialThemeSettings.textStyle().copy()
                    ),
                )
            }
        }
    }

    // --- Utility Functions ---

    fun packFloats(val1: Float, val2: Float): Long {
        // Raw bits keep NaN payloads unchanged. packFloats(1.0f, 2.0f) puts 0x3F800000 in the high
        // half and 0x40000000 in the low half, giving 0x3F80000040000000.
        val long1 = java.lang.Float.floatToRawIntBits(val1).toLong()
        val long2 = java.lang.Float.floatToRawIntBits(val2).toLong()
        // The mask is needed because toLong sign-extends. The bits of -1.0f, 0xBF800000, would
        // become 0xFFFFFFFFBF800000 and overwrite the high half without it.
        return (long1 shl 32) or (long2 and 0xFFFFFFFFL)
    }

    fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
        // The same reference, including both null, is equal; otherwise null sorts before any
        // value.
        if (a === b) return 0
        if (a == null) return -1
        if (b == null) return 1
        return a.compareTo(b)
    }

    fun combineAnnotations(
        first: Annotations,
        second: Annotations
    ): Annotations {
        // Wraps in CompositeAnnotations only when both sides have entries, so an empty side never
        // adds a layer.
        return when {
            first.isEmpty() -> second
            second.isEmpty() -> first
            else -> CompositeAnnotations(listOf(first, second))
        }
    }

    fun compareDoubles(d1: Double, d2: Double): Int = when {
        d1 < d2 -> -1
        d1 > d2 -> 1
        d1 == d2 -> 0
        // Reached only when a NaN is involved. For compareDoubles(NaN, 1.0) this test is false and
        // the next is true, giving 1, so NaN sorts above every number and two NaNs compare equal.
        !d1.isNaN() -> -1
        !d2.isNaN() -> 1
        else -> 0
    }

    fun secureRandomBytes(length: Int): ByteArray {
        // getInstanceStrong is used only from API 26. On older devices, or when the algorithm is
        // missing, this stays null and SHA1PRNG is used below.
        var secureRandom: SecureRandom? = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                SecureRandom.getInstanceStrong()
            } else {
                null
            }
        } catch (e: NoSuchAlgorithmException) {
            logError("EncryptUtil", "getSecureRandomBytes: NoSuchAlgorithmException")
            null
        }

        try {
            val rng = secureRandom
                ?: SecureRandom.getInstance("SHA1PRNG") // Fallback method
            // Stored before the DRBG is built, so a failure in the later steps still leaves this
            // generator to draw from.
            secureRandom = rng

            val holder = AESEngine()
            // 32 bytes from the base generator serve as both personalization string and nonce for
            // the AES CTR DRBG, which draws entropy from rng with a 256-bit key size.
            val entropyBytes = ByteArray(32).also { rng.nextBytes(it) }

            secureRandom = SP800SecureRandomBuilder(rng, true)
                .setPersonalizationString(entropyBytes)
                .buildCTR(holder, 256, entropyBytes, false)
        } catch (e: NoSuchAlgorithmException) {
            logError("EncryptUtil", "NoSuchAlgorithmException")
        } catch (e: Throwable) {
            // Keeps whichever generator was obtained so far.
        }

        // Returns an empty array, not length bytes, when no generator could be obtained.
        val rng = secureRandom ?: return ByteArray(0)
        return ByteArray(length).also { rng.nextBytes(it) }
    }

    /**
     * Two hex characters per byte, so length 16 gives 32 characters; the result is empty when no
     * generator was available.
     */
    fun secureRandomString(length: Int): String? = Hex.toHexString(secureRandomBytes(length))

    /**
     * Hashes each value and keeps at most five hashes a key, comma-joined, in the Facebook SDK's
     * user data store (its setInternalUd, which the decompiled form had inlined over the store's
     * private members).
     */
    fun addHashedUserData(userData: HashMap<String, String>) {
        // The map is passed unchanged; this method adds no hashing or limiting of its own.
        UserDataStore.setInternalUd(userData)
    }

}
