/*
 * Serves two contact-form network calls chosen by the constructor branch: run casts the request to
 * the type that branch expects and delegates to a private method, which forwards one field to the
 * network source and emits its result once.
 */
package com.velvevex.repository.interactors.account.help.contactform

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.sources.NetworkSource
import help.ContactFormRequest
import help.StoreIdRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.Request
import result.ApiResult

// branch 0 submits the contact form, any other value loads channels and categories
class ContactFormInteractor(val branch: Int) : BaseInteractor<Any, Request>() {

    @Inject
    lateinit var networkSource: NetworkSource

    override suspend fun run(flow: FlowCollector<ApiResult<Any>>, request: Request) {
        when (branch) {
            // Branch is fixed for the instance, so a request of the wrong type for it throws
            // ClassCastException at this cast.
            0 -> submitContactForm(flow, request as ContactFormRequest)
            else -> fetchChannelAndCategories(flow, request as StoreIdRequest)
        }
    }

    private suspend fun submitContactForm(flow: FlowCollector<ApiResult<Any>>, request: ContactFormRequest) {
        flow.emit(networkSource.contactForm(request.contactForm))
    }

    private suspend fun fetchChannelAndCategories(flow: FlowCollector<ApiResult<Any>>, request: StoreIdRequest) {
        flow.emit(networkSource.fetchChannelAndCategories(request.storeId))
    }
}
