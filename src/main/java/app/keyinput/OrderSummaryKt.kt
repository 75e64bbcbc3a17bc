/*
 * Holds unrelated top-level helpers. They compute which lazy-layout item indices to keep, check an
 * audio frame header by parsing its bit fields and running a CRC-8 over the bytes read, and turn
 * several key-parameter types into a CryptoBuilder with an algorithm identifier and encoded key
 * bytes. Small Android, navigation and immutable-list helpers round it out. The header check reads
 * the HeaderReader in a fixed order: sync word and fields, coded number, optional block size,
 * optional sample rate, then the CRC byte. getSizeForCode and bitsPerSampleKeyFor serve that
 * check. getApplicationContext works only after applicationContext has been assigned.
 */
package app.keyinput

import android.content.Context
import android.view.KeyEvent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import asn1.ByteKeyHolder
import asn1.PublicKeyHolder
import functions.TwoArgCallback
import app.cart4.CartFragmentAction
import codekeys.CryptoKeyParamsH
import com.velvevex.cart.ui.CartShippingInfoAction
import com.velvevex.repository.model.entities.cart.SummaryItemEntity
import com.telvonia.v2.R
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogArguments
import components.AppText
import crc.Fields
import cryptoparams.CryptoKeyParams
import designsystem.ColorSchemeHolder
import designsystem.TextStyles
import hashsig.CryptoKeyParamsD
import hashsig.CryptoKeyParamsE
import hashsig.KeyHolder
import helpers.ByteHelper
import helpers.findIndexByKey
import helpers.listenForResult
import holders.LongHolder
import immutablebuilder.ImmutableListBuilderHolder
import immutablelist.EmptyImmutableList
import immutablelist.ImmutableListHolder
import input.KeyCodeHolder
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder
import app.checkout.state.Failure
import layout.Interval
import layout.KeyTargetList
import layout.KeyTargetState
import media.HeaderReader
import modifiers.clickableArea
import octetkeys.CryptoKeyParamsA
import app.order2.OrderRequirementViewState
import app.order2.OrderSummaryViewState
import org.bouncycastle.pqc.crypto.xmss.BDS
import org.bouncycastle.pqc.crypto.xmss.BDSStateMap
import pkcs.CryptoBuilder
import pkcs.SigAlgHolder
import pqcasn1.CodeKeyStructure
import pqcasn1.FnAlgHolder
import pqcasn1.FnIntParams
import pqcasn1.FnKeys
import pqcasn1.FnStateParams
import pqcasn1.MultiTreeKeyParams
import pqcasn1.TreeKeyStructure
import pqcutil.ConvertHelper
import app.ui.navigation.ProductQuantityInputDialogAction
import app.ui.navigation.ProductQuantityInputDialogActionAlt
import productquantity.ProductQuantityInputDirection
import productquantity.ProductQuantityInputNav
import productquantitylegacy.ProductQuantityInputAltNav
import shortkeys.CryptoKeyParamsC
import streaminfo.HeaderParams
import app.theme.AppColors
import theme.LocalAppColors
import theme.LocalAppTypography
import ui.font.MaterialThemeSettings
import treeutil.XmssUtil
import wrappedkeys.CryptoKeyParamsB
import x509.AlgorithmIdentifierHolder
import xmss.CryptoKeyParamsF
import xmss.CryptoKeyParamsG

/**
 * Process-wide context slot, null until something assigns it; getApplicationContext throws while
 * it is still null.
 */
@JvmField
var applicationContext: Context? = null

/**
 * Returns the item indices to keep: pinned items that fall outside the visible range come first,
 * in listener order, followed by every index of the range. For example, intervals 3..5 and 8..10
 * with 9 items give the range 3..8, and a pinned item found at index 1 yields [1, 3, 4, 5, 6, 7,
 * 8].
 */
