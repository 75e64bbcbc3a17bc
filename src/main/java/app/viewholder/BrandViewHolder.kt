/*
 * List row holding a RecyclerListBinding and an item-click callback; context is a plain parameter
 * and is not kept.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.di2.LayoutInflaterContextWrapper
import ui.binding.RecyclerListBinding

class BrandViewHolder(
    val binding: RecyclerListBinding,
    context: LayoutInflaterContextWrapper,
    val onItemClick: (Any?) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
