package com.velvevex.common.ui.installment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.common.R
import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.model.entities.installment.InstallmentOptionsEntity

/**
 * The banks of the product page's installment options dialog: each row shows the bank's name and
 * its plans, one line each (count, monthly amount, total), as the server formats them for the
 * product's price [totalPrice].
 */
class InstallmentOptionsAdapter(
    private val options: List<InstallmentOptionsEntity>,
    private val totalPrice: PriceEntity
) : RecyclerView.Adapter<InstallmentOptionsAdapter.BankViewHolder>() {

    class BankViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.bankName)!!
        val plans: TextView = view.findViewById(R.id.bankInstallments)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BankViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_installment_bank, parent, false))

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        val option = options[position]
        holder.name.text = option.bank
        holder.plans.text = option.ins.joinToString("\n") {
            holder.itemView.context.getString(R.string.installment_plan, it.ct, it.insAmt.orEmpty(), it.ttl)
        }
    }
}
