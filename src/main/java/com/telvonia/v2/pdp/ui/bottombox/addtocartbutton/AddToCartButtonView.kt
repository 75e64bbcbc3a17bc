/*
 * Turns an add-to-cart state into either a quantity picker or a single action button, and reports
 * user actions to one optional listener as callback values. Picker events are wired once in init.
 * Each setViewState call rewrites the picker's quantity settings, sets the cart quantity, picks
 * which control shows and replaces the action button's click handler.
 */
package com.telvonia.v2.pdp.ui.bottombox.addtocartbutton

import addtocart.AddToCartActionType
import addtocart.AddToCartButtonCallback
import pdp.addtocart.AddToCartButtonListener
import pdp.addtocart.AddToCartButtonViewState
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.velvevex.repository.model.enums.QuantityType
import com.telvonia.v2.R
import com.telvonia.v2.databinding.ViewProductDetailBuyButtonBinding
import app.common3.prependIfMissing
import utils.setOnClickAction
import views.inflateCustomView
import numbers.unboxOrOne
import numbers.orZero

class AddToCartButtonView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_COUNT) {

    var addToCartButtonListener: AddToCartButtonListener? = null

    private val binding = inflateCustomView(ViewProductDetailBuyButtonBinding::inflate)

    init {
        // Each picker event maps to one callback value; with no listener set, the events are
        // dropped.
        binding.quantityPicker.apply {
            setOnRemoveClicked {
                addToCartButtonListener?.onClicked(
                    AddToCartButtonCallback.REMOVE_FROM_CART
                )
            }
            setOnAddClicked {
                addToCartButtonListener?.onClicked(
                    AddToCartButtonCallback.ADD_TO_CART
                )
            }
            setOnSubtractClicked {
                addToCartButtonListener?.onClicked(
                    AddToCartButtonCallback.QUANTITY_SUBTRACTED
                )
            }
            setOnMaxQuantityError {
                addToCartButtonListener?.onClicked(
                    AddToCartButtonCallback.MAX_QUANTITY_REACHED
                )
            }
            setOnQuantityTextClicked {
                addToCartButtonListener?.onClicked(
                    AddToCartButtonCallback.ENABLE_QUANTITY_SELECT
                )
            }
        }
    }

    fun setViewState(addToCartButtonViewState: AddToCartButtonViewState) {
        binding.apply {
            quantityPicker.apply {
                // The new picker state is a copy of the current one, so any field not overwritten
                // below keeps its value between updates.
                val quantityPickerViewState = this.viewState

                val addToCartProps = addToCartButtonViewState.quantityPickerProperties
                // Without quantity properties, the limits, step and default fall back through
                // orZero and unboxOrOne, and the unit text becomes empty.
                val isKG = addToCartProps?.productUnitInfo?.type == QuantityType.KG.type
                val minQty = addToCartProps?.minimumQuantity.orZero()
                val maxQty = addToCartProps?.maxQuantity.orZero()
                val stepValue = addToCartProps?.incrementValue.unboxOrOne()
                val defaultQty = addToCartProps?.defaultQuantity.unboxOrOne()
                val unitInfoText = addToCartProps?.productUnitInfo?.text.orEmpty()
                val unitInfoPrefix = unitInfoText.prependIfMissing(" ")
                val addToCartText = context.getString(R.string.add_to_cart)

                // The quantity type is 1 for products sold by KG and 0 for all others, including
                // when the properties are missing.
                setQuantityPickerViewState(
                    quantityPickerViewState.copy(
                        minQuantity = minQty,
                        maxQuantity = maxQty,
                        defaultQuantity = defaultQty,
                        incrementQuantity = stepValue,
                        text = addToCartText,
                        quantitySuffixText = unitInfoPrefix,
                        quantityType = if (isKG) 1 else 0
                    )
                )

                setQuantity(addToCartButtonViewState.quantityInCart)
            }

            // The picker shows only when the flag is true and the button only when it is false, so
            // a null flag hides both.
            quantityPicker.isVisible = addToCartButtonViewState.isQuantityPickerVisible == true

            actionButton.isGone = addToCartButtonViewState.isQuantityPickerVisible != false

            // The handler is replaced on each update and captures this state's action type, so a
            // tap uses the latest state: DEFAULT adds, REMOVE removes and REDIRECT_TO_PDP
            // redirects.
            actionButton.setOnClickAction {
                addToCartButtonListener?.onClicked(
                    when (addToCartButtonViewState.actionType) {
                        AddToCartActionType.DEFAULT -> AddToCartButtonCallback.ADD_TO_CART
                        AddToCartActionType.REMOVE -> AddToCartButtonCallback.REMOVE_FROM_CART
                        AddToCartActionType.REDIRECT_TO_PDP -> AddToCartButtonCallback.REDIRECT_TO_PDP
                    }
                )
            }
        }
    }

    companion object {
        private const val DEFAULT_COUNT = 0
    }
}
