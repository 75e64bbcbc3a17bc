/*
 * Gathers free-standing helpers: a Compose entry point that hands image bytes and display options
 * to showImage, small checks for suppressed exceptions, callable argument counts, coordinate
 * ranges and parenthesized strings, and a tree reduction built on BouncyCastle's XMSSNode.
 * buildTree turns the chains of a WotsPublicKey into leaf nodes and folds them pairwise, level by
 * level, into one root. It calls combineNodes for every parent, which derives a key and two masks
 * from the public seed and three variants of one address, masks both children and hashes them. The
 * last two helpers render an exception's stack trace and a numeric mode as text.
 */
package app.compose.image2

import addresses.OtsAddress
import addresses.OtsAddressBuilder
import addresses.TreeAddress
import addresses.TreeAddressBuilder
import addresses.XmssAddress
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageRequest
import app.ui.text.TextHasher
import java.util.concurrent.Callable
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.velvevex.common.v2.R
import com.velvevex.common.v2.compose.imageloader.ComposeImageType
import geo.LatLonFactory
import keys.WotsPublicKey
import location.LatLon
import logging.AppLog
import org.bouncycastle.pqc.crypto.xmss.XMSSNode
import platform.AndroidVersionHolder
import reflection.SuppressedMethodHolder
import wots.XmssParams
import xmss.PagerHost
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.math.ceil

/**
 * Composable wrapper with no logic of its own; every argument, including the defaults
 * FilterQuality.Low, alpha 1.0 and no circle crop, reaches showImage unchanged.
 */
@Composable
fun loadImageBytes(
    modifier: Modifier,
    bytes: ByteArray?,
    imageType: ComposeImageType? = null,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    filterQuality: FilterQuality = FilterQuality.Low,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    circleCropped: Boolean = false,
    aspectRatio: Double? = null,
) {

    // Arguments are passed by position, so this order must stay in step with showImage's parameter
    // list; reordering either side could silently swap same-typed values such as the three
    // callbacks.
    showImage(
        modifier, bytes, imageType, contentDescription, contentScale, filterQuality,
        alpha, colorFilter, onLoading, onSuccess, onError, circleCropped, aspectRatio
    )
}

// Below API 19 the suppressed exception is added through reflection
internal fun Throwable.addSuppressedException(exception: Throwable) {
    // An exception is never added as suppressed to itself; the identity check turns that call into
    // a no-op.
    if (this !== exception) {
        val sdkVersion = AndroidVersionHolder.sdkVersion
        // A null SDK version falls through to addSuppressed; only a known level below 19 takes the
        // reflective path, and if the holder's method is null nothing is recorded.
        if (sdkVersion != null && sdkVersion < 19)
            SuppressedMethodHolder.addSuppressedMethod?.invoke(this, exception)
        else
            addSuppressed(exception)
    }
}

internal fun checkArgumentCount(callable: Callable<*>, args: Array<out Any?>) {
    // Fails with IllegalArgumentException when the counts differ, for example a callable taking 2
    // arguments given 3 values.
    require(ResultWrapper.parameterCount(callable) == args.size) {
        "Callable expects ${ResultWrapper.parameterCount(callable)} arguments, but ${args.size} were provided."
    }
}

internal fun createValidLatLon(latitude: Double, longitude: Double): LatLon? {
    // Bounds are inclusive: latitude 90.0 and longitude -180.0 pass, while latitude 90.1 is logged
    // and yields null instead of throwing.
    return if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180) {
        AppLog.log("CoordinateUtil", "transform latLon is not Valid Coordinates")
        null
    } else
        LatLonFactory.create(latitude, longitude, 1)
}

// True if current equals that, or is that wrapped in one outer pair of parentheses
internal fun isParenthesizedEquals(current: String, that: String?): Boolean {
    // Exact match is tested first, so "" equals "" here even though the empty check below would
    // reject it.
    if (current == that) return true
    if (current.isEmpty()) return false
    var parenthesisCount = 0
    for ((index, char) in current.withIndex()) {
        // Once there is no exact match, anything not starting with '(' is rejected, so "a" never
        // matches "b".
        if (index == 0 && char != '(') return false
        when (char) {
            '(' -> parenthesisCount++
            ')' -> {
                // Depth returning to zero before the last character means the first pair closes
                // early: "(a)(b)" reaches zero at index 2 and is rejected, while "((a))" only
                // reaches zero at the end.
                parenthesisCount--
                if (parenthesisCount == 0 && index != current.length - 1) return false
            }
        }
    }

    // Unbalanced input such as "((a)" ends at depth 1 and is rejected.
    if (parenthesisCount != 0) return false

    // Strips exactly one outer pair plus surrounding whitespace: "( a )" against "a" gives true,
    // but "((a))" against "a" compares "(a)" and gives false.
    val substring = current.substring(1, current.length - 1)
    return substring.trim() == that
}

/**
 * Plain integer equality, used by modeName to compare mode codes.
 */
internal infix fun Int.modeEquals(that: Int): Boolean {
    return this == that
}

