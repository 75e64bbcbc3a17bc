/*
 * Dialog where the user asks to be told about a product. The product id comes from the "productId"
 * argument and goes into the view model. The bound layout shares that view model, and the button
 * starts its request. The view model's message LiveData shows the answer and closes the sheet,
 * while its error LiveData goes to error handling.
 */
package com.velvevex.common.dialog.notifyme

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.velvevex.common.R
import app.ui.binding2.NotifyMeBaseBinding
import app.common3.FragmentResultHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotifyMeDialogFragment : Hilt_NotifyMeDialogFragment<NotifyMeBaseBinding>() {

    private val viewModel: NotifyMeViewModel by viewModels()

    override val layoutId = R.layout.notify_me

    override fun shouldTrackScreen() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the arguments or the "productId" key are absent.
        viewModel.catEntryId = arguments?.getString("productId")
    }

    override fun setupViews() {
        // The server's answer closes the sheet with its message.
        FragmentResultHelper.observe(this, viewModel.messageLiveData) {
            showResponseMessage(it)
            dismiss()
        }

        // Errors do not dismiss, so the user stays in the dialog and can retry.
        FragmentResultHelper.observe(this, viewModel.errorLiveData) { error ->
            handleError(error)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // Gives the data-bound layout the same instance that the click below calls, so both
            // work on one state.
            this.viewModel = this@NotifyMeDialogFragment.viewModel
            image.setOnClickListener { dismiss() }
            // Validation and the network call both happen in notifyMe; this click only triggers
            // it.
            buttonLayout.setOnClickListener { this@NotifyMeDialogFragment.viewModel.notifyMe() }
        }
    }
}
