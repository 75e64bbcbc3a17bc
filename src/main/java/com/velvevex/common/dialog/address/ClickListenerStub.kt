/*
 * No-op address callback, the adapter's default for card clicks.
 */
package com.velvevex.common.dialog.address

import com.velvevex.repository.model.entities.account.address.Address

internal object ClickListenerStub : (Address) -> Unit {
    override fun invoke(model: Address) {}
}
