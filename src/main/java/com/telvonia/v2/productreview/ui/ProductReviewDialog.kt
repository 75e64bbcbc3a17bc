/*
 * Hosts the product review bottom sheet. It wires the rating form's criteria action and submit
 * button to this dialog's view model and shows the user's name when one is known. It also collects
 * three view-model streams into event observers for as long as the view lifecycle allows. The
 * close image calls dismiss() directly.
 */
package com.telvonia.v2.productreview.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.delivery.state.ProductReviewEventObserver
import com.velvevex.core.base.BottomSheetPeekHeightState
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.databinding.DialogProductReviewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductReviewDialog : Hilt_ProductReviewDialog<DialogProductReviewBinding>(
    DialogProductReviewBinding::inflate
) {

    val viewModel: ProductReviewDialogViewModel by viewModels()

    override fun getPeekHeightState(): BottomSheetPeekHeightState = BottomSheetPeekHeightState.XXX_HALF

    override fun getScreenName(): String = "Ürün Değerlendirme Ekranı"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The action gets this dialog so it can reach the view model whenever the form triggers
        // it.
        requireBinding().ratingForm.openReviewCriteriaForPublication = OpenCriteriaForPublicationAction(
            dialog = this,
        )

        val fullName = viewModel.tokenInfo.getFullName()
        // The name is optional; when tokenInfo has none, the form is left untouched.
        if (fullName != null) {
            requireBinding().ratingForm.setUserFullName(fullName)
        }

        // Each stream is collected in its own block, with an observer tagged by a distinct
        // integer.
        launchAndRepeatWithViewLifecycle {
            viewModel.statusEvents.collect(ProductReviewEventObserver(0, this@ProductReviewDialog))
        }

        launchAndRepeatWithViewLifecycle {
            viewModel.status.collect(ProductReviewEventObserver(1, this@ProductReviewDialog))
        }

        launchAndRepeatWithViewLifecycle {
            viewModel.events.collect(ProductReviewEventObserver(2, this@ProductReviewDialog))
        }

        requireBinding().button.setOnClickListener(
            SubmitReviewClickListener(
                dialog = this,
            )
        )
        requireBinding().imageView.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Reports the dialog as not cancelable, leaving the close image as the explicit way to close
     * it.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    override fun onFirstViewCreated() {}
}
