/*
 * Function object that passes each Reason it receives to the given BrandViewModel's handleFailure.
 */
package com.velvevex.categories.ui.brand

import com.velvevex.repository.interactors.base.Reason

private class BrandFailureHandler(private val receiver: BrandViewModel) : (Reason) -> Unit {
    override fun invoke(p0: Reason) {
        receiver.handleFailure(p0)
    }
}
