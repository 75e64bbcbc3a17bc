/*
 * Holds a buffered channel read through a flow, plus a lateinit shared data object that throws if
 * read before it is assigned.
 */
package com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import shared.UploadInvoiceSharedData

class UploadInvoiceSharedViewModel : ViewModel() {

    // Buffered channel, exposed as a flow
    val channel = Channel<Any?>(Channel.BUFFERED)
    val flow = channel.receiveAsFlow()

    lateinit var sharedData: UploadInvoiceSharedData
}
