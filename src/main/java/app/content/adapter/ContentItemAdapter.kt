/*
 * Shows one flat list in a RecyclerView as search words, banner images or coupons, with the
 * constructor's viewType choosing a single layout for every row. onCreateViewHolder inflates the
 * holder for that type. onBindViewHolder casts the row to the matching model, fills the binding
 * and wires a click that hands that model to clickListener. The list must hold only elements of
 * the type that viewType expects, or the cast throws when the row is bound.
 */
package app.content.adapter

import app.viewholder.DeeplinkViewHolder
import app.viewholder.WordViewHolder
import app.coupon.CouponViewHolder
import androidx.recyclerview.widget.RecyclerView
import ui.binding.CardImageBinding
import ui.binding.SingleTextViewBinding
import app.ui.binding.CouponItemBinding2
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvevex.repository.model.entities.account.coupon.CouponItem
import com.velvevex.repository.model.entities.brand.BannerEntity

/**
 * View types: 0 = search words, 1 = banners, anything else = coupons.
 */
class ContentItemAdapter(
    private val items: List<Any>,
    private val clickListener: ((Any?) -> Unit)?,
    private val viewType: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each branch returns items.size, so the count never depends on the type, and an empty list
     * shows no rows.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            1 -> items.size
            else -> items.size
        }
    }

    /**
     * The framework's viewType argument is ignored and this.viewType is used instead, so all rows
     * share one holder kind. Types 0 and 1 need a non-null clickListener and throw on null, while
     * coupon holders accept null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val listener = clickListener
        return when (this.viewType) {
            0 -> WordViewHolder(
                SingleTextViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener!!,
            )

            1 -> DeeplinkViewHolder(
                CardImageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener!!,
            )

            else -> CouponViewHolder(
                CouponItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false),
                listener,
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {

            0 -> {
                // Each element must be a String here, and the same word is both shown and passed
                // to the listener on click.
                val word = items[position] as String
                (holder as WordViewHolder).binding.run {
                    text = word
                    textView.setOnClickListener {
                        clickListener?.invoke(word)
                    }
                    executePendingBindings()
                }
            }

            1 -> {
                // Each element must be a BannerEntity; its img is bound as imageUrl and the whole
                // entity goes to the listener when the card is tapped.
                val item = items[position] as BannerEntity
                (holder as DeeplinkViewHolder).binding.run {
                    cardView.setOnClickListener {
                        clickListener?.invoke(item)
                    }
                    imageUrl = item.img
                    executePendingBindings()
                }
            }

            else -> {
                // Any type other than 0 or 1 lands here, so every element must be a CouponItem;
                // only the action button triggers the listener.
                val item = items[position] as CouponItem
                (holder as CouponViewHolder).binding.run {
                    this.item = item
                    actionButton.setOnClickListener {
                        clickListener?.invoke(item)
                    }
                    executePendingBindings()
                }
            }
        }
    }

}
