/*
 * Collects unrelated helpers: Fragment navigation lookup, a Compose toolbar and styled text, a
 * binary search over lazy-layout intervals, an enum choice rule, CEA caption extraction from SEI
 * NAL units, and a one-bit shift of a 16-byte block. The only chain between functions is
 * parseSeiNalUnit handing a positioned ParsableByteArray to consumeCeaPayload, which reads from
 * the current position and moves it; the caller then resets the position to the next payload. The
 * other functions share no state and need no call order.
 */
package app.util3

import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.TrackOutput
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.cart.CartScreenContent
import app.theme.DefaultTextStyles
import app.theme.LocalColorScheme
import app.theme.LocalThemeSettings
import app.toolbar.NavigationIcon
import app.ui.screen.ToolbarTitleContent
import app.toolbar.ToolbarTitleDefaults
import com.velvevex.common.v2.composedesign.core.toolbar.ToolbarTitlePosition

fun findNavController(fragment: Fragment): NavController {
    // Walks up the parent chain. A NavHostFragment ancestor wins; otherwise each level's parent
    // FragmentManager primary navigation fragment is checked before moving to parentFragment. Null
    // at the root ends the search.
    fun findInParents(current: Fragment?): NavController? {
        return when {
            current == null -> null
            current is NavHostFragment -> current.navController
            else -> {
                val primaryNavFragment = current.parentFragmentManager.primaryNavigationFragment
                if (primaryNavFragment is NavHostFragment) primaryNavFragment.navController
                else findInParents(current.parentFragment)
            }
        }
    }

    // Önce üst fragment'larda NavHostFragment'ı ara, sonra fragment'ın ve Dialog'un view'ını kontrol et
    return findInParents(fragment) ?: fragment.view?.let(Navigation::findNavController)
    ?: (fragment as? DialogFragment)?.dialog?.window?.decorView?.let(Navigation::findNavController)
    ?: throw IllegalStateException("Fragment $fragment does not have a NavController set")
}
/**
 * Passes onAction through to CartScreenContent, rendered inside the content lambda of
 * renderCardAddContent.
 */
@Composable
fun renderContent(onAction: () -> Unit) {
    renderCardAddContent {
        CartScreenContent(onAction)
    }
}

/**
 * Defaults for textStyle and backgroundColor are read from theme composition locals at the call
 * site. contentColor is Transparent, so any child that relies on the provided content color draws
 * invisibly, and the title color comes from textStyle.
 */
@Composable
fun Toolbar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: NavigationIcon,
    titlePosition: ToolbarTitlePosition = ToolbarTitleDefaults.titlePosition,
    textStyle: TextStyle = LocalThemeSettings.current.let { theme ->
        TextStyle(
            color = theme.colors.toolbarTitle,
            fontSize = 16.sp,
            fontFamily = theme.typography.fontFamily,
            platformStyle = DefaultTextStyles.platformStyle
        )
    },
    backgroundColor: Color = LocalColorScheme.current.toolbarBackground,
    elevation: Dp = ToolbarTitleDefaults.elevation,
    contentPadding: PaddingValues = ToolbarTitleDefaults.contentPadding
) {
    Box(modifier = modifier) {
        TopAppBar(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = backgroundColor,
            contentColor = Color.Transparent,
            elevation = elevation,
            contentPadding = contentPadding
        ) {
            ToolbarTitleContent(navigationIcon, titlePosition, title, textStyle)
        }
        // Ortalanmış başlık, TopAppBar'ın üzerine ayrıca çizilir
        if (titlePosition == ToolbarTitlePosition.Center) {
            // Because this sits in the outer Box rather than inside TopAppBar, it centers on the
            // full toolbar width whatever the navigation icon's width. ToolbarTitleContent still
            // receives the same title and titlePosition.
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                style = textStyle
            )
        }
    }
}

