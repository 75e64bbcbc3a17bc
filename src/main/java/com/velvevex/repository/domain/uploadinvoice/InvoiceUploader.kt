/*
 * Sends an invoice file and a JSON form of a change or return order to the repository as one
 * multipart upload. Both public methods build the same two parts, a JSON body from convertToString
 * and a file part from buildFilePart. They pass these to the matching repository call and chain
 * clearPdfCache on converter onto the returned flow through onEachSuccess.
 */
package com.velvevex.repository.domain.uploadinvoice

import com.velvevex.repository.data.changeandreturnorder.repository.ChangeAndReturnOrderFlowFactory
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.model.dto.BrivaRelOrderDto
import app.checkout.state.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rootcheck.RootDetector
import java.io.File

class InvoiceUploader @Inject constructor(
    private val repository: ChangeAndReturnOrderFlowFactory,
    private val converter: RootDetector,
) {

    /**
     * Puts the whole file into form field "file" under its own file name, so callers only hand
     * over a File.
     */
    private fun buildFilePart(file: File): MultipartBody.Part {
        val filePart: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(
            "file",
            file.name,
            filePart
        )
    }

    fun uploadChangeOrder(
        file: File,
        changeOrderRequest: BrivaRelOrderDto,
    ): Flow<Result> {
        // The order DTO goes as a JSON string part next to the file, not as separate form fields.
        val brivaRelContentRequest = changeOrderRequest.convertToString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        val filePart = buildFilePart(file)
        return repository.uploadInvoiceForChangeOrder(
            filePart,
            brivaRelContentRequest
        ).onEachSuccess {
            // The clear is chained onto the returned flow, so it runs only when that flow is
            // collected and only for results that onEachSuccess hands to this block.
            converter.clearPdfCache()
        }
    }

    fun uploadReturnOrder(
        file: File,
        returnOrderRequest: BrivaRelOrderDto,
    ): Flow<Result> {
        val brivaRelContentRequest = returnOrderRequest.convertToString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        val filePart = buildFilePart(file)
        return repository.uploadInvoiceForReturnOrder(filePart, brivaRelContentRequest).onEachSuccess {
            converter.clearPdfCache()
        }
    }
}
