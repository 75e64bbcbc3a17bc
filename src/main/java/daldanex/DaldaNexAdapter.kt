package daldanex

import Y1.g0_2
import android.view.LayoutInflater
import android.view.ViewGroup
import app.brivarel.CancelRefundMapper
import app.checkout.binding.DaldaNexItemBinding
import app.common3.CommonUtils
import app.ui.base.DiffListAdapter
import app.ui.base.ItemDiffCallback
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummary
import com.velvevex.repository.model.enums.RefundOrGiftCardType
import kotlin.jvm.internal.FunctionReferenceImpl

class DaldaNexAdapter : DiffListAdapter<GiftCardOrChequeSummary, DaldaNexItemBinding>(
    ItemDiffCallback(CancelRefundMapper(3))
) {
    var itemHandler: ((String) -> Unit)? = null
    var clickHandler: FunctionReferenceImpl? = null

    override fun h(
        parent: ViewGroup,
        viewType: Int
    ): g0_2 {
        val binding = DaldaNexItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return FilterDetailAdapter(this, binding)
    }

    override fun f(
        holder: g0_2,
        position: Int
    ) {
        // h always creates a FilterDetailAdapter, so this cast holds.
        val viewHolder = holder as FilterDetailAdapter
        val item = o(position)
        val adapter = viewHolder.adapter
        viewHolder.binding.apply {
            daldaNex = item

            // Quantity is shown as a whole number; a null quantity leaves the text unchanged.
            item?.let { giftCardOrChequeSummary ->
                giftCardOrChequeSummary.quantity?.let { quantity ->
                    quantityView.text = e.context.getString(R.string.gift_card_quantity, quantity.toInt())
                }
                // The info icon gets a click action only when the item has a description, which is
                // then passed to itemHandler.
                giftCardOrChequeSummary.description?.let { description ->
                    CommonUtils.setOnClickAction(imageViewSummaryItemInfo) {
                        adapter.itemHandler?.invoke(description)
                    }
                }
            }

            val eventType = item?.eventType
            // Only gift card, shopping card and refund entries show a delete button; any other
            // event type, or a null item, hides it.
            when (eventType) {
                RefundOrGiftCardType.GIFTCARD.type -> {
                    item.deleteBtnVisible = true
                }
                RefundOrGiftCardType.SHOPPINGCARD.type -> {
                    item.deleteBtnVisible = true
                }
                RefundOrGiftCardType.REFUND.type -> {
                    item.deleteBtnVisible = true
                }
                else -> {
                    item?.deleteBtnVisible = false
                }
            }

            // If no click handler is set, tapping the description does nothing.
            descriptionView.setOnClickListener {
                @Suppress("UNCHECKED_CAST")
                (adapter.clickHandler as? (GiftCardOrChequeSummary?) -> Unit)?.invoke(item)
            }

            // Bindings are flushed last so the delete button visibility set above is applied.
            v()
        }
    }
}
