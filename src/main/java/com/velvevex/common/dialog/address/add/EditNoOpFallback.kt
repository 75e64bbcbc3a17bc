/*
 * Stateless singleton function with an empty invoke, so one instance serves every use.
 */
package com.velvevex.common.dialog.address.add

internal object EditNoOpFallback : () -> Unit {
    override fun invoke() {
    }
}
