/*
 * Attached targets are ordered at the first level where their root-first layout-node paths split,
 * by comparing the s() values of the two differing nodes; targets on the same layout node, or two
 * unattached targets, compare equal.
 */
package app.focus

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.LayoutNode
import auth.AccessTokenCache
import node.FocusNodeUtils
import java.util.Comparator

/**
 * Orders focus targets by the position of their layout nodes in the hierarchy.
 * Targets that are not attached sort after attached ones.
 */
object FocusTargetComparator : Comparator<FocusTargetNode> {

    override fun compare(a: FocusTargetNode?, b: FocusTargetNode?): Int {
        requireNotNull(a) { "compare requires non-null focus targets" }
        requireNotNull(b) { "compare requires non-null focus targets" }

        val aIsAttached = AccessTokenCache.isAttached(a)
        val bIsAttached = AccessTokenCache.isAttached(b)

        if (aIsAttached && bIsAttached) {
            val aLayoutNode = FocusNodeUtils.layoutNode(a)
            val bLayoutNode = FocusNodeUtils.layoutNode(b)
            if (aLayoutNode != bLayoutNode) {
                val aPath = buildReversePath(aLayoutNode)
                val bPath = buildReversePath(bLayoutNode)

                // Only indices present in both paths are checked: paths [R, A, C] and [R, B]
                // differ at index 1, so A and B decide the order, but if one path is a prefix of
                // the other no index differs and the error below is thrown.
                val minSize = minOf(aPath.size - 1, bPath.size - 1)
                for (i in 0..minSize) {
                    if (aPath[i] != bPath[i]) {
                        return aPath[i]!!.s().compareTo(bPath[i]!!.s())
                    }
                }
                error("Could not find a common ancestor between the two FocusModifiers.")
            }
        } else if (aIsAttached) {
            return -1
        } else if (bIsAttached) {
            return 1
        }
        return 0
    }

    // Collects the node and its ancestors, root first.
    private fun buildReversePath(layoutNode: LayoutNode?): List<LayoutNode?> {
        var path = arrayOfNulls<LayoutNode>(16)
        var size = 0
        var node: LayoutNode? = layoutNode
        while (node != null) {
            // Capacity starts at 16 and doubles when full, so a 17th node grows the array to 32.
            if (size + 1 > path.size) {
                val newSize = maxOf(size + 1, path.size * 2)
                path = path.copyOf(newSize)
            }
            // Existing entries shift right by one so that each newly reached node lands at index
            // 0; size serves as the end index and is then incremented.
            path.copyInto(path, 1, 0, size++)
            path[0] = node
            node = node.r()
        }
        return path.asList().subList(0, size)
    }
}
