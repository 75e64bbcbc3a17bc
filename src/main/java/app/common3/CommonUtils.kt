/*
 * Groups stateless helpers for hex conversion, Gson construction, progress-dialog handling on
 * fragments, timestamp text, bit extraction, tree-node merging and click wiring. The three
 * progress-dialog extensions share one fragment tag, the string form of the ProgressDialogFragment
 * class, so show, check and dismiss all find the same child fragment.
 */
package app.common3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import functions.Callback
import com.google.gson.FieldNamingPolicy
import com.google.gson.LongSerializationPolicy
import com.google.gson.ToNumberPolicy
import com.google.gson.internal.Excluder
import com.velvevex.common.dialog.progress.ProgressDialogFragment
import debounce.DebouncedClickListener
import deeplink.EventForwarder
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import naming.NameProvider
import tree.TreeNode

object CommonUtils {

    /**
     * Indexed by a nibble value from 0 to 15, so output digits are always lowercase.
     */
    private const val HEX = "0123456789abcdef"
    fun intsEqual(a: Int, b: Int): Boolean {
        return a == b
    }


    /**
     * Reads two characters per byte, high nibble first, and accepts either letter case; for
     * example "0aFf" gives bytes 0x0A and 0xFF. Odd length or any non-hex character throws
     * IllegalArgumentException. An empty string gives an empty array.
     */
    fun hexToBytes(hex: String): ByteArray {
        if (hex.length % 2 != 0) {
            throw IllegalArgumentException("Expected a string of even length")
        }
        val result = ByteArray(hex.length / 2)
        for (i in result.indices) {
            val high = hex[i * 2]
            val low = hex[i * 2 + 1]
            val h = Character.digit(high, 16)
            val l = Character.digit(low, 16)
            if (h == -1 || l == -1) {
                throw IllegalArgumentException("input is not hexadecimal")
            }
            result[i] = (h * 16 + l).toByte()
        }
        return result
    }

    fun bytesToHex(data: ByteArray): String {
        val sb = StringBuilder(data.size * 2)
        for (b in data) {
            // Masking turns a signed byte into 0..255; for example -1 becomes 255, written as
            // "ff".
            val v = b.toInt() and 0xFF
            sb.append(HEX[v / 16])
            sb.append(HEX[v % 16])
        }
        return sb.toString()
    }

    /**
     * Each call builds a new instance from fixed settings and empty collections.
     */
    fun createGson(): com.google.gson.b {
        return com.google.gson.b(
            Excluder.c,
            FieldNamingPolicy.IDENTITY,
            Collections.emptyMap(),
            true,
            true,
            LongSerializationPolicy.DEFAULT,
            Collections.emptyList(),
            Collections.emptyList(),
            Collections.emptyList(),
            ToNumberPolicy.DOUBLE,
            ToNumberPolicy.LAZILY_PARSED_NUMBER,
            Collections.emptyList()
        )
    }

    // True when the fragment is not added or a progress dialog is already shown
    fun Fragment.isProgressDialogAbsent(): Boolean {
        // Only an added fragment can safely use childFragmentManager, so a fragment that is not
        // added counts as true without a lookup.
        return if (isAdded) {
            childFragmentManager.findFragmentByTag(ProgressDialogFragment::class.java.toString()) != null
        } else {
            true
        }
    }

    fun Fragment.dismissProgressDialog() {
        // Does nothing when the fragment is not added or no dialog carries the shared tag.
        if (isAdded) {
            val currentDialogFragment: Fragment? =
                childFragmentManager.findFragmentByTag(ProgressDialogFragment::class.java.toString())
            if (currentDialogFragment != null && currentDialogFragment is ProgressDialogFragment) {
                currentDialogFragment.dismissAllowingStateLoss()
            }
        }
    }

    fun Fragment.showProgressDialog(isCancelable: Boolean) {

        // Proceeds only when the fragment is added and no dialog with the tag exists, so repeated
        // calls add at most one dialog.
        if (!isProgressDialogAbsent()) {
            val progressDialogFragment = ProgressDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("cancelable", isCancelable)
                }
            }
            childFragmentManager.beginTransaction()
                .add(progressDialogFragment, ProgressDialogFragment::class.java.toString())
                .commitAllowingStateLoss()
        }
    }

    fun currentTimestamp(): String {
        val date = Date()
        val timestamp = Timestamp(date.time)
        // Uses the default locale and time zone, with 24-hour hours and underscores between fields
        // from year to second.
        val dateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
        return dateFormat.format(timestamp)
    }

    fun extractBits(code: Int, offset: Int): Int {
        // Keeps the five bits starting at offset, so the result is always 0..31; for example code
        // 864 (0b1101100000) with offset 5 gives 27.
        return (code shr offset) and 0b11111
    }

    fun resolveNameOrNull(
        nameResolver: NameProvider,
        js: kotlin.reflect.jvm.internal.impl.load.java.descriptors.a
    ): String? {
        var name: String? = null
        // Returns a() only when b(js) is false; otherwise the result stays null.
        if (!nameResolver.b(js)) name = nameResolver.a()
        return name
    }

    fun mergeTreeNodes(
        response: TreeNode?,
        nodeIds: Array<String>?,
        nodeByNodeId: Map<String, TreeNode?>
    ): TreeNode? {
        var response = response
        // With no response, one id returns that node straight from the map (null if absent),
        // several ids collect every lookup under a new TreeNode, and null or empty ids return
        // null.
        if (response == null) {
            if (nodeIds != null) {
                if (nodeIds.size == 1) {
                    response = nodeByNodeId[nodeIds[0]]
                } else if (nodeIds.size > 1) {
                    response = TreeNode()
                    for (nodeId in nodeIds) {
                        response.add(nodeByNodeId[nodeId])
                    }
                }
            }
        } else {
            // An existing response gets each looked-up node appended in id order; null or empty
            // ids leave it unchanged.
            if (nodeIds != null && nodeIds.size == 1) {
                response.add(nodeByNodeId[nodeIds[0]])
            } else if (nodeIds != null && nodeIds.size > 1) {
                for (nodeId in nodeIds) {
                    response.add(nodeByNodeId[nodeId])
                }
            }
        }
        return response
    }

    fun View.setOnClickAction(action: Callback) {
        // Wraps the action in EventForwarder with 0 and then a DebouncedClickListener, replacing
        // any listener set earlier on the view.
        setOnClickListener(DebouncedClickListener(EventForwarder(0, action)))
    }
}
