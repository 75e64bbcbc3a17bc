package com.velvevex.common.dialog.webviewfragment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.core.presentation.model.webview.WebViewParams
import app.core.ui.navigation.webview.WebViewFragmentArgs

/**
 * Holds the page that WebViewFragment shows, read from its navigation arguments.
 */
class WebViewViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val content: WebViewParams = WebViewFragmentArgs.fromSavedStateHandle(savedStateHandle)
        .let { WebViewParams(title = it.title, url = it.url, toolbarTitle = it.toolbarTitle) }
}
