package lansatix

import androidx.recyclerview.widget.RecyclerView
import app.location.Location2
import binding.LinearTextRowBinding

/**
 * A row of the location picker: the location's name; a tap hands the location to [listener].
 */
class LocationViewHolder(
    val binding: LinearTextRowBinding,
    val listener: LansaTixActions?,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(location: Location2) {
        binding.textView.text = location.name
        binding.root.setOnClickListener { listener?.invoke(location) }
    }
}
