/*
 * Shows a size table web page in a dialog that can only be closed by its close button. The URL
 * arrives through the fragment arguments and is read in onCreate. onViewCreated configures the
 * WebView, tracks loading progress and then loads the page, and the WebView is destroyed when the
 * view is torn down.
 */
package com.velvevex.common.dialog.sizedialog

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.viewModels
import com.velvevex.common.R
import com.velvevex.core.base.lifecycle.BaseDialogFragment
import com.velvevex.common.databinding.FragmentSizeBinding

class SizeDialogFragment : BaseDialogFragment<FragmentSizeBinding>() {

    private val viewModel: SizeDialogViewModel by viewModels { getViewModelFactory() }

    private lateinit var sizeTableUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the URL is missing. If the arguments are null, sizeTableUrl stays
            // uninitialized, and loadUrl later fails with UninitializedPropertyAccessException.
            sizeTableUrl = it.getString(ARG_SIZE_TABLE_URL)!!
        }
    }

    override val layoutId = R.layout.fragment_size

    override fun onDestroyView() {
        // Tears down the WebView before the base class teardown runs.
        getBinding().webView.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)

        /**
         * Attach ViewModel
         */
        getBinding().viewModel = viewModel

        /**
         * SetListeners
         */
        getBinding().btnClose.setOnClickListener {
            this.dismiss()
        }
        // Back presses and taps outside the dialog are ignored, so btnClose is the only way out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        /**
         * Web View
         */
        getBinding().webView.settings.javaScriptEnabled = true
        getBinding().webView.settings.useWideViewPort = true
        getBinding().webView.settings.domStorageEnabled = true
        // The current horizontal scale is turned into a percentage, so a scaleX of 1.0 gives an
        // initial scale of 100.
        val currentZoomLevel = (getBinding().webView.scaleX * 100).toInt()
        getBinding().webView.setInitialScale(currentZoomLevel)
        getBinding().webView.settings.loadWithOverviewMode = true

        getBinding().webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(
                view: WebView,
                newProgress: Int
            ) {
                // Close stays disabled while the page loads. If progress never reaches 100, the
                // dialog cannot be closed.
                if (newProgress < 100) {
                    getBinding().btnClose.isEnabled = false
                    getBinding().progressBar.visibility = View.VISIBLE
                }
                if (newProgress == 100) {
                    getBinding().progressBar.visibility = View.GONE
                    getBinding().btnClose.isEnabled = true
                }
            }
        }
        getBinding().webView.loadUrl(sizeTableUrl)
        getBinding().webView.requestFocus()
    }

    override fun observeDataChanges() {
    }

    companion object {

        private const val ARG_SIZE_TABLE_URL = "sizeTableUrl"

        fun newInstance(sizeTableUrl: String): SizeDialogFragment = SizeDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_SIZE_TABLE_URL, sizeTableUrl)
            }
        }
    }
}
