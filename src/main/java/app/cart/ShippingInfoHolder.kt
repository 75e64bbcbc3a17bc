package app.cart

import androidx.recyclerview.widget.RecyclerView
import app.databinding.productitem.TextProgressBinding

/** The cart's shipping-information row (free delivery progress). */
class ShippingInfoHolder(val binding: TextProgressBinding) : RecyclerView.ViewHolder(binding.root)
