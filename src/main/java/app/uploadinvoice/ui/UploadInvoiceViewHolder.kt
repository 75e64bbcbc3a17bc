package app.uploadinvoice.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckBoxItemBinding
import com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceAdapter

/** One term of the invoice upload: its check box (UploadInvoiceAdapter binds it). */
class UploadInvoiceViewHolder(val adapter: UploadInvoiceAdapter, val binding: CheckBoxItemBinding) :
    RecyclerView.ViewHolder(binding.root)
