/*
 * Turns the use case's mapper into a plain function over an untyped list, returning whatever that
 * mapper yields.
 */
package com.telvonia.v2.pdp.ui.productinfolist.installmentoptions.domain

internal class FetchProductInstallmentOptionsMapper(
    private val useCase: FetchProductInstallmentOptionsUseCase,
) : (List<*>) -> Any? {
    override fun invoke(list: List<*>) = useCase.mapper.map(list)
}
