/*
 * Shows one installment plan per row, with its installment count, monthly amount and total amount.
 * InstallmentOptionsAdapter uses it as the nested list inside each option row.
 */
package com.telvonia.v2.pdp.ui.productinfolist.installmentoptions

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.base.DiffListAdapter
import binding.ItemInstallmentPaymentBinding
import views.inflateLayout
import app.checkout.installments.InstallmentPaymentViewHolder
import model.InstallmentPayment

class InstallmentPaymentAdapter(adapterCallBack: DiffUtil.ItemCallback<InstallmentPayment>) :
    DiffListAdapter<InstallmentPayment, InstallmentPaymentViewHolder>(adapterCallBack) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InstallmentPaymentViewHolder {
        return InstallmentPaymentViewHolder(
            viewGroup.inflateLayout(ItemInstallmentPaymentBinding::inflate)
        )
    }

    override fun onBindViewHolder(holder: InstallmentPaymentViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // The values go straight into the text views, so they appear exactly as the model holds
        // them, with no formatting here.
        binding.textViewInstallmentCount.text = item.installmentCount
        binding.textViewMonthlyAmount.text = item.monthlyAmount
        binding.textViewTotalAmount.text = item.totalAmount
    }
}
