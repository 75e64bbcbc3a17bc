/*
 * Builds a ProductQuantityBinding from the a_product_quantity_input layout. It serves as the
 * inflater passed to the dialog's base class. Each required child is looked up by ID among the
 * root's descendants. A missing child throws NullPointerException, with the resource name of the
 * ID in the message, so a layout change fails at inflation instead of later. The root must be a
 * MaterialCardView, or the cast throws ClassCastException.
 */
package com.telvonia.v2.productquantityinput

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ProductQuantityBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import com.telvonia.v2.R
import com.telvonia.v2.productquantityinput.quantityinput.QuantityInputEditText
import androidx.viewbinding.ViewBindings as ViewLookup

/**
 * Implementing Function3 lets this object be passed wherever an (inflater, container, attach) ->
 * binding function is expected.
 */
internal object ProductQuantityInputDialogInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, ProductQuantityBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): ProductQuantityBinding {
        // The layout is always inflated unattached and then added by hand. If attachToParent is
        // true with a null container, the !! throws.
        val root = inflater.inflate(R.layout.a_product_quantity_input, container, false)
        if (attachToParent) {
            container!!.addView(root)
        }

        val confirmBtn = ViewLookup.findChildViewById(root, R.id.confirm_btn) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.confirm_btn
            )}")

        val cardView = root as MaterialCardView
        // The second_card and quantity_input_layout lookups only check that the views exist. Their
        // results are not kept or passed to the binding.
        ViewLookup.findChildViewById(root, R.id.second_card) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.second_card
            )}")

        val quantityInput = ViewLookup.findChildViewById(root, R.id.quantity_input) as QuantityInputEditText?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.quantity_input
            )}")

        val image = ViewLookup.findChildViewById(root, R.id.image) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.image
            )}")

        val close = ViewLookup.findChildViewById(root, R.id.close) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.close
            )}")

        val title = ViewLookup.findChildViewById(root, R.id.title) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.title
            )}")

        ViewLookup.findChildViewById(root, R.id.quantity_input_layout) as TextInputLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.quantity_input_layout
            )}")

        val step = ViewLookup.findChildViewById(root, R.id.step) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.step
            )}")

        val errorMessage = ViewLookup.findChildViewById(root, R.id.error_message) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.error_message
            )}")

        // The card view fills two constructor slots. The arguments are positional, so reordering
        // them would assign views to the wrong binding properties.
        return ProductQuantityBinding(
            cardView,
            confirmBtn,
            cardView,
            quantityInput,
            image,
            close,
            title,
            step,
            errorMessage,
        )
    }
}