// itemIndex'i içeren aralığın indeksini, başlangıç indekslerine göre ikili arama ile bulur
@OptIn(ExperimentalFoundationApi::class)
fun <T> findIntervalIndex(itemIndex: Int, intervals: MutableVector<IntervalList.Interval<T>>): Int {
    var left = 0
    var right = intervals.size - 1
    // Assumes startIndex ascends and itemIndex is at least the first start. Example: starts
    // [0,5,10] and itemIndex 7 give middle 1 (5 < 7), left becomes 2, and 7 < 10 returns 1.
    while (left < right) {
        val middle = left + (right - left) / 2
        val middleValue = intervals[middle].startIndex
        if (middleValue == itemIndex) {
            return middle
        }
        if (middleValue < itemIndex) {
            left = middle + 1
            // Checking the next start stops the search at the containing interval without an exact
            // hit. left stays within bounds here because middle < right.
            if (itemIndex < intervals[left].startIndex) {
                return middle
            }
        } else {
            right = middle - 1
        }
    }
    // Reached when left meets right. An itemIndex past the last start returns the last index, and
    // an empty vector makes right -1 and returns 0.
    return left
}

// styleMap'teki her kelimenin metinde ilk geçtiği yere, verilen renkle kalın stil uygular
fun buildStyledText(text: String, vararg styleMap: Pair<List<String>, Color>): AnnotatedString {
    val builder = AnnotatedString.Builder()
    builder.append(text)
    for ((words, color) in styleMap) {
        for (word in words) {
            // Only the first occurrence is styled and matching is case-sensitive. Later pairs add
            // spans over earlier ones, so overlapping words carry both styles.
            val start = text.indexOf(word)
            if (start >= 0) {
                builder.addStyle(SpanStyle(color = color, fontWeight = FontWeight.Bold), start, word.length + start)
            }
        }
    }
    return builder.toAnnotatedString()
}

/**
 * With exclude true, the result is compromise when one is given, except null when options contains
 * preferred and compromise equals fallback. Without a compromise it is preferred or fallback,
 * whichever options contains first. With exclude false it returns the first remaining option in
 * options' iteration order, or null when none remain.
 */
fun pickEnumValue(
    options: Set<Enum<*>>,
    preferred: Enum<*>,
    fallback: Enum<*>,
    compromise: Enum<*>?,
    exclude: Boolean
): Enum<*>? {
    return if (exclude) {
        // Kümede bulunan ilk değeri al: önce preferred, sonra fallback
        val first = if (options.contains(preferred)) preferred else if (options.contains(fallback)) fallback else null
        val negotiated = when {
            // Example: options {A,B}, preferred A, fallback B and compromise B give null. A
            // compromise of C gives C, even though C is not in options.
            first == preferred && compromise == fallback -> null
            compromise != null -> compromise
            else -> first
        }
        negotiated
    } else {
        // compromise dışında kalan ilk seçeneği döndür
        val filtered = options.toMutableSet()
        if (compromise != null) filtered.remove(compromise)
        filtered.firstOrNull()
    }
}



fun parseSeiNalUnit(
    presentationTimeUs: Long,
    nalUnit: ParsableByteArray,
    outputs: Array<TrackOutput>
) {
    // Stops when one byte or none is left, so a single trailing byte is never read as a header.
    while (nalUnit.bytesLeft() > 1) {
        var payloadType = 0
        var readInt: Int
        // Type and size use 255-continuation coding: bytes FF FF 03 sum to 255+255+3 = 513.
        // Running out of bytes sets -1.
        do {
            if (nalUnit.bytesLeft() == 0) {
                payloadType = -1
                break
            }
            readInt = nalUnit.readUnsignedByte()
            payloadType += readInt
        } while (readInt == 255)

        var payloadSize = 0
        do {
            if (nalUnit.bytesLeft() == 0) {
                payloadSize = -1
                break
            }
            readInt = nalUnit.readUnsignedByte()
            payloadSize += readInt
        } while (readInt == 255)

        // Taken before any payload byte is read, so the final setPosition reaches the next message
        // however much the branches below consume.
        val nextPayloadPosition = nalUnit.position + payloadSize

        // A missing or oversized size abandons the rest of the unit by jumping to its limit. A
        // payloadType of -1 on its own is not caught here.
        if (payloadSize == -1 || payloadSize > nalUnit.bytesLeft()) {
            Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
            nalUnit.setPosition(nalUnit.limit())
            continue
        }

        // The reads below take at most 8 bytes. Provider 49 reads country 1, provider 2,
        // identifier 4 and type 1. Provider 47 reads 1, 2 and 1, then skips 1.
        if (payloadType == 4 && payloadSize >= 8) {
            val countryCode = nalUnit.readUnsignedByte()
            val providerCode = nalUnit.readUnsignedShort()
            
            val userIdentifier = if (providerCode == 49) nalUnit.readInt() else 0
            val userDataTypeCode = nalUnit.readUnsignedByte()

            if (providerCode == 47) {
                nalUnit.skipBytes(1)
            }

            // Only these constant values pass. For provider 49 the identifier must also match; for
            // 47 it is never read and stays 0.
            var messageIsSupportedCeaCaption = (countryCode == 181 &&
                    (providerCode == 49 || providerCode == 47) &&
                    userDataTypeCode == 3)

            if (providerCode == 49) {
                messageIsSupportedCeaCaption = messageIsSupportedCeaCaption and (userIdentifier == 1195456820)
            }

            if (messageIsSupportedCeaCaption) {
                consumeCeaPayload(presentationTimeUs, nalUnit, outputs)
            }
        }

        nalUnit.setPosition(nextPayloadPosition)
    }
}

