/*
 * Zero-argument function object that calls the view model's withGuestToken, ignores both callback
 * arguments and calls refresh.
 */
package com.velvevex.telvonia

class LoadDataCallback(
    private val vm: MainViewModel,
) : () -> Unit {
    override fun invoke() = Unit.also {
        vm.run {
            withGuestToken { _, _ ->
                refresh()
            }
        }
    }
}
