/*
 * A bound no-argument function reference that makes its HomeViewModel receiver load the next
 * widgets page, if pagination names one.
 */
package com.telvonia.v2.home.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HomeFragmentSetupRecyclerView1212(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        val viewModel = receiver as HomeViewModel
        val nextPage = viewModel.widgetsViewState.value?.pagination?.nextPage
        // A null state, a null pagination or a null nextPage all skip the load.
        if (nextPage != null) {
            viewModel.loadPage(nextPage)
        }
        return Unit
    }
}
