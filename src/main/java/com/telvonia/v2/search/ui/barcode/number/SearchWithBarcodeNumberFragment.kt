/*
 * Takes a barcode number typed by the user. Each text change and each submit click goes to this
 * fragment's own view model. Its state and one-off events come back here as field errors, or as a
 * barcode lookup. That lookup is handed to a view model shared with the parent fragment, so the
 * parent, not this screen, carries on after a valid number.
 */
package com.telvonia.v2.search.ui.barcode.number

import android.os.Bundle
import android.view.View
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.databinding.FragmentSearchWithBarcodeNumberBinding
import com.telvonia.v2.search.ui.barcode.SearchWithBarcodeSharedViewModel
import extensions.onClick

class SearchWithBarcodeNumberFragment : Hilt_SearchWithBarcodeNumberFragment<FragmentSearchWithBarcodeNumberBinding>(FragmentSearchWithBarcodeNumberBinding::inflate) {
    override val screenName: String get() = "Barkod Numarası ile Arama"

    val searchViewModel: SearchWithBarcodeNumberViewModel by viewModels()

    // Scoped to the parent fragment
    val suggestionViewModel: SearchWithBarcodeSharedViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            inputField.doOnTextChanged { text, _, _, _ ->
                searchViewModel.onTextChanged(text?.toString())
            }

            button.onClick {
                searchViewModel.onSubmitClicked()
            }
        }

        launchAndRepeatWithViewLifecycle {
            // Every state emission overwrites the field's error, so a state with no message clears
            // an error shown earlier.
            searchViewModel.state.collect { state ->
                binding.inputField.error = state.errorMessage
            }
        }

        // Observe Events (Navigation)
        launchAndRepeatWithViewLifecycle {
            searchViewModel.eventFlow.collect { event ->
                when (event) {
                    is SearchWithBarcodeNumberViewModel.Event.NavigateToList -> {
                        // The event does not navigate here; it only asks the parent-scoped shared
                        // view model to resolve the barcode.
                        suggestionViewModel.fetchProductIdFromBarcode(event.barcode)
                    }

                    is SearchWithBarcodeNumberViewModel.Event.Error -> {
                        binding.inputField.error = event.message
                    }
                }
            }
        }
    }
}
