/*
 * Delegates a payment type list so that each assignment redraws the whole adapter.
 */
package com.velvevex.checkout.ui.payment.adapter

import com.velvevex.repository.model.hybrisentities.PaymentTypeItemEntity

import kotlin.properties.ObservableProperty

import kotlin.reflect.KProperty

// Refreshes the adapter whenever the list is replaced.
class CollectionProperty(
    list: List<PaymentTypeItemEntity>,
    private val adapter: PaymentTypeListAdapter
) : ObservableProperty<List<PaymentTypeItemEntity>>(list) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<PaymentTypeItemEntity>,
        newValue: List<PaymentTypeItemEntity>
    ) {
        // Runs after every set, even of an equal list, and redraws all rows without item diffs.
        adapter.notifyDataSetChanged()
    }
}
