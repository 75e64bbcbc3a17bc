/*
 * Shows each installment option as a row with a logo, a title and a nested list of its payment
 * plans. onCreateViewHolder inflates the row layout, and onBindViewHolder fills it from the option
 * at that position, handing the option's payments to a separate InstallmentPaymentAdapter.
 */
package com.telvonia.v2.pdp.ui.productinfolist.installmentoptions

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import recycler.DiffCallback
import app.ui.base.DiffListAdapter
import binding.ItemInstallmentOptionBinding
import views.inflateLayout
import coil.load
import app.checkout.installments.InstallmentOptionsViewHolder
import model.InstallmentOption

class InstallmentOptionsAdapter(adapterCallBack: DiffUtil.ItemCallback<InstallmentOption>) :
    DiffListAdapter<InstallmentOption, InstallmentOptionsViewHolder>(adapterCallBack) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InstallmentOptionsViewHolder {
        return InstallmentOptionsViewHolder(
            viewGroup.inflateLayout(ItemInstallmentOptionBinding::inflate)
        )
    }

    override fun onBindViewHolder(holder: InstallmentOptionsViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // A null imageUrl is passed as an empty string; the logo is shown only after a successful
        // load and hidden when the load fails.
        binding.imageViewLogo.load(item.imageUrl ?: "") {
            listener(
                onSuccess = { _, _ -> binding.imageViewLogo.isVisible = true },
                onError = { _, _ -> binding.imageViewLogo.isVisible = false }
            )
        }
        binding.textViewTitle.text = item.title
        // Each option shows its own list of payment plans
        val paymentAdapter = InstallmentPaymentAdapter(DiffCallback())
        // A null payments list is submitted as empty, so the nested list shows no rows.
        paymentAdapter.submitList(item.payments ?: emptyList())
        // A new adapter is made on every bind, so a recycled row never keeps the previous option's
        // plans.
        binding.recyclerViewPayments.adapter = paymentAdapter
    }
}
