/*
 * Shows a bottom-sheet dialog where the user picks a size, then adds it to the cart or asks for a
 * back-in-stock alert. Taps on the size list and bottom box go to the view model. Each view model
 * flow is collected while the view lives and handed to an emitter or collector object bound to
 * this dialog. When the sheet is cancelled, the current selection is sent back through the view
 * model's channel. After the first layout, the peek height is set to the sheet's measured height.
 */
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
import com.telvonia.v2.pdp.ui.variants.ui.sizevariant.SizeVariantAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import sizevariant.SizeVariantSelectionEmitter
import utils.setOnClickAction

@AndroidEntryPoint
class SizeVariantSelectionDialog :
    Hilt_SizeVariantSelectionDialog<DialogSizeVariantSelectionBinding>(DialogSizeVariantSelectionBinding::inflate) {
    override fun getScreenName(): String = "Ürün Beden Seçme Ekranı"

    /**
     * WRAP is only the starting point, because updateBottomSheetActualHeight later sets the peek
     * height to a pixel value.
     */
    override fun getPeekHeightState(): BottomSheetPeekHeightState = BottomSheetPeekHeightState.WRAP

    fun onReset() {
        // No-op
    }

    val viewModel: SizeVariantSelectionViewModel by viewModels()

    /**
     * NONE mode skips locking, so the adapter must only be touched from the main thread; one
     * instance is kept for the dialog and reattached whenever the view is created again.
     */
    val variantAdapter by lazy(LazyThreadSafetyMode.NONE) { SizeVariantAdapter() }

    /**
     * This runs on back press or an outside tap, but not on the image view's dismiss(), so only
     * those paths report a selection from here.
     */
    override fun onCancel(dialog: DialogInterface) {
        val selectedVariant = viewModel.productDetailUiState.value.selectedVariantItem
        if (selectedVariant != null) {
            // trySend does not suspend; if the channel cannot accept the result, it is dropped.
            // With no size chosen, nothing is sent.
            viewModel.variantSelectedChannel.trySend(
                SizeVariantSelectionDialogResult.VariantSelected(
                    positionOfSelectedSizeVariant = viewModel.productDetailUiState.value.position,
                    selectedVariantItem = selectedVariant,
                ),
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().imageView.setOnClickAction {
            dismiss()
        }
        // The sizes' list: a tapped size becomes the selected one.
        requireBinding().recyclerView.adapter = variantAdapter
        variantAdapter.onItemSelectedListener = { item, position -> viewModel.onVariantSelected(position, item) }

        // Collecting a state flow never completes, so each flow needs its own block or later
        // collectors would never start.
        launchAndRepeatWithViewLifecycle {
            viewModel.selectionUiState.collect(SizeVariantSelectionEmitter(this@SizeVariantSelectionDialog, 0))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.productDetailUiState.collect(SizeVariantUpdateCollector(this@SizeVariantSelectionDialog))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.cartPreviewUiState.collect(SizeVariantSelectionEmitter(this@SizeVariantSelectionDialog, 1))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.notifyUiState.collect(SizeVariantSelectionEmitter(this@SizeVariantSelectionDialog, 2))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.variantSelectedFlow.collect(SizeVariantResultCollector(this@SizeVariantSelectionDialog))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.addToCartFlow.collect(SizeVariantSelectionEmitter(this@SizeVariantSelectionDialog, 4))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.navigationFlow.collect(SizeVariantSelectionEmitter(this@SizeVariantSelectionDialog, 5))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.notifyFlow.collect(SizeVariantSelectionEmitter(this@SizeVariantSelectionDialog, 3))
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.errorFlow.collect(SizeVariantSelectionEmitter(this@SizeVariantSelectionDialog, 6))
        }

        val rootForHeight = requireBinding().root
        rootForHeight.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first limits the resize to the first layout pass;
                    // otherwise requestLayout below would trigger it again on every pass.
                    rootForHeight.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    updateBottomSheetActualHeight()
                }
            },
        )

        requireBinding().bottomBox.setAddToCartClickListener {
            viewModel.onAddToCartClicked()
        }
        requireBinding().bottomBox.onNotifyWhenProductInStockClicked = ::onNotifyWhenProductInStockClicked

        requireBinding().stateLayout.infoButtonListener {
            viewModel.retry()
        }
    }

    private fun onNotifyWhenProductInStockClicked() {
        // With no size chosen there is no product code to register the alert for.
        if (viewModel.productDetailUiState.value.selectedVariantItem == null) return
        viewModel.notifyWhenProductInStock(viewModel.getSelectedProductCode())
    }

    // Matches the peek height to the laid-out height of the bottom sheet container.
    fun updateBottomSheetActualHeight() {
        lifecycleScope.launch {
            // The dialog or sheet view can be missing, for example before the dialog is shown; in
            // that case nothing changes.
            val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                getBottomSheetBehavior()?.let { behavior ->
                    val behaviorLocal = behavior
                    // The height comes from the finished layout. For example, a 640 px sheet gets
                    // a 640 px peek, so it opens with all of its content visible.
                    val customPeekHeight = bottomSheet.height
                    behaviorLocal.peekHeight = customPeekHeight
                    // Re-lays out the sheet so the new peek height takes effect right away.
                    bottomSheet.requestLayout()
                }
            }
        }
    }
}
