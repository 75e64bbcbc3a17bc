/*
 * Shows a product's delivery and return conditions as HTML in a WebView. When the view is created,
 * it asks the view model to fetch the conditions for the productId argument and sets up the
 * WebView. It then collects the view model's conditions flow and loads each emitted text as a new
 * page.
 */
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
        FragmentReturnConditionsBinding::inflate
    ) {

    override val screenName: String
        get() = "Teslimat/İade Koşulları"

    private val viewModel by viewModels<DeliveryReturnConditionsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If productId is missing, no fetch is requested, and the page shows only what conditions
        // emits without it.
        arguments?.getString("productId")?.let {
            viewModel.fetchDeliveryReturnConditions(it)
        }
        // These settings are applied before collection starts, so the first loaded page already
        // has JavaScript enabled and no zoom controls.
        with(binding.webView.settings) {
            builtInZoomControls = false
            javaScriptEnabled = true
            displayZoomControls = false
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.conditions.collect { text ->
                // Each value replaces the page. The charset in the MIME type lets non-ASCII text
                // render correctly.
                binding.webView.loadData(text, "text/html; charset=utf-8", "UTF-8")
            }
        }
    }
}
