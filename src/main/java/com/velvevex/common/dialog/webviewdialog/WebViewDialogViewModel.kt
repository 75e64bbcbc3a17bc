/*
 * Turns the dialog's navigation arguments into a WebViewDialogParams of title and url, built once
 * with the view model.
 */
package com.velvevex.common.dialog.webviewdialog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.core.presentation.model.webview.WebViewDialogParams
import app.core.ui.navigation.webviewdialog.WebViewDialogFragmentArgs

/**
 * Holds the page that WebViewDialogFragment shows, read from its navigation arguments.
 */
class WebViewDialogViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Read through the SavedStateHandle, so a recreated view model yields the same page.
     */
    val content: WebViewDialogParams = WebViewDialogFragmentArgs.fromSavedStateHandle(savedStateHandle)
        .let { WebViewDialogParams(title = it.title, url = it.url) }
}
