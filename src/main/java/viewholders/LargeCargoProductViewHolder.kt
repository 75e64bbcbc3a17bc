package viewholders

import androidx.recyclerview.widget.RecyclerView
import app.common3.loadScaledImageDefault
import com.velvevex.checkout.databinding.ItemLargeCargoProductBinding
import com.velvevex.repository.model.entities.checkout.PreviewProduct

/** A product of the delivery step's large cargo: its image and name. */
class LargeCargoProductViewHolder(val binding: ItemLargeCargoProductBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(product: PreviewProduct) {
        binding.productImage.loadScaledImageDefault(product.image)
        binding.productName.text = product.name
    }
}
