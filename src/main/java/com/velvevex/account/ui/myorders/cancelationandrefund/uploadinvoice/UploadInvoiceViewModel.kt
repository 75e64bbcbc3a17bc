package com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice

import androidx.lifecycle.ViewModel

import av.l_2
import av.r_2

import com.velvevex.repository.domain.uploadinvoice.UploadInvoiceRepository
import com.velvevex.repository.interactors.base.InteractorOutcome
import com.velvevex.repository.model.dto.BrivaRelOrderDto

import kotlinx.coroutines.flow.update

import or.s_2

import state.UploadInvoiceUiState

import zu.e

class UploadInvoiceViewModel(
    private val repository: UploadInvoiceRepository,
) : ViewModel() {

    // Buffered channels, each exposed as a flow
    val loadingChannel = e.b(-2, null, 6)
    val loadingFlow = s_2.L0(loadingChannel)

    val resultChannel = e.b(-2, null, 6)
    val resultFlow = s_2.L0(resultChannel)

    val errorChannel = e.b(-2, null, 6)
    val errorFlow = s_2.L0(errorChannel)

    val successChannel = e.b(-2, null, 6)
    val successFlow = s_2.L0(successChannel)

    val dismissChannel = e.b(-2, null, 6)
    val dismissFlow = s_2.L0(dismissChannel)

    val navigationChannel = e.b(-2, null, 6)
    val navigationFlow = s_2.L0(navigationChannel)

    val orderTextsChannel = e.b(-2, null, 6)
    val orderTextsFlow = s_2.L0(orderTextsChannel)

    /**
     * Reading before assignment throws UninitializedPropertyAccessException, and nothing in this
     * class assigns it.
     */
    lateinit var brivaRelOrder: BrivaRelOrderDto

    private val uiState = r_2.a(UploadInvoiceUiState())
    val uiStateFlow = l_2(uiState)

    companion object {
        // Sits in the companion because uiState is private, so the top-level extensions in this
        // package can only reach it through here.
        fun updateState(model: UploadInvoiceViewModel, outcome: InteractorOutcome) {
            // Only outcome changes and the other fields keep their values. The lambda may run
            // again if writes race.
            model.uiState.update { it.copy(outcome = outcome) }
        }
    }
}
