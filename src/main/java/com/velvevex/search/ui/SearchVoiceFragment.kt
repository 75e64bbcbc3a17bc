/*
 * Drives the voice search screen by turning each view state from SearchVoiceViewModel into the
 * visibility, text and backgrounds of the microphone, note, repeat hint and search button. The
 * microphone button checks RECORD_AUDIO first: without it the permission is requested, and a later
 * grant starts listening through onRequestPermissionsResult; with it the button toggles listening.
 * The listening flag is shared between the observer and the states it renders, so the repeat hint
 * can tell an idle screen from one whose listening ended with no text. The barcode button
 * navigates to the barcode screen with an "img" flag.
 */
package com.velvevex.search.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.velvevex.common.util.extensions.observe
import com.velvevex.core.base.BaseFragment
import com.velvevex.search.R
import com.velvevex.search.databinding.FragmentVoiceSearchBinding

class SearchVoiceFragment : BaseFragment<FragmentVoiceSearchBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_voice_search
    private val viewModel: SearchVoiceViewModel by viewModels { viewModelFactory }

    // Becomes true once listening has started, so the repeat hint can be shown afterwards
    private var listening = false
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult, so only this
     * request's answer starts listening.
     */
    private val recordAudioRequestCode = 200

    override fun observeDataChanges() {

        observe(viewModel.viewState()) {

            // Recognized text fills the note and binds the search button to that exact text;
            // nothing in this observer hides the button again once it is shown.
            if (it.text().isNotEmpty()) {

                binding.voiceNote.text = it.text()

                // search_by is used as a format string with the text as its argument, so text
                // "milk" is substituted into its placeholder.
                binding.btnSearch.text = String.format(getString(R.string.search_by), it.text())
                binding.btnSearch.setOnClickListener(SearchClickListener(this, it.text()))
                binding.btnSearch.visibility = View.VISIBLE
            }

            // The hint needs an earlier listening state: on the first idle state the flag is still
            // false, so no hint shows before the user has spoken.
            if (listening && !it.isListening() && it.text().isEmpty())
                binding.tvRepeat.visibility = View.VISIBLE

            if (it.isListening()) {
                binding.tvRepeat.visibility = View.GONE
            }

            binding.ibMicrophone.background = if (it.isListening()) {
                listening = true
                ContextCompat.getDrawable(context!!, R.drawable.circle_style_listening)
            } else ContextCompat.getDrawable(context!!, R.drawable.circle_style)

            // This second pass sets the final look, and text takes priority over the listening
            // state. Example: listening with empty text highlights the container, resets the
            // microphone to the plain circle and shows now_you_can_say; after that, not listening
            // with empty text shows the hint, clears the container and restores voice_search_note.
            if (it.text().isNotEmpty()) {
                binding.voiceNote.text = it.text()
                binding.tvRepeat.visibility = View.GONE
                binding.btnSearch.visibility = View.VISIBLE
            } else if (it.isListening()) {
                listening = true
                binding.clContainer.background =
                    ContextCompat.getDrawable(context!!, R.drawable.circle_style_listening)
                binding.ibMicrophone.background =
                    ContextCompat.getDrawable(context!!, R.drawable.circle_style)
                binding.voiceNote.text = resources.getString(R.string.now_you_can_say)
            } else {
                if (listening)
                    binding.tvRepeat.visibility = View.VISIBLE
                binding.clContainer.background = null
                binding.ibMicrophone.background =
                    ContextCompat.getDrawable(context!!, R.drawable.circle_style)
                binding.voiceNote.text = resources.getString(R.string.voice_search_note)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout's binding expressions access to the view model.
        binding.viewModel = viewModel
        binding.toolbar.ibBack.setOnClickListener(clickListener)
        binding.ibMicrophone.setOnClickListener(clickListener)
        // Passes "img" set to false in the navigation bundle.
        binding.toolbar.ibBarcode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val bundle = Bundle()
                bundle.putBoolean("img", false)
                findNavController().navigate(
                    R.id.action_searchVoiceFragment_to_searchBarcodeDetailInformation,
                    bundle,
                    null,
                    null
                )
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // A denial or an empty result array, which a cancelled request yields, starts nothing.
        if (requestCode == recordAudioRequestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            viewModel.startListening()
    }

    /**
     * Shared by the back and microphone buttons and dispatches on which view was clicked.
     */
    private val clickListener = View.OnClickListener {
        when (it) {
            binding.toolbar.ibBack -> activity?.onBackPressed()
            binding.ibMicrophone -> {
                // requestPermissions returns at once. The toggle below runs only when permission is
                // already granted, and a later grant starts listening from onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), recordAudioRequestCode)
                } else if (viewModel.isListening()) {
                    viewModel.stopListening()
                } else viewModel.startListening()
            }
        }
    }
}
