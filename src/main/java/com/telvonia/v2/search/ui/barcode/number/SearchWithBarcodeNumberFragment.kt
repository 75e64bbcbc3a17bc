package com.telvonia.v2.search.ui.barcode.number

import android.os.Bundle
import android.view.View
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import app.barcode.scan.SearchWithBarcodeViewModel
import app.barcode.state.BarcodeNumberViewModel
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.databinding.FragmentSearchWithBarcodeNumberBinding
import com.telvonia.v2.search.ui.barcode.SearchWithBarcodeFragment
import viewutils.onClick

class SearchWithBarcodeNumberFragment : Hilt_SearchWithBarcodeNumberFragment<FragmentSearchWithBarcodeNumberBinding>(FragmentSearchWithBarcodeNumberBinding::inflate) {
    override val screenName: String get() = "Barkod Numarası ile Arama"

    /**
     * Owned by this fragment, unlike suggestionViewModel, so its state ends with this fragment.
     */
    val searchViewModel: BarcodeNumberViewModel by viewModels()

    // Scoped to the parent fragment
    val suggestionViewModel: SearchWithBarcodeViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Runs on every edit; null text is forwarded as null, not as an empty string.
            inputField.doOnTextChanged { text, _, _, _ ->
                searchViewModel.onTextChanged(text?.toString())
            }

            button.onClick {
                searchViewModel.onSubmitClicked()
            }
        }

        launchAndRepeatWithViewLifecycle {
            searchViewModel.scanState.flow.collect { state ->
                binding.inputField.error = state.errorMessage
            }
        }

        // Observe Events (Navigation)
        launchAndRepeatWithViewLifecycle {
            searchViewModel.events.collect { event ->
                when (event) {
                    is BarcodeNumberViewModel.Event.NavigateToList -> {
                        (parentFragment as? SearchWithBarcodeFragment)?.navigateToSearchResultList(event.barcode)
                    }

                    is BarcodeNumberViewModel.Event.Error -> {
                        // This event and scanState both write the same error field, so whichever
                        // arrives last is shown.
                        binding.inputField.error = event.message
                    }
                }
            }
        }
    }
}
