package com.telvonia.v2.productreview.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.velvevex.core.base.BindingBottomSheetDialog
import com.velvevex.core.base.BottomSheetPeekHeightState
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.databinding.DialogProductReviewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductReviewDialog : BindingBottomSheetDialog<DialogProductReviewBinding>(
    inflate = DialogProductReviewBinding::inflate
) {

    val viewModel: ProductReviewDialogViewModel by viewModels()

    override val peekHeightState: BottomSheetPeekHeightState
        get() = BottomSheetPeekHeightState.XXX_HALF

    override fun getScreenName(): String = "Ürün Değerlendirme Ekranı"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The action reuses already loaded criteria before fetching them again.
        binding.ratingForm.openReviewCriteriaForPublication = OpenCriteriaForPublicationAction(
            dialog = this,
        )

        val fullName = viewModel.tokenInfo.getFullName()
        // Without a name the form keeps whatever default it has.
        if (fullName != null) {
            binding.ratingForm.userFullName = fullName
        }

        // collect suspends until cancelled, so each flow needs its own launch or later flows would
        // never be collected.
        launchAndRepeatWithViewLifecycle {
            viewModel.statusEvents.collect(ProductReviewEventObserver(this@ProductReviewDialog, 0))
        }

        launchAndRepeatWithViewLifecycle {
            viewModel.status.collect(ProductReviewEventObserver(this@ProductReviewDialog, 1))
        }

        launchAndRepeatWithViewLifecycle {
            viewModel.events.collect(ProductReviewEventObserver(this@ProductReviewDialog, 2))
        }

        binding.button.setOnClickAction(
            SubmitReviewClickListener(
                dialog = this,
            )
        )
        // One explicit close path; isCancelable below reports false.
        binding.imageView.setOnClickAction {
            dismiss()
        }
    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun onFirstViewCreated() {}
}