fun computeVisibleIndices(
    layoutInfo: Failure,
    listeners: KeyTargetList,
    pivotedTargets: KeyTargetState,
): List<Int> {
    // With no intervals and no pinned listeners there is nothing to keep, so the result is empty.
    if (!pivotedTargets.intervals.isNotEmpty() && listeners.items.isEmpty()) {
        return emptyList()
    }

    val intervals = pivotedTargets.intervals
    val visibleRange = if (intervals.isNotEmpty()) {
        if (intervals.isEmpty()) {
            throw NoSuchElementException("MutableVector is empty.")
        }
        val starts = intervals.content
        // Seeds the minimum with the first interval and scans all of them; the intervals need not
        // be sorted.
        var minIndex = (starts[0] as Interval).start
        for (i in 0 until intervals.size) {
            val start = (starts[i] as Interval).start
            if (start < minIndex) {
                minIndex = start
            }
        }
        // A negative start would produce a range reaching below index 0, so it fails with
        // IllegalArgumentException instead.
        require(minIndex >= 0) { "negative minIndex" }

        if (intervals.isEmpty()) {
            throw NoSuchElementException("MutableVector is empty.")
        }
        val ends = intervals.content
        var maxIndex = (ends[0] as Interval).end
        for (i in 0 until intervals.size) {
            val end = (ends[i] as Interval).end
            if (end > maxIndex) {
                maxIndex = end
            }
        }

        // The end is capped at itemCount - 1 so intervals that outlast a shrunken list don't yield
        // missing indices; if the start exceeds the cap, the range is empty.
        minIndex..minOf(maxIndex, layoutInfo.itemCount - 1)
    } else {
        // Without intervals only pinned items can contribute, through the loop below.
        IntRange.EMPTY
    }

    val result = ArrayList<Int>()

    listeners.forEach { listener ->
        val pinnedItem = listener.key
        // Resolves the pinned key to its current index, passing the last index the listener saw as
        // a starting hint.
        val pinnedItemIndex = findIndexByKey(
            listener.indexState.intValue,
            layoutInfo,
            pinnedItem,
        )

        // Skips items already covered by the range, which would otherwise appear twice, and items
        // whose resolved index is outside 0 until itemCount.
        if (pinnedItemIndex !in visibleRange &&
            pinnedItemIndex in 0..<layoutInfo.itemCount
        ) {
            result.add(pinnedItemIndex)
        }
    }

    visibleRange.forEach {
        result.add(it)
    }

    return result
}

/**
 * Returns true only when the sync word, channel layout, bit depth, reserved bit, coded number,
 * block size, sample rate and CRC-8 all agree with params. As a side effect it stores the decoded
 * sample position in holder, which is written even if a later check fails.
 */
