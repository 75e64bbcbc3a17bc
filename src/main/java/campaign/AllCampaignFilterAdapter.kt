/*
 * Lists campaign categories as chips; the list is a public var, so a caller that swaps or changes
 * it must notify the adapter itself. A null list shows no chips. Each chip's marking comes only
 * from its category's selected flag. A tap only reports the category name, so marking the new
 * choice is left to whoever updates the list.
 */
package campaign

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.home.R
import com.velvevex.repository.model.entities.home.AllCampaignCategoryEntity

/**
 * The category chips above the campaigns: the selected one is marked, and a tap reports the
 * chip's category.
 */
class AllCampaignFilterAdapter(
    var campaignCategories: List<AllCampaignCategoryEntity>?,
    private val onFilterSelected: (String?) -> Unit,
) : RecyclerView.Adapter<AllCampaignFilterAdapter.FilterViewHolder>() {

    class FilterViewHolder(val chip: TextView) : RecyclerView.ViewHolder(chip)

    override fun getItemCount(): Int = campaignCategories?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder =
        FilterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_campaign_filter, parent, false) as TextView)

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // Returns without binding when the list was set to null after the count was taken.
        val category = campaignCategories?.get(position) ?: return
        holder.chip.text = category.category
        holder.chip.isSelected = category.selected
        holder.chip.setOnClickListener { onFilterSelected(category.category) }
    }
}
