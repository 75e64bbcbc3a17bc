/*
 * List row keeping a RecyclerOnlyBinding, a LayoutInflaterContextWrapper and a context-click
 * callback for later binding.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.di2.LayoutInflaterContextWrapper
import ui.binding.RecyclerOnlyBinding

class ContextViewHolder(
    val binding: RecyclerOnlyBinding,
    val context: LayoutInflaterContextWrapper,
    val onContextClick: (Any?) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
