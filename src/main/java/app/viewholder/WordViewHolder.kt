/*
 * Text row keeping its binding and a callback that receives a clicked word.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import ui.binding.SingleTextViewBinding

class WordViewHolder(
    val binding: SingleTextViewBinding,
    val onWordClicked: (String) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
