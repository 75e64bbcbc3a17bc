/*
 * Step for a successful cart-item deletion whose body takes no action on the response.
 */
package com.telvonia.v2.home.ui

import com.velvevex.repository.model.entities.BaseResponseMessage

internal class DeleteItemFromCartOnSuccess(
    private val model: HomeViewModel
) {
    suspend operator fun invoke(result: BaseResponseMessage) {
    }
}
