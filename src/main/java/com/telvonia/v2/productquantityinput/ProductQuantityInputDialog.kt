/*
 * Shows a quantity entry view for one product and connects it to ProductQuantityInputViewModel. On
 * view creation it rounds the outline, focuses the input, and sends clicks and every text change
 * to the view model. It also seeds the view model's mutable state from the arguments.
 * observeDataChanges collects three view model flows. Each flow has its own collector instance,
 * told apart by an index of 0, 1 or 2.
 */
package com.telvonia.v2.productquantityinput

import android.os.Bundle
import android.os.Vibrator
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import app.forms.applyWindowInsets
import app.product.quantityinput.ProductQuantityInputOutlineProvider
import app.product.quantityinput.ProductQuantityInputViewModel
import app.product.quantityinput.ProductQuantityInputViewState
import app.product.quantityinput.ProductQuantityInputViewStateCollector
import app.product.quantityinput.QuantityDialogClickListener
import app.ui.helpers2.formatMillisAsSeconds
import binding.ProductQuantityBinding
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.R
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class ProductQuantityInputDialog :
    Hilt_ProductQuantityInputDialog<ProductQuantityBinding>(ProductQuantityInputDialogInflater) {

    val viewModel by viewModels<ProductQuantityInputViewModel>()
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must happen on one thread.
     * requireContext throws if the fragment is not attached, and the !! throws if no Vibrator
     * service is returned.
     */
    val vibrator: Lazy<Vibrator> = lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getSystemService(requireContext(), Vibrator::class.java)!!
    }

    override fun isTrackingEnabled(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets()
        requireBinding().rootView.outlineProvider = ProductQuantityInputOutlineProvider().apply {
            radius = resources.getDimensionPixelSize(R.dimen.dialog_corner_radius)
                .toFloat()
        }
        // Focus is requested after a 100 ms delay. The nullable binding is read inside the
        // runnable because the view may be destroyed before it runs. The keyboard is shown only if
        // focus was actually granted.
        requireBinding().quantityInput.postDelayed({
            if (binding?.quantityInput?.requestFocus() == true) {
                requireBinding().quantityInput.showKeyboard()
            }
        }, 100)
        // The image and the button share one listener class, told apart by the index 0 or 1.
        requireBinding().imageView.setOnClickListener(QuantityDialogClickListener(this, 0))
        requireBinding().button.setOnClickListener(QuantityDialogClickListener(this, 1))
        requireBinding().quantityInput.addTextChangedListener {
            viewModel.onValueInputChanged(text = it.toString())
        }

        val arguments = viewModel.arguments
        // This runs on every view creation and replaces any earlier state with the argument
        // values. Current and initial quantity both start at the same number, for example 5 and 5.
        viewModel.mutableViewState.value = viewModel.arguments.initialQuantity.let {
            ProductQuantityInputViewState(
                productId = arguments.productId,
                title = arguments.title,
                buttonTextResId = arguments.buttonTextResId,
                imageUrl = arguments.imageUrl,
                quantityPickerProperties = arguments.quantityPickerProperties,
                currentQuantity = it,
                initialQuantity = it,
            ).apply {
                // Kilogram quantities get the formatted text, other quantities the plain number
                quantityText = if (isKilogram) {
                    formatMillisAsSeconds(it)
                } else {
                    it.toString()
                }
            }
        }
    }

    override fun observeDataChanges() {
        // Each collect suspends for as long as its flow runs, so each flow needs its own launch
        // block to be collected at the same time. Collection restarts with the view lifecycle.
        launchAndRepeatWithViewLifecycle {
            viewModel.viewState.collect(
                ProductQuantityInputViewStateCollector(this@ProductQuantityInputDialog, 0),
            )
        }

        launchAndRepeatWithViewLifecycle {
            viewModel.quantityChangeEventsFlow.collect(
                ProductQuantityInputViewStateCollector(this@ProductQuantityInputDialog, 1),
            )
        }

        launchAndRepeatWithViewLifecycle {
            viewModel.resultEventsFlow.collect(
                ProductQuantityInputViewStateCollector(this@ProductQuantityInputDialog, 2),
            )
        }
    }
}
