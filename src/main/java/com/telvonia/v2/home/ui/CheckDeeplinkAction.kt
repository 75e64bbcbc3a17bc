/*
 * Forwards the deeplink's link to the view model's deeplink event only when isValid is true, not
 * false or null.
 */
package com.telvonia.v2.home.ui

import deeplink.DeeplinkResult

internal class CheckDeeplinkAction(
    private val model: HomeViewModel
) {
    suspend operator fun invoke(deeplink: DeeplinkResult) {
        if (deeplink.isValid == true)
        model._deeplinkEvent.value = deeplink.link
    }
}
