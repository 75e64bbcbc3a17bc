/*
 * An empty result callback for the voice search info dialog.
 */
package com.telvonia.v2.search.ui.voice

import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFragment

class SearchWithVoiceScreenInfoResultCallback : BottomInfoDialogFragment.ResultCallback()
