package com.velvevex.common.dialog.success

import android.os.Bundle
import android.view.View
import com.velvevex.common.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.CardBaseBinding
import lansatix.ClickDispatcher

@AndroidEntryPoint
class SuccessDialogFragment : ClickDispatcher<CardBaseBinding>() {

    override fun setupViews() = Unit

    private lateinit var title: String
    private lateinit var content: String

    override val layoutId: Int
        get() = R.layout.layout_success_dialog

    override val shouldTrackScreen: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Both keys are required: a missing key throws here, and with no arguments at all the
            // lateinit fields stay unset and onViewCreated fails.
            title = it.getString("title")!!
            content = it.getString("content")!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title = title
        binding.content = content
        // Tapping the card image is a way to close the dialog.
        binding.cardImage.setOnClickListener { dismiss() }
    }
}
