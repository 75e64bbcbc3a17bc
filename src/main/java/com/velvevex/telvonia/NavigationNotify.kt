/*
 * Fires the view model's navigation event from a suspending context.
 */
package com.velvevex.telvonia

private suspend inline fun MainViewModel.notifyNavigation() {
    navigationEvents.call()
}
