/*
 * Inflates the delivery-to-address header layout and wraps it in a ConstraintTwoViewBinding, or
 * throws if a required child view is absent. The three lookups are nested lets, so each lookup
 * runs only when the one before it succeeded. When a view is missing, the chain yields that view's
 * own ID. The ID is then turned into a resource name for the exception message.
 */
package com.telvonia.v2.deliverypreferenceselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.telvonia.v2.R
import binding.ConstraintTwoViewBinding

internal object DeliveryPreferencesAdapterHeaderInflater {
    @JvmStatic
    operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ConstraintTwoViewBinding {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // and the manual addView below still attaches it when asked.
        val rootBinding = inflater.inflate(R.layout.item_delivery_to_address_header, parent, false)
        if (attachToParent) {
            // When attachToParent is true the caller must pass a non-null parent, or the !!
            // throws.
            parent!!.addView(rootBinding)
        }
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        val rootView = rootBinding as ConstraintLayout
        val viewId = ViewBindings.findChildViewById<View>(rootBinding, R.id.delivery_icon)?.let { delivery_icon ->
            ViewBindings.findChildViewById<View>(rootBinding, R.id.location_icon)?.let { location_icon ->
                val txtInformation = ViewBindings.findChildViewById<TextView>(rootBinding, R.id.txt_information)
                // txt_information is only checked for presence; the binding holds just the root
                // and the two icons.
                if (txtInformation != null) {
                    return ConstraintTwoViewBinding(rootView, delivery_icon, location_icon)
                }
                R.id.txt_information
            } ?: R.id.location_icon
        } ?: R.id.delivery_icon
        // For example, if location_icon is absent, viewId is R.id.location_icon and the message
        // names that resource.
        val resourceName = rootBinding.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
