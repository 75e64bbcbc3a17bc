/*
 * Handles a row tap by clearing every item's selection and selecting only the tapped one. It then
 * redraws the list and asks the view model to merge that item's order id.
 */
package com.velvevex.cart.ui.availableorder

import com.velvevex.repository.model.entities.cart.AvailableOrderItemEntity

class AvailableOrderSelectionHandler(private val fragment: AvailableOrderDialogFragment) :
    (AvailableOrderItemEntity) -> Unit {
        override fun invoke(item: AvailableOrderItemEntity) {
            fragment.viewModel.availableOrderItems.forEach { it.isSelected = false }
            item.isSelected = true
            fragment.binding.listView.adapter?.notifyDataSetChanged()
            fragment.viewModel.mergeOrder(fragment.viewModel.availableOrderItems.firstOrNull { it.isSelected }?.orderId)
        }
    }
