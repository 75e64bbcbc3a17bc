package com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice

import androidx.lifecycle.ViewModel

import or.s_2

import shared.UploadInvoiceSharedData

import zu.e

class UploadInvoiceSharedViewModel : ViewModel() {

    // Buffered channel, exposed as a flow
    val channel = e.b(-2, null, 6)
    val flow = s_2.L0(channel)

    /**
     * Must be assigned before the first read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedData: UploadInvoiceSharedData
}
