/*
 * Binds gift card, cheque or refund summaries into list rows and forwards taps to two handlers
 * held on the adapter. Each holder keeps a reference to the adapter, so handlers are read when a
 * tap happens, not when the row is bound. Binding sets the quantity text, wires both click targets
 * and sets the item's delete-button flag from its event type before pending bindings are flushed.
 */
package daldanex

import android.view.LayoutInflater
import android.view.ViewGroup
import app.checkout.binding.DaldaNexItemBinding
import utils.setOnClickAction
import app.ui.base.DiffListAdapter
import app.ui.base.ItemDiffCallback
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummary
import com.velvevex.repository.model.enums.RefundOrGiftCardType
import com.velvevex.telvonia.R

/**
 * The lambda hands each summary's title to ItemDiffCallback as its diff key.
 */
class DaldaNexAdapter : DiffListAdapter<GiftCardOrChequeSummary, FilterDetailAdapter>(
    ItemDiffCallback<GiftCardOrChequeSummary> { it.title }
) {
    // itemHandler receives the item's description when the icon is tapped, and clickHandler
    // receives the whole item, possibly null, when the description is tapped.
    var itemHandler: ((String) -> Unit)? = null
    var clickHandler: ((GiftCardOrChequeSummary?) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterDetailAdapter {
        val binding = DaldaNexItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return FilterDetailAdapter(this, binding)
    }

    override fun onBindViewHolder(
        holder: FilterDetailAdapter,
        position: Int
    ) {
        val item = getItem(position)
        val adapter = holder.adapter
        holder.binding.apply {
            daldaNex = item

            item?.let { giftCardOrChequeSummary ->
                giftCardOrChequeSummary.quantity?.let { quantity ->
                    quantityView.text = root.context.getString(R.string.gift_card_quantity, quantity.toInt())
                }
                // Clearing the listener when there is no description stops a recycled row from
                // keeping an earlier item's icon handler.
                giftCardOrChequeSummary.description?.let { description ->
                    iconView.setOnClickAction {
                        adapter.itemHandler?.invoke(description)
                    }
                } ?: iconView.setOnClickListener(null)
            }

            val eventType = item?.eventType
            // Gift card, shopping card and refund types show the delete button. Any other type,
            // including a null item or event type, hides it.
            when (eventType) {
                RefundOrGiftCardType.GIFTCARD.type -> {
                    item.isDeleteBtnVisible = true
                }
                RefundOrGiftCardType.SHOPPINGCARD.type -> {
                    item.isDeleteBtnVisible = true
                }
                RefundOrGiftCardType.REFUND.type -> {
                    item.isDeleteBtnVisible = true
                }
                else -> {
                    item?.isDeleteBtnVisible = false
                }
            }

            descriptionView.setOnClickListener {
                adapter.clickHandler?.invoke(item)
            }

            // Bindings are flushed last so the delete button visibility set above is applied.
            executePendingBindings()
        }
    }
}