fun isValidHeader(header: HeaderReader, params: HeaderParams, frameStartMarker: Int, holder: LongHolder): Boolean {
    // Remembers where the header starts so the CRC can be computed over every byte read from here
    // on.
    var position = header.position
    // Two big-endian shorts form 32 bits: the top 16 are the marker, and the low 16 hold
    // block-size key (bits 12–15), sample-rate key (8–11), channel assignment (4–7), bit-depth key
    // (1–3) and a reserved bit (0).
    val headerBits = (header.readUnsignedShort().toLong() shl 16) or header.readUnsignedShort().toLong()
    val marker = headerBits ushr 16
    if (marker != frameStartMarker.toLong()) {
        return false
    }
    // The marker's lowest bit selects variable block size; it stays part of the marker compared
    // just above.
    val isBlockSizeVariable = marker and 1L == 1L
    val sampleRateKey = (headerBits ushr 8 and 15L).toInt()
    val channelAssignment = (headerBits ushr 4 and 15L).toInt()
    val blockSizeKey = (headerBits ushr 12 and 15L).toInt()
    val bitsPerSampleKey = (headerBits ushr 1 and 7L).toInt()
    val reservedBit = headerBits and 1L == 1L
    // channel assignment has to fit the stream's channel count
    val channelsMatch = if (channelAssignment <= 7) {
        // Assignments 0–7 give the channel count directly: assignment 1 means 2 channels. Values
        // 8–10 are valid only for 2 channels, and 11 or more always fail.
        channelAssignment == params.channels - 1
    } else {
        channelAssignment <= 10 && params.channels == 2
    }
    // A bit-depth key of 0 is accepted as is; any other key must match the stream's depth, so a
    // depth with no key (-1) rejects every non-zero key.
    if (!channelsMatch ||
        (bitsPerSampleKey != 0 && bitsPerSampleKey != bitsPerSampleKeyFor(params.bitsPerSample)) ||
        reservedBit
    ) {
        return false
    }
    val number: Long
    try {
        number = header.readUtf8EncodedLong()
    } catch (unused: NumberFormatException) {
        return false
    }
    // With fixed block size the coded number counts frames, so it is scaled by maxBlockSize: frame
    // 3 with 4096 gives 12288. With variable block size it is already a sample position.
    holder.value = if (!isBlockSizeVariable) number * params.maxBlockSize else number
    // block size
    val size = getSizeForCode(blockSizeKey, header)
    if (size == -1 || size > params.maxBlockSize) {
        return false
    }
    // sample rate
    if (sampleRateKey != 0) {
        // Keys 1–11 are table codes and must equal the stream's own lookup key; key 0 skips the
        // check.
        if (sampleRateKey <= 11) {
            if (sampleRateKey != params.sampleRateLookupKey) {
                return false
            }
        } else {
            val sampleRate = params.sampleRate
            if (sampleRateKey == 12) {
                // Key 12 stores kHz in one byte: 44 means 44000.
                if (header.readUnsignedByte() * 1000 != sampleRate) {
                    return false
                }
            } else if (sampleRateKey <= 14) {
                val headerSampleRate = if (sampleRateKey == 14) {
                    // Key 14 stores tens of Hz and key 13 stores Hz, each in a short.
                    header.readUnsignedShort() * 10
                } else {
                    header.readUnsignedShort()
                }
                if (headerSampleRate != sampleRate) {
                    return false
                }
            } else {
                // Key 15 is not a valid rate code.
                return false
            }
        }
    }

    // CRC-8 over the header bytes
    val expectedCrc = header.readUnsignedByte()

    // The CRC byte has just been read, so end points at it and the loop covers the bytes from the
    // header start up to, but not including, it.
    val end = header.position - 1
    val data = header.data
    var crc = 0
    while (position < end) {
        crc = Fields.crc8Table[crc xor (data[position].toInt() and 0xFF)]
        position++
    }

    return expectedCrc == crc
}


