/*
 * Stateless singleton function whose invoke does nothing, shared by every caller.
 */
package com.velvevex.common.dialog.address.add

internal object EditNoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
