/*
 * Card row keeping its image binding and a callback that opens a deeplink URL.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import ui.binding.CardImageBinding

class DeeplinkViewHolder(
    val binding: CardImageBinding,
    val openFragmentWithDeeplinkUrl: (String) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