fun consumeCeaPayload(
    presentationTimeUs: Long,
    nalUnit: ParsableByteArray,
    outputs: Array<TrackOutput>
) {
    val ccFlags = nalUnit.readUnsignedByte()
    val processCcData = (ccFlags and 0x40) != 0
    if (!processCcData) {
        return
    }

    nalUnit.skipBytes(1)
    // The low 5 bits count 3-byte triplets: flags 0x45 pass the 0x40 gate and give 5 × 3 = 15
    // bytes.
    val ccCount = ccFlags and 0x1F
    val ccLength = 3 * ccCount
    val ccPosition = nalUnit.position

    for (output in outputs) {
        // Rewinding before each output gives every track the same bytes. The reader ends wherever
        // sampleData left it, and the caller repositions afterward.
        nalUnit.setPosition(ccPosition)
        output.sampleData(nalUnit, ccLength)
        // For that sentinel time, metadata is skipped while the sample data is still appended.
        if (presentationTimeUs != -9223372036854775807L) {
            output.sampleMetadata(presentationTimeUs, 1, ccLength, 0, null)
        }
    }
}
// Blok boyutu ve indirgeme sabiti
private const val BLOCK_SIZE_BYTES = 16
private const val BLOCK_SIZE = BLOCK_SIZE_BYTES
private val CONST_RB: Byte = 0x87.toByte()

/**
 * Shifts the whole block left by one bit as one big-endian number. The bit shifted out of byte 0
 * decides whether CONST_RB is XORed into the last byte. Example: a block with only its top bit set
 * becomes all zeros except a last byte equal to CONST_RB. A new array is returned and the input
 * stays unchanged.
 */
fun doubleGfBlock(value: ByteArray): ByteArray {
    require(value.size == BLOCK_SIZE) { "value must be a block." }

    // Bit kaydırma işlemleri (shiftLeft)
    val temp = ByteArray(BLOCK_SIZE)
    for (i in 0 until BLOCK_SIZE) {
        // toInt sign-extends negative bytes. The 0xFE mask clears bit 0 for the carry, and the
        // 0x01 mask below keeps only the top bit of the next byte, since shr 7 of a negative byte
        // is -1.
        temp[i] = ((value[i].toInt() shl 1) and 0xFE).toByte() // Sola 1 bit kaydır
        if (i + 1 < BLOCK_SIZE) {
            // Bir sonraki baytın en anlamlı bitini al ve mevcut baytın en az anlamlı bitine ekle
            temp[i] = (temp[i].toInt() or ((value[i + 1].toInt() shr 7) and 0x01)).toByte()
        }
    }

    // Eğer orijinal en anlamlı bit 1 ise, sonucu sabit ile XOR'la
    temp[BLOCK_SIZE - 1] = (temp[BLOCK_SIZE - 1].toInt() xor
            (if ((value[0].toInt() shr 7) != 0) CONST_RB.toInt() else 0)).toByte()

    return temp
}
