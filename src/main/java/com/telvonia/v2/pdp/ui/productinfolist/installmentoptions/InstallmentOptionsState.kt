package com.telvonia.v2.pdp.ui.productinfolist.installmentoptions

import com.velvevex.repository.interactors.base.InteractorOutcome
import model.InstallmentOption

/** The installment options tab: the options last fetched and where the fetch stands. */
data class InstallmentOptionsState(
    val options: List<InstallmentOption> = emptyList(),
    val outcome: InteractorOutcome = InteractorOutcome.Idle,
)
