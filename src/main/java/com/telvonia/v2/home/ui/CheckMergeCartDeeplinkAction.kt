/*
 * Hands the view model's merge-cart channel to e.a1 and ignores the incoming result.
 */
package com.telvonia.v2.home.ui

import kotlin.jvm.internal.e

internal class CheckMergeCartDeeplinkAction(
    private val model: HomeViewModel
) {
    suspend operator fun invoke(result: Any?) {
        e.a1(model._mergeCartChannel)
    }
}
