package app.ui.text

import com.dorredor.statelayout.StateLayout
import ui.state.StateInfo

/** The search screen's state layout states: an info state, or its content (with or without results). */
object AppEventFlusher {
    fun infoState(): StateInfo = StateInfo(state = StateLayout.State.INFO)

    fun initialWithContent(): StateInfo = StateLayout.provideContentStateInfo()

    fun initialWithoutContent(): StateInfo = StateLayout.provideContentStateInfo()
}
