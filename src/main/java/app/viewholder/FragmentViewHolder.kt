/*
 * Row wrapping a RecyclerHolderBinding; fragment and adapter are plain constructor parameters, so
 * the holder does not keep them.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.velvevex.categories.ui.brand.BrandFragment
import com.velvevex.categories.ui.brand.adapter.BrandAdapter
import ui.binding.RecyclerHolderBinding

class FragmentViewHolder(
    val binding: RecyclerHolderBinding,
    fragment: BrandFragment,
    adapter: BrandAdapter,
) : RecyclerView.ViewHolder(binding.root)
