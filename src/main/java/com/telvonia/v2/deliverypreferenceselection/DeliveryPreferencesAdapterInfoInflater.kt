/*
 * Inflates the delivery-to-address info row, whose root is itself an InformationView, and returns
 * a binding that passes that same view as both the root and the child reference.
 */
package com.telvonia.v2.deliverypreferenceselection

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvevex.common.ui.infoview.InformationView
import com.telvonia.v2.R
import binding.InformationViewBinding

internal object DeliveryPreferencesAdapterInfoInflater {
    @JvmStatic
    operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InformationViewBinding {
        // attachToRoot is false so the inflated root itself is returned; attaching happens
        // separately below.
        val root = inflater.inflate(R.layout.item_delivery_to_address_info, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        if (root == null) {
            throw NullPointerException("rootView")
        }
        // The layout's root must be an InformationView, or this cast throws.
        val rootBinding = root as InformationView
        return InformationViewBinding(rootBinding, rootBinding)
    }
}
