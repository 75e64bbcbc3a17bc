package com.telvonia.v2.sizevariantselectiondialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.R
import com.velvevex.core.base.BottomSheetPeekHeightState
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.databinding.DialogSizeVariantSelectionBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import utils.setOnClickAction

@AndroidEntryPoint
class SizeVariantSelectionDialog :
    Hilt_SizeVariantSelectionDialog<DialogSizeVariantSelectionBinding>(DialogSizeVariantSelectionBinding::inflate) {
    override fun getTitle(): String = "Ürün Beden Seçme Ekranı"

    override fun getPeekHeightState(): BottomSheetPeekHeightState = BottomSheetPeekHeightState.WRAP

    override fun onReset() {
        // No-op
    }

    private val viewModel: SizeVariantSelectionViewModel by viewModels()

    private val variantAdapter by lazy(LazyThreadSafetyMode.NONE) { SizeVariantAdapter() }

    /**
     * Back press or a tap outside still hands the current selection back to the caller. The close
     * button calls dismiss(), which does not invoke onCancel, so it sends nothing. trySend never
     * suspends here; a send that fails is dropped.
     */
    override fun onCancel(dialog: DialogInterface) {
        val selectedVariant = viewModel.productDetailUiState.value.selectedVariantItem
        // With no variant chosen, cancelling sends no result at all.
        if (selectedVariant != null) {
            viewModel.variantSelectedChannel.trySend(
                SizeVariantSelectionDialogResult.VariantSelected(
                    position = viewModel.productDetailState.value.position,
                    selectedVariant = selectedVariant,
                ),
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageView.setOnClickAction {
            dismiss()
        }

        // Each flow gets its own coroutine because collect suspends until its flow ends, so a
        // second collect in the same block would never start.
        launchAndRepeatWithViewLifecycle {
            viewModel.selectionUiState.collect(::render)
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.productDetailUiState.collect(::reduce)
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.cartPreviewUiState.collect(::render)
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.notifyUiState.collect(::render)
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.variantSelectedFlow.collect(::onVariantSelected)
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.addToCartFlow.collect(::render)
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.navigationFlow.collect(::render)
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.notifyFlow.collect(::render)
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.errorFlow.collect(::render)
        }

        val rootForHeight = binding.root
        rootForHeight.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Unregister first so this runs only once; the peek-height change and
                    // requestLayout below would otherwise re-trigger global layout on every pass.
                    rootForHeight.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    updateBottomSheetActualHeight()
                }
            },
        )

        binding.bottomBox.setAddToCartClickListener {
            viewModel.onAddToCartClicked()
        }
        binding.bottomBox.setOnNotifyWhenProductInStockClicked(::onNotifyWhenProductInStockClicked)

        binding.stateLayout.b {
            viewModel.retry()
        }
    }

    private fun onNotifyWhenProductInStockClicked() {
        viewModel.notifyWhenProductInStock(viewModel.getSelectedProductCode())
    }

    // Matches the peek height to the laid-out height of the bottom sheet container.
    private fun updateBottomSheetActualHeight() {
        lifecycleScope.launch {
            // This is null when the dialog has no Material bottom sheet container, and then the
            // peek height stays unchanged.
            val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                bottomSheetBehavior?.let { behavior ->
                    val behaviorLocal = behavior
                    // Setting the peek to the full laid-out height makes the collapsed state show
                    // the whole content.
                    val customPeekHeight = bottomSheet.height
                    behaviorLocal.peekHeight = customPeekHeight
                    bottomSheet.requestLayout()
                }
            }
        }
    }
}
