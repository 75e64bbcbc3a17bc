package com.telvonia.v2.search.ui.voice

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.view.View
import androidx.fragment.app.viewModels
import app.common3.AppUtils
import app.search.voice.SearchWithVoiceViewModel
import app.search.voice.VoiceEvent
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.R
import binding.FragmentSearchWithVoiceBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class SearchWithVoiceFragment : VoiceBaseFragment<FragmentSearchWithVoiceBinding>(FragmentSearchWithVoiceBinding::inflate), RecognitionListener {

    val viewModel by viewModels<SearchWithVoiceViewModel>()
    var speechRecognizer: SpeechRecognizer? = null
    var permissionHelper: PermissionHelper? = null

    /**
     * Voice search screen; recognizer callbacks reach the view model here, and permission handling
     * goes through permissionHelper.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageViewInfo.setOnClickAction { view ->
            val infoModel = InfoDialogModel(
                title = AppUtils.getString(R.string.search_with_voice_screen_info_title),
                message = AppUtils.getString(R.string.search_with_voice_screen_info_message),
                okButtonText = AppUtils.getString(R.string.common_button_got_it),
                iconResId = R.drawable.ic_mic
            )
            navigateToInfoDialog(
                parentFragment = this,
                model = infoModel,
                toolbarTitle = getToolbarTitle(),
                addEndAddToCartButton = true,
                contentAnimationResId = R.raw.screen_info_voice_search_lottie
            )
        }

        binding.imageViewClose.setOnClickAction { view ->
            stopListening()
            navController.popBackStack()
        }

        binding.lottieVoice.setOnClickListener {
            // Only an explicit false opens the system dialog; a null helper or granted permission
            // falls through to checkAndRequestPermission.
            if (permissionHelper?.isGranted() == false) {
                permissionHelper?.launchSystemDialog()
            } else {
                permissionHelper?.checkAndRequestPermission()
            }
        }

        launchAndRepeatWithViewLifecycle {
            viewModel.speechResults.collect { result ->
                if (result.recognizedText.isEmpty()) {
                    binding.lottieVoice.cancelAnimation()
                    binding.lottieVoice.progress = 0f
                } else {
                    // The recognized text is passed back to the previous screen under
                    // SPEECH_TO_TEXT_RESULT as the stack is popped.
                    val intent = Intent()
                    intent.putExtra(Constants.Bundle.SPEECH_TO_TEXT_RESULT, result.recognizedText)
                    navController.popBackStackWithResult(intent)
                }
            }
        }

        launchAndRepeatWithViewLifecycle {
            viewModel.errors.collect { error ->
                binding.imageViewClose.showError(error.message)
            }
        }

        // The flows below are read through permissionHelper?, so they collect nothing while the
        // helper is null.
        permissionHelper = PermissionHelper(
            fragment = this,
            permissionRationale = PermissionRationale(2131952879)
        )
        launchAndRepeatWithViewLifecycle {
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
            permissionHelper?.deniedFlow?.collect {
                binding.imageViewClose.showError(getString(R.string.guide_voice_search_permission_denied))
            }
        }

        // The permission check runs as soon as the view is created, not only when the animation is
        // tapped.
        permissionHelper?.checkAndRequestPermission()
    }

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
            viewModel.events.trySend(VoiceEvent.RecognitionError)
            viewModel.state.update { it.copy(isSpeechError = false, isResultAvailable = false) }
            // The state ends with isSpeechError true, so the guard above drops any later errors
            // until it is cleared.
            viewModel.state.update { it.copy(isSpeechError = true, isResultAvailable = false) }
        }
    }

    override fun onResults(bundle: Bundle?) {
        viewModel.speechCompleted(bundle)
    }

    override fun onPartialResults(partialResults: Bundle?) {
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
    }

    /**
     * The same title is also passed to the info dialog.
     */
    override fun getToolbarTitle(): String = "Ses ile Arama"

    /**
     * Recognition and the animation are stopped before the base class tears down the view.
     */
    override fun onDestroyView() {
        stopListening()
        super.onDestroyView()
    }

    /**
     * Resets the animation even when speechRecognizer is null; only the stopListening call is
     * skipped.
     */
    fun stopListening() {
        binding.lottieVoice.b()
        binding.lottieVoice.progress = 0f
        speechRecognizer?.stopListening()
    }
}
