/*
 * Shows a transparent progress dialog whose cancelability travels through the "cancelable"
 * argument: newInstance writes it, onCreate reads it back, and onViewCreated, which runs later,
 * locks the dialog when it is false.
 */
package com.velvevex.common.dialog.progress

import android.os.Bundle
import android.view.View
import app.ui.binding2.SimpleBinding
import com.velvevex.common.R
import keyevents.BackKeyListener

class ProgressDialogFragment : Hilt_ProgressDialogFragment<SimpleBinding>() {

    override val layoutId = R.layout.progress_transparent_view

    override fun shouldTrackScreen() = false

    /**
     * Defaults to true, so a fragment created without arguments, or with arguments lacking the
     * key, stays cancelable.
     */
    private var cancelable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            cancelable = requireArguments().getBoolean("cancelable", true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!cancelable) {
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            // Set only together with the two flags above, so a cancelable dialog keeps its default
            // key handling.
            dialog?.setOnKeyListener(BackKeyListener())
        }
    }

    override fun setupViews() = Unit

    companion object {
        /** A progress dialog; [cancelable] false keeps it up against back and outside taps. */
        fun newInstance(cancelable: Boolean) = ProgressDialogFragment().apply {
            arguments = Bundle().apply { putBoolean("cancelable", cancelable) }
        }
    }
}
