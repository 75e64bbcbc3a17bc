/*
 * Property delegate that makes the address adapter redraw every row whenever its list is
 * reassigned.
 */
package com.velvevex.common.dialog.address

import com.velvevex.repository.model.entities.account.address.Address
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class CollectionDelegate(
    list: List<Address>,
    private val adapter: OrderAddressTypeAdapter
) : ObservableProperty<List<Address>>(list) {

    /**
     * Runs on every set, even when the new list equals the old one.
     */
    override fun afterChange(property: KProperty<*>, oldValue: List<Address>, newValue: List<Address>) {
        adapter.notifyDataSetChanged()
    }
}