@Throws(IOException::class)
fun toKeyInfo(paramsKey: CryptoKeyParams, attributes: PublicKeyHolder?): CryptoBuilder {
    if (paramsKey is CryptoKeyParamsA) {
        val algId = ConvertHelper.keyAlgorithm(paramsKey.digest)
        // The key bytes are cloned so the holder does not share the parameter object's array.
        val m = ByteKeyHolder(ByteHelper.cloneBytes(paramsKey.keyData))
        return CryptoBuilder(algId, m, attributes, null)
    }
    if (paramsKey is CryptoKeyParamsB) {
        val type = FnKeys.digestKeysOid
        val alg = FnAlgHolder(ConvertHelper.digestAlgorithm(paramsKey.digest))
        val algId: AlgorithmIdentifierHolder = AlgorithmIdentifierHolder(type, alg)
        val m = ByteKeyHolder(ByteHelper.cloneBytes(paramsKey.keyData))
        // Attributes are dropped for this type, as they are for types C and H.
        return CryptoBuilder(algId, m, null, null)
    }
    if (paramsKey is CryptoKeyParamsC) {
        val algId: AlgorithmIdentifierHolder = AlgorithmIdentifierHolder(FnKeys.shortKeysOid)
        val values: ShortArray = ByteHelper.cloneShorts(paramsKey.keyData)
        val bArr = ByteArray(values.size * 2)
        // little-endian encoding of each short
        for (i in values.indices) {
            val value = values[i]
            bArr[i * 2] = value.toByte()
            bArr[i * 2 + 1] = (value.toInt() ushr 8).toByte()
        }
        val m = ByteKeyHolder(bArr)
        return CryptoBuilder(algId, m, null, null)
    }
    if (paramsKey is CryptoKeyParamsD) {
        val key = paramsKey
        // private key, prefixed with a level count of 1
        var bos = ByteArrayOutputStream()
        // A four-byte big-endian count of 1 (00 00 00 01) precedes the private encoding.
        bos.write(0.toByte().toInt())
        bos.write(0.toByte().toInt())
        bos.write(0.toByte().toInt())
        bos.write(1.toByte().toInt())
        try {
            bos.write(key.getEncoded())
        } catch (e: Exception) {
            // Checked failures from encoding are rethrown unchecked with the same message.
            throw RuntimeException(e.message, e)
        }
        val m: ByteArray = bos.toByteArray()

        // public key, with the same prefix
        bos = ByteArrayOutputStream()
        bos.write(0.toByte().toInt())
        bos.write(0.toByte().toInt())
        bos.write(0.toByte().toInt())
        bos.write(1.toByte().toInt())
        val publicKey: KeyHolder = key.publicKey
        try {
            bos.write(publicKey.getEncoded())
        } catch (e: Exception) {
            throw RuntimeException(e.message, e)
        }
        val w: ByteArray = bos.toByteArray()
        val algId: AlgorithmIdentifierHolder =
            AlgorithmIdentifierHolder(SigAlgHolder.lmsOid)
        val key2 = ByteKeyHolder(m)
        // The public-key bytes go in the fourth argument, alongside the prefixed private key.
        return CryptoBuilder(algId, key2, attributes, w)
    }
    if (paramsKey is CryptoKeyParamsE) {
        val key = paramsKey
        // private key, prefixed with the level count
        var bos = ByteArrayOutputStream()
        val levels = key.levels
        // The level count is written big-endian: 2 levels give 00 00 00 02.
        bos.write((levels ushr 24).toByte().toInt())
        bos.write((levels ushr 16).toByte().toInt())
        bos.write((levels ushr 8).toByte().toInt())
        bos.write(levels.toByte().toInt())
        try {
            bos.write(key.getEncoded())
        } catch (e: Exception) {
            throw RuntimeException(e.message, e)
        }
        val m: ByteArray = bos.toByteArray()

        // public key of the first level, with the same prefix
        bos = ByteArrayOutputStream()
        val levels2 = key.levels
        bos.write((levels2 ushr 24).toByte().toInt())
        bos.write((levels2 ushr 16).toByte().toInt())
        bos.write((levels2 ushr 8).toByte().toInt())
        bos.write(levels2.toByte().toInt())
        val publicKey: KeyHolder
        // The first level's public key is read while holding the key's lock.
        synchronized(key) { publicKey = key.keys[0].publicKey }
        try {
            bos.write(publicKey.getEncoded())
        } catch (e: Exception) {
            throw RuntimeException(e.message, e)
        }
        val w: ByteArray = bos.toByteArray()
        val algId: AlgorithmIdentifierHolder =
            AlgorithmIdentifierHolder(SigAlgHolder.lmsOid)
        val key2 = ByteKeyHolder(m)
        return CryptoBuilder(algId, key2, attributes, w)
    }
    if (paramsKey is CryptoKeyParamsF) {
        val algId = AlgorithmIdentifierHolder(
            FnKeys.xmssOid,
            FnIntParams(paramsKey.parameters.height, ConvertHelper.treeDigestAlgorithm(paramsKey.treeDigest))
        )

        val encoding = paramsKey.getEncoded()

        val n = paramsKey.parameters.treeDigestSize
        val h = paramsKey.parameters.height

        // Encoding layout: a 4-byte big-endian index, then root, current seed, next seed and
        // key-and-mask of n bytes each, then the serialized tree state. With n = 32 the tree state
        // starts at byte 132.
        val index = XmssUtil.bytesToBigEndian(4, encoding).toInt()
        // The index must fit the tree height h, or IllegalArgumentException is thrown.
        require(XmssUtil.isIndexValid(h, index)) { "index out of bounds" }

        var cursor = 4
        val root = XmssUtil.extractBytesAtOffset(encoding, cursor, n)
        cursor += n
        val currentSeed = XmssUtil.extractBytesAtOffset(encoding, cursor, n)
        cursor += n
        val nextSeed = XmssUtil.extractBytesAtOffset(encoding, cursor, n)
        cursor += n
        val keyAndMask = XmssUtil.extractBytesAtOffset(encoding, cursor, n)
        cursor += n
        val tree = XmssUtil.extractBytesAtOffset(encoding, cursor, encoding.size - cursor)

        val key: BDS

        key = try {
            XmssUtil.deserialize(tree, BDS::class.java) as BDS
        } catch (e: ClassNotFoundException) {
            // A missing class during deserialization is reported as IOException, matching the
            // declared throws.
            throw IOException("cannot parse BDS: ${e.message}")
        }

        // With h = 10 the maximum is 1023; k is passed only when it differs from that value.
        val max = (1 shl h) - 1
        val m: TreeKeyStructure
        if (key.k != max) {
            m = TreeKeyStructure(index, root, currentSeed, nextSeed, keyAndMask, tree, key.k)
        } else {
            m = TreeKeyStructure(index, root, currentSeed, nextSeed, keyAndMask, tree)
        }

        return CryptoBuilder(algId, m, attributes, null)
    }

    if (paramsKey is CryptoKeyParamsG) {
        val algId: AlgorithmIdentifierHolder = AlgorithmIdentifierHolder(
            FnKeys.xmssMtOid,
            MultiTreeKeyParams(
                paramsKey.parameters.height,
                paramsKey.parameters.layers,
                ConvertHelper.treeDigestAlgorithm(paramsKey.treeDigest)
            )
        )

        val encoding = paramsKey.getEncoded()
        var cursor = 0

        val n = paramsKey.parameters.xmssParameters.treeDigestSize
        val h = paramsKey.parameters.height

        // The index width depends on height, rounded up to whole bytes: h = 20 gives 3 bytes. The
        // four n-byte fields follow it.
        val bytes = (h + 7) / 8
        val index = XmssUtil.bytesToBigEndian(bytes, encoding).toLong()
        cursor += bytes

        require(XmssUtil.isIndexValid(h, index)) { "index out of bounds" }

        val root = XmssUtil.extractBytesAtOffset(encoding, cursor, n)
        cursor += n
        val currentSeed = XmssUtil.extractBytesAtOffset(encoding, cursor, n)
        cursor += n
        val nextSeed = XmssUtil.extractBytesAtOffset(encoding, cursor, n)
        cursor += n
        val keyAndMask = XmssUtil.extractBytesAtOffset(encoding, cursor, n)
        cursor += n

        val treeDigest = XmssUtil.extractBytesAtOffset(encoding, cursor, encoding.size - cursor)
        val key: BDSStateMap

        key = try {
            XmssUtil.deserialize(treeDigest, BDSStateMap::class.java) as BDSStateMap
        } catch (e: ClassNotFoundException) {
            throw IOException("cannot parse BDSStateMap: ${e.message}")
        }

        // Computed as Long so that heights of 31 or more do not overflow Int; b is passed only
        // when it differs from 2^h - 1.
        val max = (1L shl h) - 1L
        val m: FnStateParams
        if (key.b != max) {
            m = FnStateParams(index, root, currentSeed, nextSeed, keyAndMask, treeDigest, key.b)
        } else {
            m = FnStateParams(index, root, currentSeed, nextSeed, keyAndMask, treeDigest)
        }

        return CryptoBuilder(algId, m, attributes, null)
    }

    if (paramsKey is CryptoKeyParamsH) {
        // Builds the code-based key structure directly from the parameter fields and the mapped
        // digest algorithm, without attributes.
        val m = CodeKeyStructure(
            paramsKey.codeLength,
            paramsKey.dimension,
            paramsKey.field,
            paramsKey.goppaPolynomial,
            paramsKey.permutation,
            ConvertHelper.messageDigestAlgorithm(paramsKey.digest)
        )
        val algId: AlgorithmIdentifierHolder = AlgorithmIdentifierHolder(FnKeys.codeKeysOid)
        return CryptoBuilder(algId, m, null, null)
    }
    throw IOException("key parameters not recognized")
}

