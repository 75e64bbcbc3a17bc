/*
 * Binds BreadCrumb items to rows that show each name through a format string resource. Taps are
 * reported through onItemClickListener. The list is compared using the diff callback passed in.
 */
package com.telvonia.v2.pdp.ui.breadcrumbs

import app.ui.base.DiffListAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import product.state.BreadCrumb
import breadcrumbui.BreadCrumbViewHolder
import com.telvonia.v2.R
import binding.ConstraintTextViewBinding
import com.velvevex.common.utils.setSafeOnClickListener
import views.inflateLayout

class BreadCrumbAdapter(diffCallback: DiffUtil.ItemCallback<BreadCrumb>) : DiffListAdapter<BreadCrumb, BreadCrumbViewHolder>(diffCallback) {

    /**
     * This listener is read on each tap, not at bind time, so a listener assigned later also
     * reaches rows that are already bound.
     */
    var onItemClickListener: ((BreadCrumb) -> Unit)? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BreadCrumbViewHolder {
        // The holder keeps a reference to this adapter so its click handler can reach the current
        // listener.
        return BreadCrumbViewHolder(this, viewGroup.inflateLayout(ConstraintTextViewBinding::inflate))
    }

    override fun onBindViewHolder(holder: BreadCrumbViewHolder, position: Int) {
        val breadCrumb = getItem(position)
        holder.binding.run {
            val context = root.context
            // A null or empty name gives empty text instead of a formatted path with nothing in
            // it.
            textView.text = breadCrumb.name?.takeIf { it.isNotEmpty() }
                ?.let {
                    context.getString(R.string.format_breadcrumb_path).format(it)
                }.orEmpty()

            // When no listener is set, a tap does nothing.
            root.setSafeOnClickListener { holder.adapter.onItemClickListener?.invoke(breadCrumb) }
        }
    }
}
