/*
 * Holds a ProductBaseBinding together with the pickup flag and callbacks that ItemAdapter reads
 * back during each single-product bind.
 */
package app.livedata.adapters

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductBaseBinding
import com.velvevex.repository.model.hybrisentities.Product

/**
 * Product item view holder
 */
class ProductViewHolder(
        val binding: ProductBaseBinding,
        val pickupEnabled: Boolean,
        val onItemCLicked: (Product) -> Unit,
        val onProductInfoButtonClicked: (Product) -> Unit,
        val onEmbroideryCustomizeClicked: (Product) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The Compose content set on each bind is disposed only when the view tree's lifecycle is
     * destroyed, not when the row detaches.
     */
    init {
        // Setup compose view strategy
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

}
