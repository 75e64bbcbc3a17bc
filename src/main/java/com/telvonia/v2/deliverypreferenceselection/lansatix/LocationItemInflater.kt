/*
 * Inflates the single-text row layout and wraps it in a LinearTextRowBinding. The root must be a
 * LinearLayout and must contain a text view with ID ltvText, or inflation fails with an exception.
 */
package com.telvonia.v2.deliverypreferenceselection.lansatix

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import binding.LinearTextRowBinding
import androidx.viewbinding.ViewBindings
import com.telvonia.v2.R

/** Inflater for [LinearTextRowBinding]. */
internal object LocationItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> LinearTextRowBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): LinearTextRowBinding {
        val root =
            inflater.inflate(
                R.layout.location_item_inflater_layout,
                parent,
                false,
            )
        // The row is attached by hand so that root stays the row itself. parent must be non-null
        // when attachToParent is true.
        if (attachToParent) {
            parent!!.addView(root)
        }
        val ltvText: AppCompatTextView =
            ViewBindings.findChildViewById(root, R.id.ltvText)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources.getResourceName(
                            R.id.ltvText,
                        ),
                    ),
                )
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return LinearTextRowBinding(root as LinearLayout, ltvText)
    }
}
