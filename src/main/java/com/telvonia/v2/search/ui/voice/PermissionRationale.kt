package com.telvonia.v2.search.ui.voice

/** The message the voice screen shows when the microphone permission was refused. */
data class PermissionRationale(val message: Int)
