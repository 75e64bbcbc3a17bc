package com.telvonia.v2.home.ui

import app.checkout.state.ContentStatus
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HomeFragmentSetupRecyclerView1211(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {
    // Another page can be requested once the content has loaded and a next page is known
    override fun invoke(): Any? {
        val widgetsViewState = (receiver as HomeViewModel).widgetsViewState
        // A null state or any status other than LOADED yields false, even when a next page is
        // known.
        return if (widgetsViewState.value?.status == ContentStatus.LOADED) {
            widgetsViewState.value?.pagination?.nextPage != null
        } else {
            false
        }
    }
}
