/*
 * Holds the upload-invoice screen state that the collector's kind 0 branch renders into the
 * layout.
 */
package app.uploadinvoice.ui

import android.content.Context
import app.checkout.state.EmbroideryStatus
import com.velvevex.account.R
import com.velvevex.repository.domain.changeandreturnorder.model.ChangeAndReturnOrderType
import invoice.InvoiceReturnInfoItem
import java.io.File

data class UploadInvoiceViewState(
    val status: EmbroideryStatus,
    val changeAndReturnOrderType: ChangeAndReturnOrderType?,
    val infoTextList: List<InvoiceReturnInfoItem>,
    val message: String,
    val file: File?,
) {
    /**
     * CHANGE maps to the exchange string, RETURN maps to the refund string, and null gives an
     * empty label.
     */
    fun getOrderTypeLabel(context: Context) = when (changeAndReturnOrderType) {
        ChangeAndReturnOrderType.CHANGE -> context.getString(R.string.exchange)
        ChangeAndReturnOrderType.RETURN -> context.getString(R.string.refund)
        else -> ""
    }
}
