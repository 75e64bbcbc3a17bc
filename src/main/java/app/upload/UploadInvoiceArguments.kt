/*
 * Carries an order, an optional message, info text entries and a page label together.
 */
package app.upload

import com.velvevex.repository.model.dto.BrivaRelOrderDto

data class UploadInvoiceArguments(
    val brivaRelOrderDto: BrivaRelOrderDto,
    val message: String?,
    val invoiceInfoTextList : List<*>,
    val page: String
)
