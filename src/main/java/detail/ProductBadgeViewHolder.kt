package detail

import androidx.recyclerview.widget.RecyclerView
import binding.ConstraintImageTextBinding
import com.telvonia.v2.pdp.ui.badges.ProductBadgesAdapter

/** A badge row of the product page's badge strip; keeps its adapter for the tap listener. */
class ProductBadgeViewHolder(
    val badgesAdapter: ProductBadgesAdapter,
    val binding: ConstraintImageTextBinding
) : RecyclerView.ViewHolder(binding.root)