/**
 * The number of leaves reduced is chainCount from the parameters, not the array length, so
 * chainCount must not exceed the number of chains. With 5 leaves, level one combines pairs 0-1 and
 * 2-3 and carries leaf 4 up, leaving 3 nodes; level two combines 0-1 and carries the third,
 * leaving 2; level three combines those into the root.
 */
internal fun buildTree(
    params: PagerHost,
    publicKey: WotsPublicKey,
    inNodeAddress: TreeAddress,
): XMSSNode {
    var nodeCount = (params.parameters as XmssParams).chainCount
    val keyChains = ResultWrapper.deepCopy(publicKey.chains as Array<ByteArray>)
    // Every leaf starts at height 0, which satisfies combineNodes' equal-height check on the first
    // level.
    val nodeList = Array(keyChains.size) { XMSSNode(0, keyChains[it]) }

    // Copies the caller's address with height reset to 0; layer, tree, type, index and keyAndMask
    // are kept.
    val treeAddressBuilder = TreeAddressBuilder(0)
    treeAddressBuilder.layer = inNodeAddress.layer
    treeAddressBuilder.tree = inNodeAddress.tree
    treeAddressBuilder.type = inNodeAddress.type
    treeAddressBuilder.height = 0
    treeAddressBuilder.index = inNodeAddress.index
    treeAddressBuilder.keyAndMask = inNodeAddress.keyAndMask
    var address = TreeAddress(treeAddressBuilder)

    while (nodeCount > 1) {
        // Parents are written back into the front of nodeList; parent i reads children 2i and
        // 2i+1, which sit at or after slot i, so no child is overwritten before it is read.
        val parentCount = nodeCount / 2

        for (index in 0 until parentCount) {
            // Each parent gets an address that differs only in index, so every combineNodes call
            // on a level hashes under a distinct position.
            val treeAddressBuilder0 = TreeAddressBuilder(0)
            treeAddressBuilder0.layer = address.layer
            treeAddressBuilder0.tree = address.tree
            treeAddressBuilder0.type = address.type
            treeAddressBuilder0.height = address.height
            treeAddressBuilder0.index = index
            treeAddressBuilder0.keyAndMask = address.keyAndMask
            address = TreeAddress(treeAddressBuilder0)

            nodeList[index] = combineNodes(
                params,
                nodeList[2 * index],
                nodeList[2 * index + 1],
                address
            )
        }
        // An odd last node moves up to the next level unchanged
        if ((nodeCount % 2) == 1) nodeList[parentCount] = nodeList[nodeCount - 1]

        // Rounds up so a carried odd node is counted: 5 becomes 3, 3 becomes 2, 2 becomes 1, which
        // ends the loop.
        nodeCount = ceil(nodeCount / 2.0).toInt()

        // Moves the address up one height before the next level; the index left from the last
        // parent is replaced again in the inner loop.
        val treeAddressBuilder1 = TreeAddressBuilder(0)
        treeAddressBuilder1.layer = address.layer
        treeAddressBuilder1.tree = address.tree
        treeAddressBuilder1.type = address.type
        treeAddressBuilder1.height = address.height + 1
        treeAddressBuilder1.index = address.index
        treeAddressBuilder1.keyAndMask = address.keyAndMask
        address = TreeAddress(treeAddressBuilder1)
    }
    // With chainCount of 1 or less the loop never runs and the first leaf itself is returned.
    return nodeList[0]
}

/**
 * Combines two nodes to one node by creating hash of concatenated input nodes. nodes must be on same height.
 *
 * @return created parent node
 */
