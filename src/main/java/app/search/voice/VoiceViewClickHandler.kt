/*
 * A click handler whose mode chooses between closing the voice screen and stopping listening to
 * show the info dialog.
 */
package app.search.voice

import android.view.View
import app.util3.AppUiUtils
import com.telvonia.v2.search.ui.voice.SearchWithVoiceFragment
import kotlinx.coroutines.flow.update

class VoiceViewClickHandler(
    private val fragment: SearchWithVoiceFragment,
    private val mode: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                val navController = AppUiUtils.findNavController(fragment)
                navController.popBackStack()
            }
            else -> {
                val viewModel = fragment.getViewModel()
                // StopListening is queued before ShowInfoDialog, so the consumer sees the stop
                // before the dialog request. In between, the state update drops the listening and
                // error flags.
                val stopEvent = VoiceRecognitionEvent.StopListening
                val events = viewModel.events
                events.trySend(stopEvent)
                viewModel.viewState.update { SearchWithVoiceViewState.copyWithFlags(it, false, false) }
                events.trySend(VoiceRecognitionEvent.ShowInfoDialog)
            }
        }
    }
}
