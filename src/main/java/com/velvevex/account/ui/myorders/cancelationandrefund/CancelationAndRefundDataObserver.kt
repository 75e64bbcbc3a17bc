/*
 * Observer callback that turns a loaded order entity into the rows of the fragment's cancel,
 * return or change list. It first copies the corporate-billing flag and invoice return info into
 * the fragment's view model. It then builds a mixed row list and installs a new adapter wired to
 * the fragment's callbacks. Finally, when the view model's step is SUBMIT during a return or
 * change, it shows the completion dialog with the order texts.
 */
package com.velvevex.account.ui.myorders.cancelationandrefund

import app.brivarel.CancelAndRefundAdapter
import app.brivarel.ReasonGroupItem
import app.brivarel.ReturnDateTime
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderEntity
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderProduct

class CancelationAndRefundDataObserver(val fragment: CancelationAndRefundFragment) :
    (BrivaRelOrderEntity?) -> Unit {
    /**
     * A null entity does nothing; null fields below leave the view model's earlier values
     * unchanged.
     */
    override fun invoke(it: BrivaRelOrderEntity?) {
        it?.let {
            it.isBillAddressCorporate?.let {
                fragment.viewModel.isBillAddressCorporate = it
            }
            it.invoiceReturnInfo?.let {
                fragment.viewModel.invoiceReturnInfo = it
            }
            it.run {
                // The list and adapter are rebuilt only when reasons are present; otherwise the
                // current adapter stays as it is.
                if (!reasons.isNullOrEmpty()) {
                    val newList = mutableListOf<Any>()
                    fragment.viewModel.also { viewModel ->
                        viewModel.orderEntity = viewModel.brivaRelOrderEntity.value
                        viewModel.orderEntity?.also { entity ->
                            if ((entity.products?.size ?: 0) > 1 && fragment.args.step != "CHANGE") {
                                // The reason-group header goes first only for multi-product orders
                                // outside CHANGE: two products on RETURN gives a header at index
                                // 0, one product gives none.
                                newList.add(0, ReasonGroupItem(false, null, null))
                            }
                        }
                    }
                    newList.addAll(products!!)
                    orderTexts?.let { texts ->
                        newList.addAll(texts)
                    }
                    // The time-slot row is appended last, after products and texts, and only for
                    // store ids containing "market".
                    if (fragment.args.step == "RETURN" || fragment.args.step == "CHANGE") {
                        // Market orders get a delivery time slot row
                        if (fragment.args.storeId.contains("market")) {
                            newList.add(
                                ReturnDateTime(
                                    fragment.viewModel.selectedTimeSlot
                                )
                            )
                        }
                    }

                    // Only product rows get the step as their cell type; header, text and
                    // time-slot rows are left untouched.
                    newList.forEach { item ->
                        when (item) {
                            is BrivaRelOrderProduct -> {
                                item.cellType = fragment.args.step
                            }
                        }
                    }

                    // A fresh adapter replaces the previous one on each emission that has reasons.
                    fragment.getBinding().recyclerView.adapter = CancelAndRefundAdapter(
                        products = newList,
                        itemSelected = fragment::onItemSelected,
                        reasonViewSelected = fragment::onReasonViewSelected,
                        countViewSelected = fragment::onCountViewSelected,
                        productSelected = fragment::onSelectVariantProduct,
                        callback = fragment::refreshAdapter,
                        allSelected = fragment::onAllSelected,
                        allReasonViewSelected = fragment::onAllReasonViewSelected,
                        onShowBottomDeliveryTimeFragment = fragment::onShowBottomDeliveryTimeFragment,
                        cellType = fragment.args.step
                    )
                }
            }

            // This check reads the view model's step, not the argument step, and runs whether or
            // not the list was rebuilt.
            if (fragment.viewModel.step == "SUBMIT") {
                when (fragment.args.step) {
                    "RETURN", "CHANGE" -> {
                        it.orderTexts?.let { texts ->
                            fragment.showCompletedDialog(texts)
                        }
                    }
                }
            }
        }
    }
}
