// Stand-in for the StateLayout view library (not served here): a FrameLayout that shows its own
// children as the content, a progress bar while loading, or an info panel (title, message, one
// button) for the info, error and empty states.
package com.dorredor.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import ui.state.StateInfo

class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class State { LOADING, CONTENT, INFO, LOADING_WITH_CONTENT, ERROR, EMPTY, NONE }

    var state: State = State.CONTENT
        private set

    private val loadingView = ProgressBar(context)
    private val infoTitle = TextView(context)
    private val infoMessage = TextView(context)
    private val infoButton = Button(context)
    private val infoView = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(infoTitle)
        addView(infoMessage)
        addView(infoButton)
    }

    /** The loading view's layout and the view inflated from it, set by the screen; the progress bar stands when none is set. */
    var loadingLayoutRes: Int = 0
    var loadingLayout: View? = null

    /** Runs on the info button's click when the shown state gives no action of its own. */
    private var infoButtonAction: (() -> Unit)? = null

    private fun isOwn(view: View) = view === loadingView || view === loadingLayout || view === infoView

    private fun contentVisible(visible: Boolean) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (!isOwn(child)) child.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun own(view: View, visible: Boolean) {
        if (visible && view.parent == null) {
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        if (view.parent != null) view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setState(stateInfo: StateInfo?) {
        val info = stateInfo ?: return
        when (info.state) {
            State.LOADING -> loading()
            State.CONTENT -> content()
            State.LOADING_WITH_CONTENT -> loadingWithContent()
            State.INFO, State.ERROR, State.EMPTY -> {
                infoTitle.text = info.infoTitle
                infoMessage.text = info.infoMessage
                infoButton.text = info.infoButtonText
                infoButton.visibility = if (info.infoButtonText != null) View.VISIBLE else View.GONE
                infoButton.setOnClickListener { (info.onInfoButtonClick ?: infoButtonAction)?.invoke() }
                show(info.state)
            }
            State.NONE -> show(State.NONE)
        }
    }

    fun infoButtonListener(block: () -> Unit) {
        infoButtonAction = block
    }

    fun loading(): StateLayout = show(State.LOADING)

    fun content(): StateLayout = show(State.CONTENT)

    fun loadingWithContent(): StateLayout = show(State.LOADING_WITH_CONTENT)

    fun showLoading() {
        loading()
    }

    fun showContent() {
        content()
    }

    fun showLoadingWithContent() {
        loadingWithContent()
    }

    private fun show(newState: State): StateLayout {
        state = newState
        contentVisible(newState == State.CONTENT || newState == State.LOADING_WITH_CONTENT)
        val loadingShown = newState == State.LOADING || newState == State.LOADING_WITH_CONTENT
        loadingLayout?.visibility = if (loadingShown) View.VISIBLE else View.GONE
        own(loadingView, loadingShown && loadingLayout == null)
        own(infoView, newState == State.INFO || newState == State.ERROR || newState == State.EMPTY)
        return this
    }

    companion object {
        @JvmStatic
        fun provideLoadingStateInfo() = StateInfo(state = State.LOADING)

        @JvmStatic
        fun provideContentStateInfo() = StateInfo(state = State.CONTENT)

        @JvmStatic
        fun provideLoadingWithContentStateInfo() = StateInfo(state = State.LOADING_WITH_CONTENT)

        @JvmStatic
        fun provideEmptyStateInfo() = StateInfo(state = State.EMPTY)

        @JvmStatic
        fun provideErrorStateInfo() = StateInfo(state = State.ERROR)
    }
}
