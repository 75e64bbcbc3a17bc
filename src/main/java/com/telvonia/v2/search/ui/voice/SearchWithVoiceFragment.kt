/*
 * Runs the voice search screen: it asks for a permission through a PermissionHelper, implements
 * the speech recogniser's listener callbacks, and passes final results to the view model. The view
 * model's state and events, and the helper's granted, rationale and denied flows, are each
 * collected in their own block that repeats with the view lifecycle. The helper must be built
 * before its flows are collected, and the first permission check runs last in onViewCreated;
 * onDestroyView stops and destroys the recogniser.
 */
package com.telvonia.v2.search.ui.voice

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.search.voice.VoiceRecognitionEvent
import app.search.voice.VoiceStateCollector
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.androidcore.viewextensions.showDialog
import com.telvonia.androidcore.viewextensions.showError
import com.telvonia.v2.R
import binding.FragmentSearchWithVoiceBinding
import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFactory
import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import utils.setOnClickAction

@AndroidEntryPoint
class SearchWithVoiceFragment : Hilt_SearchWithVoiceFragment<FragmentSearchWithVoiceBinding>(FragmentSearchWithVoiceBinding::inflate), RecognitionListener {

    /**
     * Scoped to this fragment by viewModels; the recogniser callbacks below read and update its
     * state directly.
     */
    val viewModel by viewModels<SearchWithVoiceViewModel>()
    /**
     * Stopped, destroyed and set to null in onDestroyView; every use goes through a safe call, so
     * a null recogniser is skipped.
     */
    var speechRecognizer: SpeechRecognizer? = null
    var permissionHelper: PermissionHelper? = null
    /**
     * Calls findNavController on each access, so it works only while the fragment sits in a
     * navigation host.
     */
    val navController get() = findNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageViewInfo.setOnClickAction {
            showSearchWithVoiceScreenInfoDialog()
        }

        binding.imageViewClose.setOnClickAction {
            stopListening()
            navController.popBackStack()
        }

        binding.lottieVoice.setOnClickListener {
            // The system dialog opens only when the helper exists and reports not granted;
            // otherwise the normal check runs again.
            if (permissionHelper?.isGranted() == false) {
                permissionHelper?.launchSystemDialog()
            } else {
                permissionHelper?.checkAndRequestPermission()
            }
        }

        // The state draws the screen; the events start and stop the recogniser, and the recognised
        // text closes the screen and opens the product listing of its search.
        launchAndRepeatWithViewLifecycle {
            viewModel.state.collect(VoiceStateCollector(this@SearchWithVoiceFragment, 0))
        }

        launchAndRepeatWithViewLifecycle {
            viewModel.events.receiveAsFlow().collect(VoiceStateCollector(this@SearchWithVoiceFragment, 1))
        }

        // Built before the collectors below, so their safe calls find a helper to subscribe to.
        permissionHelper = PermissionHelper(
            fragment = this,
            permissionRationale = PermissionRationale(R.string.voice_search_permission_rationale)
        )
        // The granted permission creates the recogniser and starts listening.
        launchAndRepeatWithViewLifecycle {
            permissionHelper?.grantedFlow?.collect(VoiceStateCollector(this@SearchWithVoiceFragment, 2))
        }
        launchAndRepeatWithViewLifecycle {
            // The primary button leaves the screen the same way the close button does, and the
            // block passed to the dialog dismisses it.
            permissionHelper?.rationaleFlow?.collect { rationale ->
                binding.imageViewClose.showDialog(
                    title = getString(rationale.title),
                    description = getString(rationale.message),
                    primaryButtonText = getString(rationale.positiveButtonText),
                    onPrimaryButtonClicked = {
                        stopListening()
                        navController.popBackStack()
                    },
                    block = {
                        dismiss()
                    }
                )
            }
        }

        launchAndRepeatWithViewLifecycle {
            // Each denial shows the denied guide text as an error anchored on the close button.
            permissionHelper?.deniedFlow?.collect {
                binding.imageViewClose.showError(getString(R.string.guide_voice_search_permission_denied))
            }
        }

        // The first request runs once the helper exists and every collector above has been
        // launched.
        permissionHelper?.checkAndRequestPermission()
    }

    /**
     * The screen's info: how to search by voice, in the bottom info dialog.
     */
    fun showSearchWithVoiceScreenInfoDialog() {
        // Shown with childFragmentManager, so the dialog belongs to this fragment, and tagged with
        // the dialog class's string.
        BottomInfoDialogFactory.newInstance(
            getString(R.string.search_with_voice_screen_info_message),
            SearchWithVoiceScreenInfoResultCallback(),
            buttonContent = getString(R.string.common_button_got_it)
        ).show(childFragmentManager, BottomInfoDialogFragment::class.java.toString())
    }

    /**
     * These callbacks, like partial results and events, are left empty; only errors and final
     * results change the screen.
     */
    override fun onReadyForSpeech(params: Bundle?) {
    }

    override fun onBeginningOfSpeech() {
    }

    override fun onRmsChanged(rmsdB: Float) {
    }

    override fun onBufferReceived(buffer: ByteArray?) {
    }

    override fun onEndOfSpeech() {
    }

    override fun onError(error: Int) {
        // Only reported while no error is shown yet and nothing has been recognized
        if (viewModel.state.value.isSpeechError.not() && viewModel.state.value.spokenText.isEmpty()) {
            // trySend does not suspend, so the stop event is queued from this plain callback
            // before the state turns to an error.
            viewModel.events.trySend(VoiceRecognitionEvent.StopListening)
            viewModel.state.update { it.copy(isSpeechError = false, isResultAvailable = false) }
            viewModel.state.update { it.copy(isSpeechError = true, isResultAvailable = false) }
        }
    }

    /**
     * The whole result bundle, possibly null, goes to the view model's speechCompleted.
     */
    override fun onResults(bundle: Bundle?) {
        viewModel.speechCompleted(bundle)
    }

    override fun onPartialResults(partialResults: Bundle?) {
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
    }

    /**
     * The screen's title.
     */
    fun getToolbarTitle(): String = "Ses ile Arama"

    /**
     * Setting the recogniser to null after destroy makes later safe calls skip it.
     */
    override fun onDestroyView() {
        stopListening()
        speechRecognizer?.destroy()
        speechRecognizer = null
        super.onDestroyView()
    }

    /**
     * Resetting progress to 0 after cancelling puts the animation back on its first frame.
     */
    fun stopListening() {
        binding.lottieVoice.cancelAnimation()
        binding.lottieVoice.progress = 0f
        speechRecognizer?.stopListening()
    }
}
