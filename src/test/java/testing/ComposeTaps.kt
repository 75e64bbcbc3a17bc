package testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * Compose draws no TextViews: its texts and taps are read through the semantics of the Compose
 * roots under a view (the merged tree, where a clickable holds the texts inside it).
 */
object ComposeTaps {

    /** The texts the Compose content under [view] shows. */
    @JvmStatic
    fun texts(view: View): List<String> = nodes(view).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /** Taps the first clickable whose text is [text]; false when there is none. */
    @JvmStatic
    fun tap(view: View, text: String): Boolean {
        val node = nodes(view).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        } ?: return false
        node.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }

    /** The semantics nodes of the Compose content under [view], each root's tree in order. */
    @JvmStatic
    fun nodes(view: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out.add(node)
            node.children.forEach { walk(it) }
        }
        fun find(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is RootForTest) walk(v.semanticsOwner.rootSemanticsNode)
            if (v is ViewGroup) (0 until v.childCount).forEach { find(v.getChildAt(it)) }
        }
        find(view)
        return out
    }
}
