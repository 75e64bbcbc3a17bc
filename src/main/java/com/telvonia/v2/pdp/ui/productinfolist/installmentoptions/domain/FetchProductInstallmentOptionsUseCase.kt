package com.telvonia.v2.pdp.ui.productinfolist.installmentoptions.domain

import app.checkout.state.Result
import app.checkout.state.Success
import com.telvonia.v2.pdp.data.repository.ProductRepository
import com.telvonia.v2.pdp.data.source.remote.model.request.ProductInstallmentOptionsRequest
import com.telvonia.v2.pdp.data.source.remote.model.response.productinstallmentoptions.ProductInstallmentOptionResponse
import com.velvevex.repository.data.mapData
import com.velvevex.repository.domain.store.StoreUseCase
import kotlinx.coroutines.flow.Flow
import model.InstallmentOption
import model.InstallmentPayment

/**
 * The banks' installment options for a product at the selected store (pdp/v2/installmentOptions);
 * a success holds them as [InstallmentOption]s.
 */
class FetchProductInstallmentOptionsUseCase(
    private val store: StoreUseCase,
    private val productRepository: ProductRepository,
) {
    val mapper = InstallmentOptionsMapper

    fun fetchProductInstallmentOptions(productId: String): Flow<Result> =
        productRepository.fetchProductInstallmentOptions(
            ProductInstallmentOptionsRequest(store.getSelectedStoreId() ?: "", productId)
        ).mapData { Success(FetchProductInstallmentOptionsMapper(this)(it as List<*>? ?: emptyList<Any>())) }
}

/** Each bank becomes an option: its logo, its name as the title, its plans as the payments. */
object InstallmentOptionsMapper {
    fun map(list: List<*>): List<InstallmentOption> = list.map {
        val bank = it as ProductInstallmentOptionResponse
        InstallmentOption(bank.imageUrl, bank.bankName, bank.installmentAmountResponseList?.map { installment ->
            InstallmentPayment(installment.count, installment.monthlyPayment, installment.totalPayment)
        })
    }
}