internal fun combineNodes(
    params: PagerHost,
    leftNode: XMSSNode?,
    rightNode: XMSSNode?,
    inNodeAddress: XmssAddress,
): XMSSNode {
    // Null children fail with NullPointerException naming the side before any hashing happens.
    if (leftNode == null) throw NullPointerException("left == null")
    if (rightNode == null) throw NullPointerException("right == null")
    // Unequal heights throw IllegalStateException through check.
    check(rightNode.height == leftNode.height) { "height of both nodes must be equal" }

    // Working on a clone means the derive calls never touch the array held in params.
    val seed = ((params.publicSeed as ByteArray).clone())

    var address = inNodeAddress

    // Create the key with keyAndMask 0
    address = when (address) {
        is TreeAddress -> {
            // Tree addresses are rebuilt field by field with only keyAndMask replaced; any other
            // XmssAddress subtype falls to the else branch unchanged, so its key and both masks
            // come from identical address bytes.
            val treeAddress = address as TreeAddress
            val treeAddressBuilder = TreeAddressBuilder(0)
            treeAddressBuilder.layer = treeAddress.layer
            treeAddressBuilder.tree = treeAddress.tree
            treeAddressBuilder.type = treeAddress.type
            treeAddressBuilder.height = treeAddress.height
            treeAddressBuilder.index = treeAddress.index
            treeAddressBuilder.keyAndMask = 0
            TreeAddress(treeAddressBuilder)
        }

        is OtsAddress -> {
            val otsAddress = address as OtsAddress
            val otsAddressBuilder = OtsAddressBuilder()
            otsAddressBuilder.layer = otsAddress.layer
            otsAddressBuilder.tree = otsAddress.tree
            otsAddressBuilder.type = otsAddress.type
            otsAddressBuilder.height = otsAddress.height
            otsAddressBuilder.keyAndMask = 0
            OtsAddress(otsAddressBuilder)
        }

        else -> address
    }

    // The key uses keyAndMask 0; the masks below use 1 and 2 with the same seed, so the three
    // derivations differ only in that field.
    val inBuf = (params.hasher as TextHasher).derive(seed, address.toByteArray())

    // Create the left bitmask with keyAndMask 1
    address = when (address) {
        is TreeAddress -> {
            val treeAddress = address as TreeAddress
            val treeAddressBuilder = TreeAddressBuilder(0)
            treeAddressBuilder.layer = treeAddress.layer
            treeAddressBuilder.tree = treeAddress.tree
            treeAddressBuilder.type = treeAddress.type
            treeAddressBuilder.height = treeAddress.height
            treeAddressBuilder.index = treeAddress.index
            treeAddressBuilder.keyAndMask = 1
            TreeAddress(treeAddressBuilder)
        }

        is OtsAddress -> {
            val otsAddress = address as OtsAddress
            val otsAddressBuilder = OtsAddressBuilder()
            otsAddressBuilder.layer = otsAddress.layer
            otsAddressBuilder.tree = otsAddress.tree
            otsAddressBuilder.type = otsAddress.type
            otsAddressBuilder.height = otsAddress.height
            otsAddressBuilder.keyAndMask = 1
            OtsAddress(otsAddressBuilder)
        }

        else -> address
    }

    val bitmask1 = (params.hasher as TextHasher).derive(seed, address.toByteArray())

    // Create the right bitmask with keyAndMask 2
    address = when (address) {
        is TreeAddress -> {
            val treeAddress = address as TreeAddress
            val treeAddressBuilder = TreeAddressBuilder(0)
            treeAddressBuilder.layer = treeAddress.layer
            treeAddressBuilder.tree = treeAddress.tree
            treeAddressBuilder.type = treeAddress.type
            treeAddressBuilder.height = treeAddress.height
            treeAddressBuilder.index = treeAddress.index
            treeAddressBuilder.keyAndMask = 2
            TreeAddress(treeAddressBuilder)
        }

        is OtsAddress -> {
            val otsAddress = address as OtsAddress
            val otsAddressBuilder = OtsAddressBuilder()
            otsAddressBuilder.layer = otsAddress.layer
            otsAddressBuilder.tree = otsAddress.tree
            otsAddressBuilder.type = otsAddress.type
            otsAddressBuilder.height = otsAddress.height
            otsAddressBuilder.keyAndMask = 2
            OtsAddress(otsAddressBuilder)
        }

        else -> address
    }

    val bitmask2 = (params.hasher as TextHasher).derive(seed, address.toByteArray())

    // Create buffer for the node hash
    var inBufferMessage = ByteArray((params.parameters as XmssParams).digestSize * 2)

    // XOR leftNode with bitmask
    for (i in 0 until (params.parameters as XmssParams).digestSize) {
        // The left child XOR the left mask fills the first half and the right child fills the
        // second at offset digestSize; for digestSize 32 the buffer is 64 bytes, left in 0..31 and
        // right in 32..63.
        inBufferMessage[i] = (leftNode.value[i].toInt() xor bitmask1[i].toInt()).toByte()
    }
    // XOR rightNode with  bitmask
    for (i in 0 until (params.parameters as XmssParams).digestSize) {
        inBufferMessage[(params.parameters as XmssParams).digestSize + i] =
            (rightNode.value[i].toInt() xor bitmask2[i].toInt()).toByte()
    }

    // Both size checks use the hasher's digestSize, so it must agree with the parameters'
    // digestSize or these requires throw IllegalArgumentException.
    require(inBuf.size == (params.hasher as TextHasher).digestSize) { "wrong key length" }

    require(inBufferMessage.size == (params.hasher as TextHasher).digestSize * 2) { "wrong in length" }

    // Create node
    val out = (params.hasher as TextHasher).hash(1, inBuf, inBufferMessage)
    // The parent keeps leftNode's height; buildTree tracks the level through the address height
    // instead.
    return XMSSNode(leftNode.height, out)
}


/**
 * Prints the full trace, causes and suppressed exceptions included, into an in-memory writer;
 * flush pushes anything PrintWriter buffered into the StringWriter before it is read.
 */
internal fun Exception.stackTraceToString(): String {
    val errorString: String
    val stringWriter = StringWriter()
    val printWriter = PrintWriter(stringWriter)
    printStackTrace(printWriter)
    printWriter.flush()
    errorString = stringWriter.toString()

    return errorString
}

/**
 * Maps codes 0, 1 and 2 to names; any other value, for example 5, gives "Invalid(value=5)" instead
 * of throwing.
 */
internal fun Int.modeName(): String =
    when {
        this modeEquals 0 -> "Blocking"
        this modeEquals 1 -> "Optional"
        this modeEquals 2 -> "Async"
        else -> "Invalid(value=$this)"
    }
