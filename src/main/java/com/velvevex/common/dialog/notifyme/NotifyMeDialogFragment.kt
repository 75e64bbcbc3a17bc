package com.velvevex.common.dialog.notifyme

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.velvevex.common.R
import app.ui.binding2.NotifyMeBaseBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.observeLiveData

@AndroidEntryPoint
class NotifyMeDialogFragment : BottomSheetDialogFragment2<NotifyMeBaseBinding>() {

    private val viewModel: NotifyMeViewModel by viewModels()

    override val layoutId = R.layout.notify_me

    override fun shouldTrackScreen() = false

    override fun setupViews() {
        // Any emission closes the sheet; the emitted value is never read.
        observeLiveData(this, viewModel.notifyMeData) {
            dismiss()
        }

        observeLiveData(this, viewModel.errorData) { error ->
            handleUnexpectedServerError(error?.code ?: -1)
        }

        observeLiveData(this, viewModel.loadingData) { isLoading ->
            showLoading(isLoading)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // Gives the layout binding access to the view model's LiveData for its bindings.
            this.viewModel = this@NotifyMeDialogFragment.viewModel
            image.setOnClickListener { dismiss() }
            // Checking the address and sending the request both happen in the view model; this
            // only forwards the tap.
            buttonLayout.setOnClickListener { this@NotifyMeDialogFragment.viewModel.notifyMe() }
        }
    }
}
