package viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvonia.v2.databinding.ItemProductVariantBinding
import com.telvonia.v2.pdp.ui.variants.ui.productvariant.ProductVariantAdapter

/** A variant tile of the product page's variant row; keeps its adapter for the tap listener. */
class ProductVariantViewHolder(
    val adapter: ProductVariantAdapter,
    val binding: ItemProductVariantBinding
) : RecyclerView.ViewHolder(binding.root)