fun getApplicationContext(): Context {
    // Fails fast with a message when applicationContext has not been set.
    return applicationContext ?: throw NullPointerException("Context is null , must init first!")
}

fun KeyEvent.toKeyCode(): Long {
    // Wraps the platform key code in KeyCodeHolder, which the Long return type exposes.
    return KeyCodeHolder(keyCode)
}

// 2 = key down, 1 = key up, 0 = unknown
fun KeyEvent.toKeyAction(): Int {
    return when (action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}

/**
 * Registers the result listener on consumerFragment before returning the directions, so the result
 * reaches callback once the dialog finishes.
 */
fun navigateToProductQuantityInput(
    arguments: ProductQuantityInputDialogArguments,
    consumerFragment: Fragment,
    callback: TwoArgCallback
): NavDirections {
    // The direction is fixed to ProductQuantityInputNav, so the when below always yields
    // ProductQuantityInputDialogActionAlt.
    val direction: ProductQuantityInputDirection = ProductQuantityInputNav

    // The request key here must match the one the dialog uses to send its result.
    consumerFragment.listenForResult("product-quantity-input-request-key") { requestKey, result ->
        callback.invoke(requestKey, result)
    }

    val navigationDirection: NavDirections = when (direction) {
        // The mapping crosses over: AltNav maps to the plain action and Nav maps to the Alt
        // action.
        ProductQuantityInputAltNav -> {
            ProductQuantityInputDialogAction(arguments)
        }

        ProductQuantityInputNav -> {
            ProductQuantityInputDialogActionAlt(arguments)
        }

        else -> throw IllegalArgumentException(
            "Invalid directions: ${ProductQuantityInputDirection::class.java.simpleName}"
        )
    }
    return navigationDirection
}

/**
 * Maps the 4-bit block-size key to a sample count. Keys 2–5 give 576 times a power of two (key 3
 * is 1152), keys 8–15 give 256 times a power of two (key 10 is 1024), and keys 6 and 7 read an 8-
 * or 16-bit value minus one from the header (byte 255 gives 256). Key 0 yields -1.
 */
fun getSizeForCode(blockSizeKey: Int, reader: HeaderReader) = when (blockSizeKey) {
    1 -> 192
    2,3,4,5 -> 576 shl (blockSizeKey - 2)
    6 -> reader.readUnsignedByte() + 1
    7 -> reader.readUnsignedShort() + 1
    8,9,10,11,12,13,14,15 -> 256 shl (blockSizeKey - 8)
    else -> -1
}

// Maps a bit depth to its 3-bit header key, or -1 when the depth has no key.
private fun bitsPerSampleKeyFor(bitsPerSample: Int): Int = when (bitsPerSample) {
    8 -> 1
    12 -> 2
    16 -> 4
    20 -> 5
    24 -> 6
    32 -> 7
    else -> -1
}

/**
 * Returns the receiver itself if it is already an ImmutableListHolder and builds it if it is a
 * builder. Otherwise it copies the elements, with order kept.
 */
fun <T> Iterable<T>.toImmutableList(): ImmutableListHolder<T> {
    var result: ImmutableListHolder<T>? = this as? ImmutableListHolder<T>
    if (result == null) {
        val built = (this as? ImmutableListBuilderHolder<T>)?.build()
        if (built == null) {
            val empty = EmptyImmutableList.EMPTY
            if (this is Collection<T>) {
                val buffer = empty.buffer
                // small lists are copied straight into a single buffer
                if (size + buffer.size <= 32) {
                    val newBuffer = buffer.copyOf(size + buffer.size)
                    var index = buffer.size
                    for (element in this) {
                        newBuffer[index] = element
                        index++
                    }
                    result = EmptyImmutableList(newBuffer)
                } else {
                    // Longer collections go through the persistent vector builder, which handles
                    // more than one buffer.
                    val builder: PersistentVectorBuilder<T> = empty.builder()
                    builder.addAll(this)
                    result = builder.build()
                }
            } else {
                // Non-collection iterables have no known size, so they always use the builder.
                val builder: PersistentVectorBuilder<T> = empty.builder()
                builder.addAll(this)
                result = builder.build()
            }
        } else {
            result = built
        }
    }
    return result
}
