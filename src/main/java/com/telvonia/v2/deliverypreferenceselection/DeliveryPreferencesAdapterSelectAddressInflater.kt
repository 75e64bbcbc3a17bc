/*
 * Inflates the select-address row and builds a LorveRiaItemBinding from its card root and three
 * text views, or throws if a required child view is absent. The four lookups are nested lets: each
 * runs only after the previous view was found. A missing view makes the chain yield that view's
 * ID, which becomes the resource name in the exception. The delete button is required to exist,
 * but the binding does not hold it.
 */
package com.telvonia.v2.deliverypreferenceselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.telvonia.v2.R
import binding.LorveRiaItemBinding

internal object DeliveryPreferencesAdapterSelectAddressInflater {
    @JvmStatic
    operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LorveRiaItemBinding {
        // Inflating without attaching returns the card root itself, so the cast below sees the
        // layout root and not the parent.
        val rootBinding = inflater.inflate(R.layout.item_delivery_to_address_select_address, parent, false)
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, or the !! throws.
            parent!!.addView(rootBinding)
        }
        // The layout root must be a MaterialCardView, or this cast throws ClassCastException.
        val rootView = rootBinding as MaterialCardView
        // The delete button's value is never used; the lookup only confirms the view exists before
        // the remaining lookups run.
        val viewId = ViewBindings.findChildViewById<AppCompatImageButton>(rootBinding, R.id.delete_address_btn)?.let {
            ViewBindings.findChildViewById<AppCompatTextView>(rootBinding, R.id.itemAddressLabelTV)?.let { itemAddressLabelTV ->
                ViewBindings.findChildViewById<AppCompatTextView>(rootBinding, R.id.itemAddressDescriptionTV)?.let { itemAddressDescriptionTV ->
                    val selectedAddressBtn = ViewBindings.findChildViewById<AppCompatTextView>(rootBinding, R.id.selected_address_btn)
                    if (selectedAddressBtn != null) {
                        // The argument order is root, label, description, then the
                        // selected-address view, matching the order of the lookups.
                        return LorveRiaItemBinding(rootView, itemAddressLabelTV, itemAddressDescriptionTV, selectedAddressBtn)
                    }
                    R.id.selected_address_btn
                } ?: R.id.itemAddressDescriptionTV
            } ?: R.id.itemAddressLabelTV
        } ?: R.id.delete_address_btn
        // For example, a layout lacking itemAddressDescriptionTV produces viewId
        // R.id.itemAddressDescriptionTV, so the exception names that resource.
        val resourceName = rootBinding.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
