/*
 * Handles the buttons of a record-audio-permission-denied dialog: the negative button reports the
 * state's channel and the positive one opens app settings.
 */
package com.telvonia.v2.common.permission

import app.forms.openAppSettings
import audio.RecordAudioState
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener
import com.telvonia.v2.search.ui.voice.SearchWithVoiceFragment
import kotlinx.coroutines.channels.a_2
import reporting.ErrorReporter

class RecordAudioDeniedListener(private val state: RecordAudioState) :
    SelriViaDialogListener() {

    override fun onNegativeClick() {
        ErrorReporter.report(state.channel as a_2)
    }

    override fun onPositiveClick() {
        // The owner must be the voice search fragment attached to an activity, or the cast or
        // requireActivity throws.
        with(
            state.owner as SearchWithVoiceFragment
        ) {
            requireActivity().openAppSettings()
        }
    }
}
