/*
 * Shows an explanation screen for image or voice search, chosen by the "img" argument. A false
 * flag swaps in the microphone image and voice text; otherwise the layout defaults stay. The back
 * button goes back through the activity.
 */
package com.velvevex.search.ui

import android.os.Bundle
import android.view.View
import app.modules.core.ui.BaseFragment
import app.modules.search.R
import app.modules.search.databinding.FragmentDetailInformationBinding

class SearchInformationFragment : BaseFragment<FragmentDetailInformationBinding>() {

    companion object {
        private const val EXTRA_IS_IMG = "img"
    }

    override fun observeDataChanges() {}
    override fun getLayoutId() = R.layout.fragment_detail_information

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment has no arguments bundle; a bundle without the key reads as false
        // and shows the voice variant.
        val isImage = arguments!!.getBoolean(EXTRA_IS_IMG)
        if (!isImage) {
            binding.imageViewDetailInformation.setImageResource(R.drawable.ic_microphone)
            binding.tvInfo.text =
                resources.getString(R.string.voice_detail_inf)
        }
        binding.toolbar.buttonBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
