/*
 * Holds a cart validation result that is set from outside; loadData is empty, so nothing is
 * fetched here.
 */
package com.velvevex.common.dialog.removeditems

import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.model.entities.cart.MergeOrderEntity
import com.velvevex.repository.model.entities.cart.ValidateCartEntity

class RemovedItemsDialogViewModel : BaseViewModel() {

    /**
     * Being lateinit, reading it before it is assigned throws.
     */
    lateinit var validateCartEntity: ValidateCartEntity

    // Nothing to load here
    override suspend fun loadData() {
    }

}
