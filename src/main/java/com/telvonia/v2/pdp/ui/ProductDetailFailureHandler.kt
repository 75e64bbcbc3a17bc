package com.telvonia.v2.pdp.ui

import apiresult.FailureReason
import apiresult.UnauthorizedReason
import productdetail.ProductDetailEvent

internal class ProductDetailFailureHandler(
    private val viewModel: ProductDetailViewModel,
) : Function1<FailureReason, Unit> {
    /**
     * Unauthorized reasons send the user to login instead of showing an error. Every other reason
     * is emitted as a failure event.
     */
    override fun invoke(reason: FailureReason) {
        if (reason is UnauthorizedReason) {
            viewModel.favoriteAuthEvents.emit(ProductDetailNavigation.Login)
        } else {
            viewModel.notificationEvents.emit(ProductDetailEvent.Failure(reason))
        }
    }
}
