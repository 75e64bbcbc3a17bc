/*
 * Lists PickUpPoint entries in a RecyclerView, inflating each row from the pick_up_point_detail
 * layout with data binding and binding the entry at its position. Unlike the payment adapters,
 * setting the list does not refresh the view by itself.
 */
package Kb

import app.checkout.binding.PickUpPointDetailBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvevex.repository.model.entities.checkout.PickUpPoint
import com.telvonia.v2.R
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView.Adapter as RecyclerAdapter
import recycler.BaseSearchState

internal class PickUpPointAdapter : RecyclerAdapter<BaseSearchState>() {

    /**
     * This is a plain field with no observer, so after assigning a new list the caller must call
     * notifyDataSetChanged or a similar method, or rows stay stale.
     */
    var collection = emptyList<PickUpPoint>()

    override fun getItemCount(): Int {
        return this.collection.size
    }

    override fun onBindViewHolder(holder: BaseSearchState, position: Int) {
        // Holders of any other type are skipped silently and keep whatever they showed before.
        if (holder is PickUpPointViewHolder) {
            val item = this.collection[position]
            val binding = holder.binding
            binding.setPickUpPoint(item)
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSearchState {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The inflated view is not attached to parent; RecyclerView adds it when it lays out the
        // row.
        return PickUpPointViewHolder(
            DataBindingUtil.inflate<PickUpPointDetailBinding>(
                layoutInflater,
                R.layout.pick_up_point_detail,
                parent,
                false
            ) as PickUpPointDetailBinding
        )
    }
}
