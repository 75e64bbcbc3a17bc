package com.telvonia.v2.pdp.ui.productinfolist.returnconditions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.databinding.FragmentReturnConditionsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeliveryReturnConditionsFragment :
    Hilt_DeliveryReturnConditionsFragment<FragmentReturnConditionsBinding>(
        bindingInflater = FragmentReturnConditionsBinding::inflate
    ) {

    override fun getScreenName(): String {
        return "Teslimat/İade Koşulları"
    }
    private val viewModel by viewModels<DeliveryReturnConditionsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no "productId" argument nothing is fetched and the WebView stays blank.
        arguments?.getString("productId")?.let {
            viewModel.fetchDeliveryReturnConditions(it)
        }
        // Settings are applied before collecting starts, so the first page loaded already has
        // JavaScript on and zoom controls hidden.
        with(binding.webView.settings) {
            builtInZoomControls = false
            javaScriptEnabled = true
            displayZoomControls = false
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.state.collect {
                // A null activeContent keeps the last page; each non-null value replaces it. The
                // charset in the MIME type lets non-ASCII text render correctly.
                it.activeContent?.let { text ->
                    binding.webView.loadData(text, "text/html; charset=utf-8", "UTF-8")
                }
            }
        }
    }
}
