/*
 * Runs one of four collector roles chosen by mode. Mode 0 renders each view state onto the voice
 * search screen, mode 1 acts on one-shot voice events, mode 2 creates the speech recognizer and
 * starts listening, and any other value pops the screen. Modes 2 and 1 work together through
 * fragment.speechRecognizer: mode 2 must store a recognizer before its StartListening event is
 * handled, or mode 1 plays the animation but never starts recognition.
 */
package app.search.voice

import android.content.Intent
import android.speech.SpeechRecognizer
import android.view.View
import androidx.navigation.NavHostController
import app.checkout.state.LoadingStateAlt
import app.ui.helpers3.UiHelpers
import androidx.navigation.fragment.NavHostFragment
import binding.FragmentSearchWithVoiceBinding
import bottomnav.BottomNavigationBarController
import com.dorredor.statelayout.StateLayout
import com.telvonia.v2.search.ui.voice.SearchWithVoiceFragment
import com.velvevex.telvonia.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class VoiceStateCollector(
    private val fragment: SearchWithVoiceFragment,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val state = value as SearchWithVoiceViewState
                val binding = fragment.binding as FragmentSearchWithVoiceBinding
                val context = fragment.requireContext()

                // While listening, a fixed prompt is shown in place of the last recognized text.
                val displayText = if (state.isListening) {
                    context.getString(R.string.voice_search_listening)
                } else {
                    state.spokenText
                }
                binding.spokenTextView.setText(displayText)
                binding.errorView.setVisibility(
                    if (!state.isSpeechError) View.GONE else View.VISIBLE
                )

                // Only LoadingStateAlt shows the loading layout. Every other status, including the
                // ContentStatus set by copyWithFlags, shows content.
                val stateInfo = if (state.status is LoadingStateAlt) {
                    StateLayout.provideLoadingStateInfo()
                } else {
                    StateLayout.provideContentStateInfo()
                }
                binding.stateLayout.setState(stateInfo)
            }
            1 -> {
                val event = value as SearchVoiceEvent
                when (event) {
                    VoiceRecognitionEvent.StartListening -> {
                        // Requests free-form recognition capped at five candidate results, with a
                        // fixed language tag.
                        val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                        intent.putExtra("android.speech.extra.LANGUAGE", "tr-TR")
                        intent.putExtra("android.speech.extra.MAX_RESULTS", 5)
                        
                        val voiceBinding = fragment.binding as FragmentSearchWithVoiceBinding
                        // The animation starts even when no recognizer exists yet, so it can play
                        // while nothing is listening.
                        voiceBinding.lottieVoice.playAnimation()
                        
                        val recognizer = fragment.speechRecognizer
                        if (recognizer != null) {
                            recognizer.startListening(intent)
                        }
                    }
                    VoiceRecognitionEvent.StopListening -> {
                        fragment.stopListening()
                    }
                    VoiceRecognitionEvent.ShowInfoDialog -> {
                        fragment.showSearchWithVoiceScreenInfoDialog()
                    }
                    is NavigateToListingAfterClose -> {
                        val searchText = event.searchText
                        // The voice screen is popped first, then the search runs on the bottom
                        // navigation's selected controller. If the activity lacks that controller
                        // type, or no controller is selected, only the pop happens.
                        NavHostFragment.findNavController(fragment).popBackStack()
                        val activity = fragment.activity as? BottomNavigationBarController
                        if (activity != null) {
                            val selectedNav = activity.getSelectedNavController()
                            if (selectedNav != null) {
                                UiHelpers.navigateToProductList(selectedNav as NavHostController, "", null, false, "", searchText, "", 0x2f)
                            }
                        }
                    }
                    else -> {
                        // Reached only for SearchVoiceEvent subtypes not matched above.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            2 -> {
                val recognizer = SpeechRecognizer.createSpeechRecognizer(fragment.getContext())
                // The fragment itself receives the recognition callbacks.
                recognizer.setRecognitionListener(fragment)
                fragment.speechRecognizer = recognizer
                val viewModel = fragment.viewModel
                val recognitionEvent = VoiceRecognitionEvent.StartListening
                // trySend does not suspend and its result is ignored here, so a rejected send
                // loses the event. The state update that follows clears the error flag and marks
                // the screen as listening.
                viewModel.events.trySend(recognitionEvent)
                viewModel.state.update { SearchWithVoiceViewState.copyWithFlags(it, false, true) }
            }
            else -> {
                val controller = NavHostFragment.findNavController(fragment)
                // Fallback mode: leave the screen.
                controller.popBackStack()
            }
        }
    }
}
