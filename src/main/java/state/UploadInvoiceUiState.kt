package state

import com.velvevex.repository.interactors.base.InteractorOutcome

/** Where the invoice upload stands: the outcome of its last call (UploadInvoiceViewModel.updateState). */
data class UploadInvoiceUiState(val outcome: InteractorOutcome = InteractorOutcome.Idle)
