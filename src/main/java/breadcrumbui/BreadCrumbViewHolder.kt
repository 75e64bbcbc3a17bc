package breadcrumbui

import androidx.recyclerview.widget.RecyclerView
import binding.ConstraintTextViewBinding
import com.telvonia.v2.pdp.ui.breadcrumbs.BreadCrumbAdapter

/** A category row of the product page's path; keeps its adapter for the tap listener. */
class BreadCrumbViewHolder(
    val adapter: BreadCrumbAdapter,
    val binding: ConstraintTextViewBinding
) : RecyclerView.ViewHolder(binding.root)
