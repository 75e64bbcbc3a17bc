/*
 * Shows one row per Order held in items, using data binding, then sets by hand the parts the
 * binding does not: the badge text and the status visuals. The list is public and is filled from
 * outside (MyOrdersStateCollector clears it, refills it and calls notifyDataSetChanged), so the
 * adapter never notifies on its own. A tap on a row passes that row's Order to callbacks. An order
 * with one status gets an icon and a matching tint, chosen by a status lookup table. An order with
 * several statuses gets a segmented status bar and a joined text instead.
 */
package orders

import app.order.Order
import androidx.databinding.DataBindingUtil
import app.ui.binding.ProductStatusBinding
import app.util3.formatLocation
import com.velvevex.account.R
import com.velvevex.repository.model.enums.OrderStatus
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class MyOrdersAdapter(
    val callbacks: MyOrdersResultHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Whoever changes this list must call a notify method afterwards. If the list changes without
     * one, getItemCount and items[position] can disagree and the bind throws
     * IndexOutOfBoundsException.
     */
    val items = ArrayList<Order>()

    override fun getItemCount(): Int = items.size

    /**
     * viewType is ignored, so every row inflates ITEM_RES. attachToRoot is false because
     * RecyclerView adds the view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil
            .inflate<ProductStatusBinding>(LayoutInflater.from(parent.context), ITEM_RES, parent, false)
        // onBindViewHolder later reads the binding and the callback back from this holder.
        return OrderItemViewHolder(binding, callbacks)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns OrderItemViewHolder.
        val vh = holder as OrderItemViewHolder
        val order = items[position]

        vh.binding.apply {
            // The listener is set again on each bind and captures this bind's order. A recycled
            // row therefore reports the order it now shows, not the one it was first bound to.
            root.setOnClickListener { vh.callback.invoke(order) }

            product = order
            // The field holds no dirty flag of its own, so the row is marked for a full rebind.
            invalidateAll()
            // executePendingBindings applies the binding at once instead of on the next frame. The
            // binding's writes then happen before the manual view changes below, and those changes
            // win for this bind.
            executePendingBindings()
            // Rows are recycled, so every view this method may hide or show is first reset to a
            // default. Without this, a row that last showed a multi-status order would keep its
            // thumbnail hidden and its status bar visible.
            thumbnail.visibility = View.VISIBLE
            container.visibility = View.VISIBLE
            statusBar.visibility = View.GONE
            badgeText.visibility = View.GONE

            // A non-empty pick-up point takes priority over the location. With pickUpPoint "" and
            // a non-null location, the badge shows the formatted location. With both missing, the
            // badge stays hidden.
            if (order.pickUpPoint.isEmpty()) {
                val location = order.location
                if (location != null) {
                    badgeText.visibility = View.VISIBLE
                    badgeText.text = location.formatLocation()
                } else {
                    badgeText.visibility = View.GONE
                }
            } else {
                badgeText.visibility = View.VISIBLE
                // The pick-up point is passed as the format argument of the string resource, not
                // shown as raw text.
                badgeText.text = root.context.getString(
                    R.string.my_orders_pickup_point_format,
                    order.pickUpPoint
                )
            }

            when {
                // Exactly one status entry gives the icon-and-colour look, and more than one gives
                // the segmented bar. An empty statusDetails list matches neither branch.
                order.statusDetails.size == 1 -> {
                    oldPriceText.text = order.statusDetails.first().statusDescription
                    // The description is still written, even when empty, but the whole container
                    // is hidden so no blank line is shown.
                    if (order.statusDetails.first().statusDescription.isEmpty())
                        container.visibility = View.GONE
                    // fromString may return null, and a code outside 1..18 matches no numbered
                    // branch. In both cases the thumbnail is cleared and the text is grey.
                    when (OrderStatus.fromString(order.statusDetails.first().statusInfoForColour)?.let { OrderStatusMap.`$SwitchMap$com$velvevex$repository$model$enums$OrderStatus`[it.ordinal] }) {
                        // Each numbered branch sets the same three things: the icon drawable, an
                        // SRC_IN tint on the thumbnail, and the same colour on oldPriceText, so
                        // the icon and the text always share a colour.
                        1 -> {
                            thumbnail.setImageDrawable(thumbnail.context.getDrawable(R.drawable.ic_waiting))
                            // SRC_IN keeps the drawable's alpha shape and replaces its colours
                            // with the given colour, so a single-colour icon takes on the status
                            // colour.
                            thumbnail.setColorFilter(
                                ContextCompat.getColor(thumbnail.context, R.color.orderStatus_1),
                                PorterDuff.Mode.SRC_IN
                            )
                            oldPriceText.setTextColor(
                                ContextCompat.getColor(
                                    thumbnail.context,
                                    R.color.orderStatus_1
                                )
                            )
                        }
                        2 -> {
                            thumbnail.setImageDrawable(thumbnail.context.getDrawable(R.drawable.ic_processing))
                            thumbnail.setColorFilter(
                                ContextCompat.getColor(thumbnail.context, R.color.orderStatus_2),
                                PorterDuff.Mode.SRC_IN
                            )
                            oldPriceText.setTextColor(
                                ContextCompat.getColor(
                                    thumbnail.context,
                                    R.color.orderStatus_2
                                )
                            )
                        }
                        3 -> {
                            thumbnail.setImageDrawable(thumbnail.context.getDrawable(R.drawable.ic_mail))
                            thumbnail.setColorFilter(
                                ContextCompat.getColor(thumbnail.context, R.color.orderStatus_3),
                                PorterDuff.Mode.SRC_IN
                            )
                            oldPriceText.setTextColor(
                                ContextCompat.getColor(
                                    thumbnail.context,
                                    R.color.orderStatus_3
                                )
                            )
                        }
                        // Branch 11 below uses the same icon and colour as this branch, so those
                        // two results look the same on screen.
                        4 -> {
                            thumbnail.setImageDrawable(thumbnail.context.getDrawable(R.drawable.ic_tick))
                            thumbnail.setColorFilter(
                                ContextCompat.getColor(thumbnail.context, R.color.orderStatus_4),
                                PorterDuff.Mode.SRC_IN
                            )
                            oldPriceText.setTextColor(
                                ContextCompat.getColor(
                                    thumbnail.context,
                                    R.color.orderStatus_4
                                )
                            )
                        }
                        5 -> {
                            thumbnail.setImageDrawable(thumbnail.context.getDrawable(R.drawable.ic_cancel))
                            thumbnail.setColorFilter(
                                ContextCompat.getColor(thumbnail.context, R.color.orderStatus_cancelled),
                                PorterDuff.Mode.SRC_IN
                            )
                            oldPriceText.setTextColor(
                                ContextCompat.getColor(
                                    thumbnail.context,
                                    R.color.orderStatus_cancelled
                                )
                            )
                        }
                        6 -> {
                            thumbnail.setImageDrawable(thumbnail.context.getDrawable(R.drawable.ic_delivered))
                            thumbnail.setColorFilter(
                                ContextCompat.getColor(thumbnail.context, R.color.orderStatus_delivered),
                                PorterDuff.Mode.SRC_IN
                            )
                            oldPriceText.setTextColor(
                                ContextCompat.getColor(
                                    thumbnail.context,
                                    R.color.orderStatus_delivered
                                )
                            )
                        }
                        7 -> {
                            thumbnail.setImageDrawable(thumbnail.context.getDrawable(R.drawable.ic_return))
                            thumbnail.setColorFilter(
                                ContextCompat.getColor(thumbnail.context, R.color.orderStatus_returned),
                                PorterDuff.Mode.SRC_IN
                            )
                            oldPriceText.setTextColor(
                                ContextCompat.getColor(
                                    thumbnail.context,
                                    R.color.orderStatus_returned
                                )
                            )
                        }
                        // The icon and the colour resource are chosen separately in each branch,
                        // so changing one colour means editing only that branch.
                        8 -> {
                            thumbnail.setImageDrawable(thumbnail.context.getDrawable(R.drawable.ic_gift))
                            thumbnail.setColorFilter(
                                ContextCompat.getColor(thumbnail.context, R.color.orderStatus_partiallyCancelled),
                                PorterDuff.Mode.SRC_IN
                            )
                            oldPriceText.setTextColor(
                                ContextCompat.getColor(
                                    thumbnail.context,
                                    R.color.orderStatus_partiallyCancelled
                                )
                            )
                        }
                        9 -> {
                            thumbnail.setImageDrawable(thumbnail.context.getDrawable(R.drawable.ic_exclamation_mark))
                            thumbnail.setColorFilter(
                                ContextCompat.getColor(thumbnail.context, R.color.orderStatus_preOrder),
                                PorterDuff.Mode.SRC_IN
                            )
                            oldPriceText.setTextColor(
                                ContextCompat.getColor(
                                    thumbnail.context,
                                    R.color.orderStatus_preOrder
                                )
                            )
                        }
                        10 -> {
                            thumbnail.setImageDrawable(thumbnail.context.getDrawable(R.drawable.ic_archive))
                            thumbnail.setColorFilter(
                                ContextCompat.getColor(thumbnail.context, R.color.orderStatus_incomplete),
                                PorterDuff.Mode.SRC_IN
                            )
                            oldPriceText.setTextColor(
                                ContextCompat.getColor(
                                    thumbnail.context,
                                    R.color.orderStatus_incomplete
                                )
                            )
                        }
                        11 -> {
                            thumbnail.setImageDrawable(thumbnail.context.getDrawable(R.drawable.ic_tick))
                            thumbnail.setColorFilter(
                                ContextCompat.getColor(thumbnail.context, R.color.orderStatus_4),
                                PorterDuff.Mode.SRC_IN
                            )
                            oldPriceText.setTextColor(
                                ContextCompat.getColor(
                                    thumbnail.context,
                                    R.color.orderStatus_4
                                )
                            )
                        }
                        // Branches 12 to 18 all use the orderStatus_withoutLabel colour and differ
                        // only in their drawable.
                        12 -> {
                            thumbnail.setImageDrawable(thumbnail.context.getDrawable(R.drawable.quotation))
                            thumbnail.setColorFilter(
                                ContextCompat.getColor(thumbnail.context, R.color.orderStatus_withoutLabel),
                                PorterDuff.Mode.SRC_IN
                            )
                            oldPriceText.setTextColor(
                                ContextCompat.getColor(
                                    thumbnail.context,
                                    R.color.orderStatus_withoutLabel
                                )
                            )
                        }
                        13 -> {
                            thumbnail.setImageDrawable(thumbnail.context.getDrawable(R.drawable.ic_withoutlabel))
                            thumbnail.setColorFilter(
                                ContextCompat.getColor(thumbnail.context, R.color.orderStatus_withoutLabel),
                                PorterDuff.Mode.SRC_IN
                            )
                            oldPriceText.setTextColor(
                                ContextCompat.getColor(
                                    thumbnail.context,
                                    R.color.orderStatus_withoutLabel
                                )
                            )
                        }
                        14 -> {
                            thumbnail.setImageDrawable(thumbnail.context.getDrawable(R.drawable.ic_withoutlabel_2))
                            thumbnail.setColorFilter(
                                ContextCompat.getColor(thumbnail.context, R.color.orderStatus_withoutLabel),
                                PorterDuff.Mode.SRC_IN
                            )
                            oldPriceText.setTextColor(
                                ContextCompat.getColor(
                                    thumbnail.context,
                                    R.color.orderStatus_withoutLabel
                                )
                            )
                        }
                        15 -> {
                            thumbnail.setImageDrawable(thumbnail.context.getDrawable(R.drawable.ic_withoutlabel_3))
                            thumbnail.setColorFilter(
                                ContextCompat.getColor(thumbnail.context, R.color.orderStatus_withoutLabel),
                                PorterDuff.Mode.SRC_IN
                            )
                            oldPriceText.setTextColor(
                                ContextCompat.getColor(
                                    thumbnail.context,
                                    R.color.orderStatus_withoutLabel
                                )
                            )
                        }
                        16 -> {
                            thumbnail.setImageDrawable(thumbnail.context.getDrawable(R.drawable.ic_withoutlabel_4))
                            thumbnail.setColorFilter(
                                ContextCompat.getColor(thumbnail.context, R.color.orderStatus_withoutLabel),
                                PorterDuff.Mode.SRC_IN
                            )
                            oldPriceText.setTextColor(
                                ContextCompat.getColor(
                                    thumbnail.context,
                                    R.color.orderStatus_withoutLabel
                                )
                            )
                        }
                        17 -> {
                            thumbnail.setImageDrawable(thumbnail.context.getDrawable(R.drawable.ic_withoutlabel_5))
                            thumbnail.setColorFilter(
                                ContextCompat.getColor(thumbnail.context, R.color.orderStatus_withoutLabel),
                                PorterDuff.Mode.SRC_IN
                            )
                            oldPriceText.setTextColor(
                                ContextCompat.getColor(
                                    thumbnail.context,
                                    R.color.orderStatus_withoutLabel
                                )
                            )
                        }
                        18 -> {
                            thumbnail.setImageDrawable(thumbnail.context.getDrawable(R.drawable.ic_forcecancelled))
                            thumbnail.setColorFilter(
                                ContextCompat.getColor(thumbnail.context, R.color.orderStatus_withoutLabel),
                                PorterDuff.Mode.SRC_IN
                            )
                            oldPriceText.setTextColor(
                                ContextCompat.getColor(
                                    thumbnail.context,
                                    R.color.orderStatus_withoutLabel
                                )
                            )
                        }
                        else -> {
                            // Clearing both the image and the filter stops a recycled row from
                            // keeping the previous order's icon. The thumbnail itself stays
                            // visible but shows nothing.
                            thumbnail.setImageDrawable(null)
                            thumbnail.clearColorFilter()
                            // warm_grey is the same neutral colour the multi-status branch below
                            // uses for its text.
                            oldPriceText.setTextColor(ContextCompat.getColor(thumbnail.context, R.color.warm_grey))
                        }

                    }
                }

                // Example: two entries with descriptions "Shipped" and "Delivered" produce the
                // text "Shipped, Delivered". The thumbnail is hidden, and the bar gets both
                // entries.
                order.statusDetails.size > 1 -> {
                    thumbnail.visibility = View.GONE
                    // The text is set to grey here because several statuses have no single colour
                    // to match.
                    oldPriceText.setTextColor(ContextCompat.getColor(thumbnail.context, R.color.warm_grey))
                    oldPriceText.text =
                        order.statusDetails.joinToString(", ") { it.statusDescription }
                    statusBar.visibility = View.VISIBLE
                    // The bar receives the whole statusDetails list, not just the descriptions
                    // joined above.
                    statusBar.setProgressSegments(order.statusDetails)
                }
            }
        }
    }

    companion object {
        /**
         * Every row, whatever its viewType, inflates this one layout.
         */
        private val ITEM_RES = R.layout.item_main_order
    }
}
