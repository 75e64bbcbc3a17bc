/*
 * Shows a product preview card filled from a widget view model that is shared with the parent
 * fragment. Tapping anywhere on the root view dismisses the dialog.
 */
package com.telvonia.v2.productpreview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import binding.ProductPreviewCardBinding as DialogProductPreviewBinding
import dagger.hilt.android.AndroidEntryPoint
import utils.setOnClickAction
import app.widget.WidgetViewModel

@AndroidEntryPoint
class ProductPreviewDialog : Hilt_ProductPreviewDialog<DialogProductPreviewBinding>(DialogProductPreviewBinding::inflate) {

    override fun getScreenName() = "Anasayfa - Ürün Önizleme Ekranı"

    override fun onFirstViewCreated() {
    }

    /**
     * Scoped to the parent fragment so the dialog reads the parent's state. requireParentFragment
     * throws if the dialog has no parent fragment.
     */
    private val viewModel: WidgetViewModel by viewModels(ownerProducer = { requireParentFragment() })
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Calls updateData only when no state is held yet.
        viewModel.state ?: updateData()

        // The card is bound only when state is non-null; otherwise it stays as inflated.
        viewModel.state?.let { requireBinding().productPreviewCard.setViewState(it) }

        requireBinding().root.setOnClickAction {
            dismiss()
        }

    }

    private fun updateData() {
    }

}
