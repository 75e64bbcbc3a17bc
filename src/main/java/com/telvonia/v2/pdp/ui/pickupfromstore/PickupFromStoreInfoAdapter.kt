/*
 * Shows a list of strings, one per row, each in a text view binding; the given diff callback is
 * handed to DiffListAdapter for comparing items.
 */
package com.telvonia.v2.pdp.ui.pickupfromstore

import app.ui.base.DiffListAdapter

import pickupui.PickupFromStoreInfoViewHolder

import binding.ConstraintTextViewBinding

import androidx.recyclerview.widget.DiffUtil

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import views.inflateLayout

class PickupFromStoreInfoAdapter(
    diffCallback: DiffUtil.ItemCallback<String>
) : DiffListAdapter<String, RecyclerView.ViewHolder>(diffCallback) {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = viewGroup.inflateLayout(ConstraintTextViewBinding::inflate)
        return PickupFromStoreInfoViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only creates PickupFromStoreInfoViewHolder; each
     * row shows the string at its position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PickupFromStoreInfoViewHolder).binding.textView.text = getItem(position)
    }
}
