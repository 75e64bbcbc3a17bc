/*
 * Collects unrelated helpers that share no state and need no call order: a hit test of a point
 * against a layout node's on-screen rectangle, a pager's scroll offset in pixels, null-tolerant
 * copies, joins and range copies of primitive arrays, order-sensitive content hashes of those
 * arrays, and a JVM signature built from a class descriptor. The clone and hash helpers map a null
 * array to null or 0 instead of throwing.
 */
package app.common3

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import builtins.BuiltInsMapping
import geometry.OffsetUtils
import jvm.JvmInternalNames
import layout.CoordinateUtils
import mapping.TypeMappings
import nodes.FocusNodeUtils
import numbers.ErrorReporter
import pager.PageItem

/**
 * Returns false early when either of the two checked flags is unset, otherwise tests the point
 * against the rectangle from rootPosition and the packed size, with all four edges inclusive.
 */
fun isInsideDropTarget(node: androidx.compose.ui.draganddrop.a_2, position: Long): Boolean {
    if (!(node as androidx.compose.ui.c_2).a_4.m) {
        return false
    }
    val coordinates = FocusNodeUtils.requireLayoutNode(node).y.c as androidx.compose.ui.node.f_2
    if (!coordinates.I.m) {
        return false
    }
    // The size keeps the width in the high and the height in the low 32 bits.
    val size = coordinates.c
    val topLeft = CoordinateUtils.rootPosition(coordinates)
    val left = OffsetUtils.getX(topLeft)
    val top = OffsetUtils.getY(topLeft)
    val bottom = (size and 0xFFFFFFFFL).toInt() + top
    val x = OffsetUtils.getX(position)
    // Right edge is left plus width: with topLeft (10, 20) and size 100 by 50, x must lie in
    // 10..110 and y in 20..70.
    if (left <= x && x <= (size shr 32).toInt() + left) {
        val y = OffsetUtils.getY(position)
        if (top <= y && y <= bottom) {
            return true
        }
    }
    return false
}

fun getPageScrollOffset(pagerState: androidx.compose.foundation.pager.d_2, pageSize: Int): Int {
    val pages = pagerState.i().a as List<*>
    val scrollPosition = pagerState.e
    // When no listed page matches the current page index, the page offset falls back to 0.
    val currentPage = pages.firstOrNull {
        (it as PageItem).index == (scrollPosition.pageState as ParcelableSnapshotMutableIntState).f()
    } as PageItem?
    val pageOffset = if (currentPage != null) currentPage.offset else 0
    val offsetFraction: Float
    // A zero page size would make the division yield NaN or infinity, so the stored fraction is
    // used and the difference in the formula becomes zero.
    if (pageSize == 0) {
        offsetFraction = (scrollPosition.offsetState as ParcelableSnapshotMutableFloatState).f()
    } else {
        offsetFraction = -pageOffset.toFloat() / pageSize
    }
    // With pageSize 1000, fraction 0.25 and pageOffset -200: offsetFraction is 0.2, so (0.05 *
    // 1000) + 200 = 250 and the result is -250.
    return -ErrorReporter.round(((scrollPosition.offsetState as ParcelableSnapshotMutableFloatState).f() - offsetFraction) * pageSize - pageOffset)
}

fun cloneBytes(bytes: ByteArray?): ByteArray? {
    if (bytes == null) {
        return null
    }
    return bytes.clone()
}

fun cloneShorts(shorts: ShortArray?): ShortArray? {
    if (shorts == null) {
        return null
    }
    return shorts.clone()
}

/**
 * A null second array still yields a fresh copy of first, so callers never share the input array.
 */
fun concatBytes(first: ByteArray, second: ByteArray?): ByteArray? {
    if (second == null) {
        return cloneBytes(first)
    }
    val result = ByteArray(first.size + second.size)
    System.arraycopy(first, 0, result, 0, first.size)
    System.arraycopy(second, 0, result, first.size, second.size)
    return result
}

fun copyRangeBytes(bytes: ByteArray, from: Int, to: Int): ByteArray {
    val length = to - from
    if (length < 0) {
        throw IllegalArgumentException(StringBuffer().append(from).append(" > ").append(to).toString())
    }
    val copy = ByteArray(length)
    // A `to` past the end leaves the tail zero-filled: size 4, from 2, to 6 copies two bytes into
    // a four-byte result.
    System.arraycopy(bytes, from, copy, 0, Math.min(bytes.size - from, length))
    return copy
}

fun areIntsEqual(first: Int, second: Int): Boolean {
    return first == second
}

fun hashBytes(bytes: ByteArray?): Int {
    if (bytes == null) {
        return 0
    }
    // Starting from size + 1 makes an empty array hash to 1, distinct from null's 0; elements are
    // mixed from last to first and overflow wraps silently, e.g. [1] gives (2 * 257) xor 1 = 515.
    var hash = bytes.size + 1
    var index = bytes.size
    while (index > 0) {
        index--
        hash = (hash * 257) xor bytes[index].toInt()
    }
    return hash
}

fun hashInts(ints: IntArray?): Int {
    if (ints == null) {
        return 0
    }
    var hash = ints.size + 1
    var index = ints.size
    while (index > 0) {
        index--
        hash = (hash * 257) xor ints[index]
    }
    return hash
}

// Only the low byte of each element is mixed into the hash.
fun hashShorts(shorts: ShortArray?): Int {
    if (shorts == null) {
        return 0
    }
    var hash = shorts.size + 1
    var index = shorts.size
    while (index > 0) {
        index--
        hash = (hash * 257) xor (shorts[index].toInt() and 0xFF)
    }
    return hash
}

/**
 * Null rows add 0 while empty rows add 1, and row order matters because each step multiplies the
 * running hash by 257.
 */
fun hashShortMatrix(matrix: Array<ShortArray?>): Int {
    var hash = 0
    for (element in matrix) {
        hash = hash * 257 + hashShorts(element)
    }
    return hash
}

fun unboxOrFalse(value: Boolean?): Boolean {
    return value ?: false
}

fun getJvmSignature(classDescriptor: Xk.e_2, descriptor: String?): String {
    val internalName: String
    val mappingName = BuiltInsMapping.name
    // If this name maps to a class id, that class's internal name is used; otherwise the name
    // comes from FragmentResultHelper with the default config.
    val unsafeName = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.g(classDescriptor).i()
    val classId = BuiltInsMapping.findClassId(unsafeName)
    if (classId != null) {
        internalName = JvmInternalNames.byClassId(classId).internalName
    } else {
        internalName = FragmentResultHelper.internalNameOf(classDescriptor, TypeMappings.DEFAULT_CONFIG)
    }
    return kotlin.reflect.jvm.internal.impl.load.kotlin.c_2.f(internalName, descriptor)
}
