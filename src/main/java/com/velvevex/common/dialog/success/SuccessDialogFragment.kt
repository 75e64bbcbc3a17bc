/*
 * Shows a dialog with a title and content read from the fragment arguments in onCreate.
 * onViewCreated hands both to the binding, and tapping the card image dismisses the dialog.
 */
package com.velvevex.common.dialog.success

import android.os.Bundle
import android.view.View
import com.velvevex.common.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.CardBaseBinding

@AndroidEntryPoint
class SuccessDialogFragment : Hilt_SuccessDialogFragment<CardBaseBinding>() {

    override fun setupViews() = Unit

    private lateinit var title: String
    private lateinit var content: String

    override val layoutId: Int
        get() = R.layout.fragment_success_dialog

    override fun shouldTrackScreen() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Both keys must be present, because a missing one throws on !!. With null arguments
            // the lateinit fields stay unset, and onViewCreated throws when it reads them.
            title = it.getString("title")!!
            content = it.getString("content")!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstValue = title
        binding.secondValue = content
        binding.cardImage.setOnClickListener { dismiss() }
    }
}
