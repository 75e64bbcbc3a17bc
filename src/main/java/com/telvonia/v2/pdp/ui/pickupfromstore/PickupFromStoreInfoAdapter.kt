package com.telvonia.v2.pdp.ui.pickupfromstore

import app.ui.base.DiffListAdapter

import pickupui.PickupFromStoreInfoViewHolder

import binding.ConstraintTextBinding

import Y1.b_2

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import views.inflateLayout

class PickupFromStoreInfoAdapter(
    diffCallback: b_2<String>
) : DiffListAdapter<String>(diffCallback) {
    /**
     * Every row uses one layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = viewGroup.inflateLayout(ConstraintTextBinding::inflate)
        return PickupFromStoreInfoViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates PickupFromStoreInfoViewHolder.
     * Each row shows one string.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PickupFromStoreInfoViewHolder).binding.textView.text = getItem(position)
    }
}
