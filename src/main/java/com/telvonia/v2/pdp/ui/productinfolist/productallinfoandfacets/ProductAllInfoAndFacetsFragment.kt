/*
 * Shows a product's description HTML in a WebView. Arguments from the bundle go to the view model
 * through init, and every non-null state it then emits reloads the WebView with that state's
 * description.
 */
package com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentProductAllInfoBinding
import kotlinx.coroutines.flow.filterNotNull

@AndroidEntryPoint
class ProductAllInfoAndFacetsFragment : Hilt_ProductAllInfoAndFacetsFragment<FragmentProductAllInfoBinding>(FragmentProductAllInfoBinding::inflate) {

    private val viewModel: ProductAllInfoAndFacetsViewModel by viewModels()
    private val args: ProductAllInfoAndFacetsArguments by lazy {
        // This is read on first access. The arguments bundle must hold this key, otherwise the
        // assertion throws.
        requireArguments().getParcelable<ProductAllInfoAndFacetsArguments>("BUNDLE_PRODUCT_ALL_INFO_KEY")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.apply {
            settings.builtInZoomControls = false
            settings.javaScriptEnabled = true
            settings.displayZoomControls = false
        }

        viewModel.init(args)

        launchAndRepeatWithViewLifecycle {
            // Null states are skipped. A null description loads an empty page, and each new state
            // replaces the whole page.
            viewModel.state.filterNotNull().collect { state ->
                binding.webView.loadDataWithBaseURL(
                    null,
                    state.productAllInfoAndFacets.productDescriptionHtmlContent.orEmpty(),
                    "text/html",
                    "UTF-8",
                    null
                )
            }
        }
    }

    /**
     * Computed on each read, but it always returns the same literal.
     */
    override val screenName: String
        get() = "Ürün Bilgisi"
}
