/*
 * Runs the repository's validateTransaction3D flow for the web view it is given. The flow passes
 * through retryOn, which calls retry with the validation use case, and each result goes to an
 * OnEachResourceCollector. The flow is started with safeLaunchIn in the dialog view model's
 * viewModelScope. Outcomes reach the UI only as ValidationSucceeded or ValidationFailed events on
 * the view model's eventChannel.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui.masterpass3d

import androidx.lifecycle.viewModelScope
import com.masterpass.attributes.MasterPassWebView
import com.velvevex.repository.data.retryOn
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.interactors.base.Reason
import app.sheet.ServiceResultError
import kotlinx.coroutines.flow.onEach

class MasterPassWebViewCallback(
    val dialog: MasterPass3DSecureDialog,
) : (MasterPassWebView) -> Unit {
    /**
     * Each call builds and launches a new flow, so invoking this twice starts two validations.
     */
    override fun invoke(data: MasterPassWebView) {
        val viewModel = dialog.viewModel
        val validationUseCase = viewModel.validationUseCase
        validationUseCase.masterPassRepository.validateTransaction3D(data)
            .retryOn {
                it.retry(validationUseCase)
            }
            .onEach(
                OnEachResourceCollector(
                    { errorData: Reason ->
                        if (errorData is ServiceResultError) {
                            // Only a ServiceResultError with a non-null errorMessage produces an
                            // event; any other Reason is dropped silently.
                            val errorMessage = errorData.errorMessage
                            if (errorMessage != null) {
                                // The result of trySend is ignored, so an event the channel
                                // refuses is lost.
                                viewModel.eventChannel.trySend(
                                    ValidationFailed(
                                        errorMessage,
                                    ),
                                )
                            }
                        }
                    },
                    viewModel,
                ),
            )
            .safeLaunchIn(viewModel.viewModelScope)
    }
}
