package com.telvonia.v2.search.ui.voice

import com.telvonia.v2.R

/** The dialog the voice screen shows when the microphone permission was refused once: its title, message and button. */
data class PermissionRationale(
    val message: Int,
    val title: Int = R.string.search_with_voice_screen_info_title,
    val positiveButtonText: Int = R.string.common_button_got_it
)
