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

    /** The first node under [view] whose text, content description or click label (a colour swatch's name) is [key] (only a clickable one when [click]); null when there is none. */
    @JvmStatic
    fun find(view: View, key: String, click: Boolean): SemanticsNode? = nodes(view).firstOrNull { node ->
        (!click || node.config.getOrNull(SemanticsActions.OnClick) != null) &&
            (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == key } ||
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(key) ||
                node.config.getOrNull(SemanticsActions.OnClick)?.label == key)
    }

    /** Types [value] into the text field under [view] whose label or placeholder is [key], else the first one after the text [key] (a heading over it), as the keyboard does once the field has the focus; false when there is none. */
    @JvmStatic
    fun type(view: View, key: String, value: String): Boolean {
        val nodes = nodes(view)
        fun field(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.SetText) != null
        fun shows(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == key }
        val heading = nodes.indexOfFirst { shows(it) }
        val node = nodes.firstOrNull { field(it) && shows(it) }
            ?: nodes.drop(heading + 1).firstOrNull { heading >= 0 && field(it) } ?: return false
        node.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        node.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
        return true
    }

    /** Whether [node] is on screen: placed, with some of it inside its window. */
    @JvmStatic
    fun onScreen(node: SemanticsNode): Boolean = node.layoutInfo.isPlaced && !node.boundsInWindow.isEmpty

    /** Taps [node] as a finger does: a disabled one takes no click; false then. A disabled text field takes no typing, yet a clickable on it answers a finger (the embroidery sheet's font). */
    @JvmStatic
    fun click(node: SemanticsNode): Boolean {
        if (SemanticsProperties.Disabled in node.config && SemanticsProperties.EditableText !in node.config) return false
        node.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }

    /** Scrolls down by its height the largest Compose list under [view] that goes further down and shows more than [area] pixels; false when there is none. */
    @JvmStatic
    fun scrollDown(view: View, area: Float): Boolean {
        val list = nodes(view).filter { node ->
            val range = node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
            range != null && range.value() < range.maxValue() && node.config.getOrNull(SemanticsActions.ScrollBy) != null && onScreen(node)
        }.maxByOrNull { it.boundsInWindow.width * it.boundsInWindow.height }
            ?.takeIf { it.boundsInWindow.width * it.boundsInWindow.height > area } ?: return false
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, list.boundsInWindow.height)
        return true
    }

    /** Measures and lays out the Compose roots under [view]: the host draws no frames (a dialog's window never), and Compose measures a change that keeps its root's size only when it draws, so content shown after the first layout stays 0 x 0 and lazy rows compose no items. */
    @JvmStatic
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun layOut(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is RootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) (0 until view.childCount).forEach { layOut(view.getChildAt(it)) }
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
