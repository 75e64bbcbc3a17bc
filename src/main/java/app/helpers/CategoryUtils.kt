package app.helpers

import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.catalog.CategoryLayerOneItem
import app.compose.image2.ComposeImageUtil
import app.embroidery.compose.CartItemHolder
import app.theme.ThemeColorsHolder
import app.theme.withAppStyle
import app.ui.binding2.DelegateHolder
import ui.font.MaterialThemeSettings
import com.velvevex.common.v2.composecarouselslider.CarouselAutoSlider
import crypto.BytesHolder
import drbg.AdapterDiffDispatcher
import hashing.HashUtil
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations
import modifiers.clickableItem
import org.bouncycastle.crypto.prng.SP800SecureRandom
import safety.CrashGuard
import scaling.ScaleOptions
import sdk.SdkSettings
import userdata.UserDataCache
import userdata.UserDataWriteTask

object CategoryUtils {

    // --- Carousel Auto Slider ---
    @Composable
    fun CategoryCarousel(
        categories: List<CategoryLayerOneItem>,
        onClickAction: (CategoryLayerOneItem) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Every item gets the same hasName, so label space is reserved for all items if at least
        // one category has a name.
        val hasName = categories.any { !it.name.isNullOrEmpty() }
        val visibleHeight = if (hasName) 24 else 4

        Box(
            modifier = androidx.compose.foundation.layout.r_2.l(androidx.compose.foundation.layout.r_2.a)
                .padding(top = 8.dp)
        ) {
            CarouselAutoSlider(
                null,
                3000L,
                { index ->
                    val category = categories[index]
                    CategoryItem(
                        category = category,
                        hasName = hasName,
                        onClickAction = { onClickAction(category) },
                    )
                },
                null,
                categories.size,
                6,
                visibleHeight.dp,
                true,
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

        Column(
            modifier = androidx.compose.foundation.layout.r_2.l(androidx.compose.foundation.layout.r_2.a)
                .clickableItem(onClickAction)
        ) {
            // Image
            ComposeImageUtil.loadUrlImage(
                modifier = androidx.compose.foundation.layout.r_2.a
                    .padding(3.dp)
                    .clip(RoundedCornerShape(8)),
                url = category.imageUrl ?: "",
                contentDescription = category.name ?: "",
                contentScale = ScaleOptions.imageScale,
            )

            // Text
            if (hasName) {
                Text(
                    text = category.name.orEmpty(),
                    modifier = androidx.compose.foundation.layout.r_2.a.padding(top = 4.dp),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeColorsHolder.typography.withAppStyle(
                        MaterialThemeSettings.textStyle().copy()
                    ),
                )
            }
        }
    }

    // --- Utility Functions ---

    fun packFloats(val1: Float, val2: Float): Long {
        val long1 = java.lang.Float.floatToRawIntBits(val1).toLong()
        val long2 = java.lang.Float.floatToRawIntBits(val2).toLong()
        // The first float goes in the high 32 bits and the second in the low 32. The mask stops
        // sign extension of negative bit patterns; for example, -1.0f gives 0xBF800000 and would
        // otherwise fill the high half with ones.
        return (long1 shl 32) or (long2 and 0xFFFFFFFFL)
    }

    /**
     * null sorts before any value; the identity check also covers both being null.
     */
    fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
        if (a === b) return 0
        if (a == null) return -1
        if (b == null) return 1
        return a.compareTo(b)
    }

    fun combineAnnotations(
        first: Annotations,
        second: Annotations
    ): Annotations {
        return when {
            // When one side is empty, the other is returned as is instead of being wrapped.
            first.isEmpty() -> second
            second.isEmpty() -> first
            else -> CompositeAnnotations(listOf(first, second))
        }
    }

    /**
     * NaN sorts after every number and two NaNs compare equal; compareDoubles(1.0, NaN) is -1.
     * Also, -0.0 and 0.0 return 0.
     */
    fun compareDoubles(d1: Double, d2: Double): Int = when {
        d1 < d2 -> -1
        d1 > d2 -> 1
        d1 == d2 -> 0
        !d2.isNaN() -> -1
        !d1.isNaN() -> 1
        else -> 0
    }

    fun secureRandomBytes(length: Int): ByteArray {
        var secureRandom: SecureRandom? = try {
            // getInstanceStrong exists only from API 26 (O), so older devices go straight to the
            // SHA1PRNG fallback.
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
            secureRandom = rng

            val holder = BytesHolder().apply { data = null }
            val entropyBytes = ByteArray(32).also { rng.nextBytes(it) }

            secureRandom = SP800SecureRandom(
                rng,
                AdapterDiffDispatcher(DelegateHolder(rng, 24)),
                CartItemHolder(28, holder, entropyBytes)
            )
        } catch (e: NoSuchAlgorithmException) {
            logError("EncryptUtil", "NoSuchAlgorithmException")
        } catch (e: Throwable) {
            // Keeps whichever generator was obtained so far.
        }

        // With no generator at all, the result is empty whatever length was requested.
        val rng = secureRandom ?: return ByteArray(0)
        return ByteArray(length).also { rng.nextBytes(it) }
    }

    fun secureRandomString(length: Int): String? = ByteEncoder.encode(secureRandomBytes(length))

    fun addHashedUserData(userData: HashMap<String, String>) {
        if (CrashGuard.isObjectCrashing(UserDataCache::class.java)) return
        try {
            if (!UserDataCache.initialized.get()) {
                UserDataCache.initialize()
            }
            for ((key, rawValue) in userData) {
                // Strips leading and trailing spaces and control characters before normalizing and
                // hashing.
                val value = rawValue.trim { it <= ' ' }
                val hashedValue = HashUtil.sha256(UserDataCache.normalize(key, value))
                val hashedData = UserDataCache.hashedData
                if (hashedData.containsKey(key)) {
                    val existing = hashedData[key]
                    // Stored values are comma-joined hashes, split back into an array here.
                    val previous = existing?.let { Regex(",").split(it).toTypedArray() } ?: arrayOf()
                    val previousSet = mutableSetOf(*previous)
                    // A hash already stored for this key ends the whole call, not just this key,
                    // so later keys are skipped and nothing is written.
                    if (previousSet.contains(hashedValue)) return
                    val builder = StringBuilder()
                    if (previous.isEmpty()) {
                        builder.append(hashedValue)
                    } else if (previous.size < 5) {
                        builder.append(existing)
                        builder.append(",")
                        builder.append(hashedValue)
                    } else {
                        // At most five values per key: the oldest one is dropped.
                        for (i in 1 until 5) {
                            builder.append(previous[i])
                            builder.append(",")
                        }
                        builder.append(hashedValue)
                        previousSet.remove(previous[0])
                    }
                    hashedData[key] = builder.toString()
                } else {
                    hashedData[key] = hashedValue
                }
            }
            val json = HashUtil.mapToJson(UserDataCache.hashedData)
            // The guard is checked again because the hashing above may have marked the cache as
            // crashing.
            if (CrashGuard.isObjectCrashing(UserDataCache)) return
            try {
                SdkSettings.executor().execute(UserDataWriteTask(json, 0))
            } catch (t: Throwable) {
                CrashGuard.handleThrowable(UserDataCache, t)
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(UserDataCache::class.java, t)
        }
    }

}
